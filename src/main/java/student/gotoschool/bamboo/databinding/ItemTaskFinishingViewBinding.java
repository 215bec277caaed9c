/*
 * Base type for the item_task_finishing_view layout binding. It holds the seven views as public
 * final fields and the bindable ClassListEntity in mMode, and it provides static factories that
 * inflate or bind the layout through DataBindingUtil. Writing mode, and refreshing the views, is
 * left to the subclass's setMode.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import student.gotoschool.bamboo.ui.task.vm.TaskClassMode;

public abstract class ItemTaskFinishingViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout childLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView childRecycle;
    @NonNull
    public final TextView className;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView expend;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final RelativeLayout rlTop;
        /**
         * Read by getMode and written only through the subclass's setMode, which also marks the
         * binding dirty.
         */
        @Bindable
        protected TaskClassMode.ClassListEntity mMode;
    
    protected ItemTaskFinishingViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout childLayout
        , android.support.v7.widget.RecyclerView childRecycle
        , TextView className
        , RelativeLayout container
        , ImageView expend
        , LinearLayout parentLayout
        , RelativeLayout rlTop
    ) {
        // localFieldCount tells the base class how many observable slots to reserve for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.childLayout = childLayout;
        this.childRecycle = childRecycle;
        this.className = className;
        this.container = container;
        this.expend = expend;
        this.parentLayout = parentLayout;
        this.rlTop = rlTop;
    }
    public abstract void setMode(@Nullable TaskClassMode.ClassListEntity Mode);
    @Nullable
    public TaskClassMode.ClassListEntity getMode() {
        return mMode;
    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    @NonNull
    public static ItemTaskFinishingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskFinishingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<ItemTaskFinishingViewBinding>inflate(inflater, student.gotoschool.bamboo.R.layout.item_task_finishing_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaskFinishingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskFinishingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root view's layout parameters are not resolved against any
        // container.
        return android.databinding.DataBindingUtil.<ItemTaskFinishingViewBinding>inflate(inflater, student.gotoschool.bamboo.R.layout.item_task_finishing_view, null, false, bindingComponent);
    }
    public static ItemTaskFinishingViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTaskFinishingViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_task_finishing_view.
        return (ItemTaskFinishingViewBinding)bind(bindingComponent, view, student.gotoschool.bamboo.R.layout.item_task_finishing_view);
    }
}
