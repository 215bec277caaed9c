/*
 * Gives screen code direct access to five views of its layout, a list, a toolbar and three text
 * views, as final fields filled once by a subclass constructor.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Views must come in the order recy, toolbar, tvRight, tvScore, tvTitle. The three TextViews
     * share a type, so a swap among them compiles and runs with the wrong views in the fields.
     */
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
}
