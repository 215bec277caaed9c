package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import student.gotoschool.bamboo.R;

/**
 * Views of R.layout.main_task_finish_fragment, one task book tab: its list and its spinner.
 */
public abstract class MainTaskFinishFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView finishingTask;
    @NonNull
    public final ProgressBar progressBar;

    protected MainTaskFinishFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView finishingTask
            , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishingTask = finishingTask;
        this.progressBar = progressBar;
    }

    @NonNull
    public static MainTaskFinishFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskFinishFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainTaskFinishFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.main_task_finish_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainTaskFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainTaskFinishFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MainTaskFinishFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.main_task_finish_fragment, null, false, bindingComponent);
    }

    public static MainTaskFinishFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainTaskFinishFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MainTaskFinishFragmentBinding) bind(bindingComponent, view, R.layout.main_task_finish_fragment);
    }

}
