/*
 * Concrete binding for the lesson detail layout. The public constructor maps the views into a
 * five-slot array from a static id table. The private constructor casts the slots into the
 * parent's fields, clears the root's tag, records itself on the root and requests a first rebind.
 * setVariable sends four numeric ids to the typed setters, and each setter only stores its value.
 * A long of dirty flags, held under this instance's lock, answers hasPendingBindings, and
 * executeBindings clears it.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import student.gotoschool.bamboo.R;

public class MainLessonDetailActivityBindingImpl extends MainLessonDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4, and slot 0 is left for the tagged root. The private constructor
        // relies on these exact numbers.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.next_step, 3);
        sViewsWithIds.put(R.id.tv_title2, 4);
    }

    public MainLessonDetailActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 5 covers the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainLessonDetailActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llTopContent takes slot 0, which no id in sViewsWithIds uses, so it is the view
        // mapBindings treats as the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's lookup tag, then records this binding on the root, so later bind calls
        // return this instance.
        this.llTopContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is nonzero, which is all hasPendingBindings checks. executeBindings does
                // not test individual bits.
                mDirtyFlags = 0x10L;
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

    // variable ids: 39 status, 33 status2, 14 score, 22 ok
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each value is cast before dispatch. A wrong type for a matched id throws
        // ClassCastException, while null passes through and clears the field.
        if (39 == variableId) {
            setStatus((Integer) variable);
        }
        else if (33 == variableId) {
            setStatus2((Integer) variable);
        }
        else if (14 == variableId) {
            setScore((Boolean) variable);
        }
        else if (22 == variableId) {
            setOk((Boolean) variable);
        }
        else {
            // An unknown id returns false, so the caller learns that the variable does not belong
            // to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable Integer Status) {
        // Only assigns the field. It neither sets a dirty flag nor calls requestRebind, and the
        // same holds for the three setters below.
        this.mStatus = Status;
    }
    @Override
    public void setStatus2(@Nullable Integer Status2) {
        this.mStatus2 = Status2;
    }
    @Override
    public void setScore(@Nullable Boolean Score) {
        this.mScore = Score;
    }
    @Override
    public void setOk(@Nullable Boolean Ok) {
        this.mOk = Ok;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a concurrent invalidateAll is kept for the
        // next pass. No view is touched afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
