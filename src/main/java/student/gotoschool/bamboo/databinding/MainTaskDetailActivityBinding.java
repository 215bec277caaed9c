/*
 * Holds typed references to four views of main_task_detail_activity: a RecyclerView, a toolbar and
 * two text views. It declares no bindable values, so it has no setters or getters and only gives
 * direct access to the views. The static inflate and bind methods all route through
 * DataBindingUtil with the main_task_detail_activity layout id, using the default component unless
 * one is supplied.
 */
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

public abstract class MainTaskDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recy;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLast;
    @NonNull
    public final TextView tvNext;

    /**
     * The views arrive already located in the inflated hierarchy; this class only stores them in
     * the final fields.
     */
    protected MainTaskDetailActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recy
            , Toolbar toolbar
            , TextView tvLast
            , TextView tvNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recy = recy;
        this.toolbar = toolbar;
        this.tvLast = tvLast;
        this.tvNext = tvNext;
    }

    @NonNull
    public static MainTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true, the view is added to root; otherwise it
        // stays detached.
        return DataBindingUtil.inflate(inflater, R.layout.main_task_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false, so the result is detached.
        return DataBindingUtil.inflate(inflater, R.layout.main_task_detail_activity, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from main_task_detail_activity, since that layout id is fixed in the
     * delegate.
     */
    public static MainTaskDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainTaskDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because the base bind returns a general ViewDataBinding.
        return (MainTaskDetailActivityBinding) bind(bindingComponent, view, R.layout.main_task_detail_activity);
    }

}
