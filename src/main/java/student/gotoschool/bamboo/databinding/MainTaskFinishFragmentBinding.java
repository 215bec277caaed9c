/*
 * The subclass passes the list and the progress bar found in the layout to the constructor, which
 * stores each once in a final field. The binding has no variables and no other state of its own.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Views of R.layout.main_task_finish_fragment, one task book tab: its list and its spinner.
 */
public abstract class MainTaskFinishFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView finishingTask;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Takes slot 1 as finishingTask and slot 2 as progressBar from the subclass.
     */
    protected MainTaskFinishFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView finishingTask
            , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishingTask = finishingTask;
        this.progressBar = progressBar;
    }
}
