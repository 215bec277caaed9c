/*
 * Binds a ClassListEntity to the item_task_finishing_view row, where className's text is the only
 * data-driven value. setMode stores the entity and sets bit 0x1, and executeBindings reads
 * getClassName whenever bit 0x1 or 0x2 is pending. No observable slot is registered, so changes
 * inside an entity reach the view only when setMode is called again.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemTaskFinishingViewBindingImpl extends ItemTaskFinishingViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a layout tag are found by id and given array slots 2 to 6. Slots 0
        // (container) and 1 (className) come from their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.rl_top, 2);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.expend, 3);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.parent_layout, 4);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.child_layout, 5);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.child_recycle, 6);
    }

    public ItemTaskFinishingViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, matching indices 0 to 6 across tags and id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTaskFinishingViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: the mode object is never observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Only the two tagged views have tags to clear; the id-found views keep theirs.
        this.className.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, and mask 0x3 includes it, so the first pass sets className even
                // while mode is null.
                mDirtyFlags = 0x2L;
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
        // 13 is the variable id for mode; any other id returns false.
        if (13 == variableId) {
            setMode((student.gotoschool.bamboo.ui.task.vm.TaskClassMode.ClassListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable student.gotoschool.bamboo.ui.task.vm.TaskClassMode.ClassListEntity Mode) {
        // Unlike an observable variable, there is no updateRegistration call here, so the entity
        // is not listened to.
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String modeGetClassName = null;
        // When mode is null, className's text is set to null.
        student.gotoschool.bamboo.ui.task.vm.TaskClassMode.ClassListEntity mode = mMode;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mode != null) {
                    // read mode.getClassName()
                    modeGetClassName = mode.getClassName();
                }
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.className, modeGetClassName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): null
    flag mapping end*/
}
