package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import student.gotoschool.bamboo.R;

/**
 * Views of R.layout.mine_self_score_activity, the score of a listen-read task and its review link.
 */
public abstract class MineSelfScoreActivityBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvReview;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;

    protected MineSelfScoreActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , TextView tvReview
            , TextView tvScore
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvReview = tvReview;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MineSelfScoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineSelfScoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineSelfScoreActivityBinding) DataBindingUtil.inflate(inflater, R.layout.mine_self_score_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineSelfScoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineSelfScoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MineSelfScoreActivityBinding) DataBindingUtil.inflate(inflater, R.layout.mine_self_score_activity, null, false, bindingComponent);
    }

    public static MineSelfScoreActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineSelfScoreActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MineSelfScoreActivityBinding) bind(bindingComponent, view, R.layout.mine_self_score_activity);
    }

}
