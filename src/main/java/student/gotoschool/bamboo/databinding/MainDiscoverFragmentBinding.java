/*
 * Base type for the main_discover_fragment layout binding. It holds six named views as public
 * final fields, among them a toolbar, a refresh layout wrapping a RecyclerView, and notice text
 * views, together with a bindable NoticeVm in mVm. Its static factories inflate or bind the layout
 * through DataBindingUtil, and the subclass implements setVm.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import student.gotoschool.bamboo.ui.discover.vm.NoticeVm;

public abstract class MainDiscoverFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final RecyclerView recy;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTip;
        /**
         * Read by getVm; only the subclass's setVm writes it and marks the binding dirty.
         */
        @Bindable
        protected NoticeVm mVm;
    
    protected MainDiscoverFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout llNotice
        , RecyclerView recy
        , SmartRefreshLayout refresh
        , Toolbar toolbar
        , TextView tvContent
        , TextView tvTip
    ) {
        // localFieldCount is passed on so the base class sizes its table of observable slots.
        super(bindingComponent, root, localFieldCount);
        this.llNotice = llNotice;
        this.recy = recy;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
    }
    public abstract void setVm(@Nullable NoticeVm Vm);
    @Nullable
    public NoticeVm getVm() {
        return mVm;
    }

    @NonNull
    public static MainDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated root is added to root at once; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static MainDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainDiscoverFragmentBinding>inflate(inflater, student.gotoschool.bamboo.R.layout.main_discover_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the root view's layout parameters are not resolved against a container.
     */
    @NonNull
    public static MainDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainDiscoverFragmentBinding>inflate(inflater, student.gotoschool.bamboo.R.layout.main_discover_fragment, null, false, bindingComponent);
    }
    public static MainDiscoverFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainDiscoverFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view comes from main_discover_fragment.
        return (MainDiscoverFragmentBinding)bind(bindingComponent, view, student.gotoschool.bamboo.R.layout.main_discover_fragment);
    }
}
