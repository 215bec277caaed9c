/*
 * Fills the notice detail screen's three text views from a NoticeVm and keeps them in step with
 * it. Construction maps the layout into six view slots, hands the image and toolbar to the parent,
 * keeps the root and the three text views here, then marks everything dirty. setVm or setVariable
 * stores the model and raises a dirty bit. A later executeBindings takes and clears the bits under
 * the lock and copies the teacher name, creation time and content into the views. The dirty flags
 * are the only state the setter and the binding pass share.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import student.gotoschool.bamboo.R;

public class MainNoticeDetailActivityBindingImpl extends MainNoticeDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id get fixed slots after the root and the three bound text views: the
     * toolbar goes to 4 and the image to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView teacherNameView;
    @NonNull
    private final android.widget.TextView createTimeView;
    @NonNull
    private final android.widget.TextView contentView;

    public MainNoticeDetailActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: 0 to 3 hold the root and the text views the expressions write, and 4
        // and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainNoticeDetailActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from each view once mapping has
        // read it.
        this.rootLayout.setTag(null);
        this.teacherNameView = (android.widget.TextView) bindings[1];
        this.teacherNameView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[2];
        this.createTimeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        setRootTag(root);
        // Forces one first pass, so the text views show the model's values, or null, as soon as
        // the view is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending vm bit is dropped. That does no harm,
                // because executeBindings treats either bit the same under the mask 0x3.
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
        // 38 is the generated id of the "vm" variable
        if (38 == variableId) {
            setVm((student.gotoschool.bamboo.ui.discover.vm.NoticeVm) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, which tells the caller
            // the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable student.gotoschool.bamboo.ui.discover.vm.NoticeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // This is the same lock executeBindings holds while it copies and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setVm that arrives during
            // the pass marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vmContent = null;
        java.lang.String vmCreateTime = null;
        java.lang.String vmTeacherName = null;
        student.gotoschool.bamboo.ui.discover.vm.NoticeVm vm = mVm;

        // Example: after construction the flags are 0x2, and setVm makes them 0x3. Here 0x3 & 0x3
        // is nonzero, so vm is read. A null vm leaves all three strings null, which clears the
        // text views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                    // read vm.createTime
                    vmCreateTime = vm.getCreateTime();
                    // read vm.teacherName
                    vmTeacherName = vm.getTeacherName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherNameView, vmTeacherName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, vmCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, vmContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
