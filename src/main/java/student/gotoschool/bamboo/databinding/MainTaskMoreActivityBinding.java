/*
 * Holds four views: a toolbar, a title text view, an SSmartTabLayout strip and a ViewPager. The
 * constructor takes them from a subclass and stores each once in a final field. No variable is
 * declared, so these fields are all the class adds to ViewDataBinding.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import student.gotoschool.bamboo.widget.SSmartTabLayout;

/**
 * Views of R.layout.main_task_more_activity: the title and the two task tabs of one class.
 */
public abstract class MainTaskMoreActivityBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SSmartTabLayout viewPagerTab;
    @NonNull
    public final ViewPager viewpager;

    /**
     * The order is toolbar, tvTitle, viewPagerTab, viewpager; the subclass must pass its views in
     * that order.
     */
    protected MainTaskMoreActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , TextView tvTitle
            , SSmartTabLayout viewPagerTab
            , ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPagerTab = viewPagerTab;
        this.viewpager = viewpager;
    }
}
