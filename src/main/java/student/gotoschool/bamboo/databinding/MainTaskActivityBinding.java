/*
 * Declares the typed view handle for main_task_activity: nine view references and two bindable
 * values, statue and text, that subclasses map onto views. Instances come from the static inflate
 * and bind methods. These all pass the same layout id to DataBindingUtil, using the default
 * component unless one is given. The getters return the last value stored, or null before any
 * setter call.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.widget.SSmartTabLayout;

public abstract class MainTaskActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llSearch;
    /**
     * Visible when statue is false or null; the subclass hides it when statue is true.
     */
    @NonNull
    public final LinearLayout llTask;
    /**
     * Shown in place of llTask when statue is true in the subclass.
     */
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText tvSearch;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleSearch;
    @NonNull
    public final SSmartTabLayout viewPagerTab;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Switches the screen between the llTask and rvSearch panels; the subclass treats null as
     * false.
     */
    @Bindable
    protected Boolean mStatue;
    /**
     * The subclass shows this text in tvTitleSearch.
     */
    @Bindable
    protected String mText;

    /**
     * _localFieldCount is the number of observable slots. The subclass passes 0, because neither
     * value is registered as an observable object.
     */
    protected MainTaskActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llSearch
            , LinearLayout llTask
            , RecyclerView rvSearch
            , Toolbar toolbar
            , EditText tvSearch
            , TextView tvTitle
            , TextView tvTitleSearch
            , SSmartTabLayout viewPagerTab
            , ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearch = llSearch;
        this.llTask = llTask;
        this.rvSearch = rvSearch;
        this.toolbar = toolbar;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.tvTitleSearch = tvTitleSearch;
        this.viewPagerTab = viewPagerTab;
        this.viewpager = viewpager;
    }

    //getters
    @Nullable
    public Boolean getStatue() {
        // Null until setStatue is called, since the field has no initial value.
        return mStatue;
    }

    @Nullable
    public String getText() {
        return mText;
    }

    //setters
    public abstract void setStatue(@Nullable Boolean Statue);

    public abstract void setText(@Nullable String Text);

    @NonNull
    public static MainTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static MainTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_task_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view comes back detached and the root layout params are not resolved
        // against a container.
        return DataBindingUtil.inflate(inflater, R.layout.main_task_activity, null, false, bindingComponent);
    }

    public static MainTaskActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is needed because the base bind returns a general ViewDataBinding. The view must
     * have been inflated from main_task_activity.
     */
    public static MainTaskActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MainTaskActivityBinding) bind(bindingComponent, view, R.layout.main_task_activity);
    }

}
