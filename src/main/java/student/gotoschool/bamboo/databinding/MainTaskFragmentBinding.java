/*
 * A subclass resolves the eleven views and passes them to the constructor, which stores each once
 * in a final field. The parameters run in alphabetical order of field name, not layout order. The
 * TaskResult is not a constructor argument; it is set afterwards through setResult, which the
 * subclass implements.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import student.gotoschool.bamboo.api.result.TaskResult;

/**
 * Views of R.layout.main_task_fragment, the homework tab, and its result variable.
 */
public abstract class MainTaskFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSign;
    @NonNull
    public final TextView cnName;
    @NonNull
    public final TextView enName;
    @NonNull
    public final ImageView ivAddSchool;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final TextView myTask;
    @NonNull
    public final TextView rank;
    @NonNull
    public final RecyclerView taskRecycle;
    @NonNull
    public final TextView taskSchool;
    @NonNull
    public final TextView tvListen;
    @NonNull
    public final TextView tvTips;
    @Bindable
    protected TaskResult mResult;

    /**
     * The subclass fills these from its slot array, for example btnSign from slot 6 and ivPortrait
     * from slot 1.
     */
    protected MainTaskFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button btnSign
            , TextView cnName
            , TextView enName
            , ImageView ivAddSchool
            , ImageView ivPortrait
            , TextView myTask
            , TextView rank
            , RecyclerView taskRecycle
            , TextView taskSchool
            , TextView tvListen
            , TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSign = btnSign;
        this.cnName = cnName;
        this.enName = enName;
        this.ivAddSchool = ivAddSchool;
        this.ivPortrait = ivPortrait;
        this.myTask = myTask;
        this.rank = rank;
        this.taskRecycle = taskRecycle;
        this.taskSchool = taskSchool;
        this.tvListen = tvListen;
        this.tvTips = tvTips;
    }

    /**
     * May be given null; the subclass decides what setting it does.
     */
    public abstract void setResult(@Nullable TaskResult result);
}
