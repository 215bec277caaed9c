/*
 * Resolves the main_task_fragment views. mapBindings fills twelve slots, the root LinearLayout and
 * eleven id views, and the private constructor casts and reorders them into the superclass's
 * alphabetical parameters. The TaskResult variable reaches mResult through setVariable or
 * setResult, but setting it neither writes a view nor requests a rebind. Pending state is one long
 * guarded by the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import student.gotoschool.bamboo.R;

/**
 * Keeps the views of R.layout.main_task_fragment. The result variable is read by no expression.
 */
public class MainTaskFragmentBindingImpl extends MainTaskFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_portrait, 1);
        sViewsWithIds.put(R.id.en_name, 2);
        sViewsWithIds.put(R.id.cn_name, 3);
        sViewsWithIds.put(R.id.task_school, 4);
        sViewsWithIds.put(R.id.iv_add_school, 5);
        sViewsWithIds.put(R.id.btn_sign, 6);
        sViewsWithIds.put(R.id.my_task, 7);
        sViewsWithIds.put(R.id.tv_listen, 8);
        sViewsWithIds.put(R.id.rank, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.task_recycle, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainTaskFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above, so slot 11 is task_recycle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainTaskFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the superclass parameters: slot 6, btn_sign, comes first
        // because btnSign sorts first, and slot 1, iv_portrait, comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a rebind; the flag field's
        // initializer has already run by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 routes to setResult; other ids return false. A value that is not a TaskResult
        // throws ClassCastException here.
        if (12 == variableId) {
            setResult((student.gotoschool.bamboo.api.result.TaskResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Leaves the dirty flags untouched, so no rebind follows a new result.
     */
    @Override
    public void setResult(@Nullable student.gotoschool.bamboo.api.result.TaskResult Result) {
        // No expression reads it, so it is only stored.
        this.mResult = Result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; nothing else follows because no view is
        // bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
