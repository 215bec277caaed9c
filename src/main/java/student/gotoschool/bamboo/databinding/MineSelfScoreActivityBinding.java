/*
 * Exposes four views of its layout as final public fields so screen code can reach them without
 * lookups. A subclass passes them to the constructor once, already cast, and they never change
 * afterwards.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Argument order is toolbar, tvReview, tvScore, tvTitle. A subclass must pass each view in its
     * position, because the three TextView parameters share a type and the compiler cannot catch a
     * swap.
     */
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
}
