/*
 * Binds a NoticeVm to the discover fragment: its content goes into tvContent and its createTime
 * into an unnamed TextView at slot 2. setVm stores the vm and sets bit 0x1. executeBindings reads
 * both getters together whenever bit 0x1 or 0x2 is pending and writes both views. The vm is not
 * observed, so new notice data appears only after setVm is called again.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import student.gotoschool.bamboo.ui.discover.vm.NoticeVm;

public class MainDiscoverFragmentBindingImpl extends MainDiscoverFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar, notice container, refresh layout, list and tip text are found by id in
        // slots 3 to 7. The root (0), tvContent (1) and the time text (2) come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.toolbar, 3);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.ll_notice, 4);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.refresh, 5);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.recy, 6);
        sViewsWithIds.put(student.gotoschool.bamboo.R.id.tv_tip, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view showing createTime has no public field; it is reachable only here.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public MainDiscoverFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainDiscoverFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable slot is reserved for the vm.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 makes the first pass write both texts even if setVm was never called.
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
        // 38 is the variable id for vm; any other id is not handled and returns false.
        if (38 == variableId) {
            setVm((NoticeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NoticeVm Vm) {
        // There is no updateRegistration call, so later changes inside the vm do not trigger a
        // rebind.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String vmContent = null;
        java.lang.String vmCreateTime = null;
        // When vm is null, both texts are set to null.
        NoticeVm vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                    // read vm.createTime
                    vmCreateTime = vm.getCreateTime();
                }
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts share one mask, so a change to either refreshes both.
            TextViewBindingAdapter.setText(this.mboundView2, vmCreateTime);
            TextViewBindingAdapter.setText(this.tvContent, vmContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
