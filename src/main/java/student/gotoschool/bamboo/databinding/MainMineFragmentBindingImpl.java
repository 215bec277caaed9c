/*
 * Concrete view holder for the mine fragment layout. The public constructor has mapBindings fill a
 * thirteen-slot array: the root goes in slot 0 and twelve identified views go in the slots listed
 * in the static table. The private constructor then casts those slots into the parent's fields in
 * the parent's parameter order. After that it clears the root's tag, records itself on the root
 * and marks itself dirty. setVariable and onFieldChange handle nothing, and executeBindings only
 * resets the dirty flags under the instance lock.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import student.gotoschool.bamboo.R;

public class MainMineFragmentBindingImpl extends MainMineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its array slot. For example, ll_about maps to 11, and the private
        // constructor passes bindings[11] as llAbout.
        sViewsWithIds.put(R.id.iv_portrait, 1);
        sViewsWithIds.put(R.id.tv_en_name, 2);
        sViewsWithIds.put(R.id.tv_cn_name, 3);
        sViewsWithIds.put(R.id.tv_star, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.ll_report, 6);
        sViewsWithIds.put(R.id.tv_task, 7);
        sViewsWithIds.put(R.id.ll_record, 8);
        sViewsWithIds.put(R.id.ll_person, 9);
        sViewsWithIds.put(R.id.tv_person, 10);
        sViewsWithIds.put(R.id.ll_about, 11);
        sViewsWithIds.put(R.id.ll_set, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainMineFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve mapped ids, so the highest slot read is 12, for ll_set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainMineFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order: bindings[1]
        // becomes ivPortrait, then bindings[11] becomes llAbout, and so on down to bindings[5] as
        // tvTime.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root, which the constructor reached through slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a nonzero flag and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so every local field change is reported as false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidation made during the pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
