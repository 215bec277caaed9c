package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import student.gotoschool.bamboo.R;

/**
 * Views of R.layout.mine_self_score_detail_activity, the score of a test and its numbered questions.
 */
public abstract class MineSelfScoreDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recy;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;

    protected MineSelfScoreDetailActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recy
            , Toolbar toolbar
            , TextView tvRight
            , TextView tvScore
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recy = recy;
        this.toolbar = toolbar;
        this.tvRight = tvRight;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MineSelfScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineSelfScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineSelfScoreDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.mine_self_score_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineSelfScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineSelfScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MineSelfScoreDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.mine_self_score_detail_activity, null, false, bindingComponent);
    }

    public static MineSelfScoreDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineSelfScoreDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MineSelfScoreDetailActivityBinding) bind(bindingComponent, view, R.layout.mine_self_score_detail_activity);
    }

}
