/*
 * Resolves the account_password_login_activity views and stores the vm variable without binding it
 * to any view. mapBindings fills seven slots, the root plus six id views, and the private
 * constructor passes slots 5, 4, 2, 3, 1 and 6 to match the superclass parameters. Dirty state is
 * one long guarded by the instance lock: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.account.vm.AccountLoginVm;

public class AccountPasswordLoginActivityBindingImpl extends AccountPasswordLoginActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout. The views found by id take slots 1 to 6 in layout
    // order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.et_account, 2);
    sViewsWithIds.put(R.id.et_password, 3);
    sViewsWithIds.put(R.id.checkbox, 4);
    sViewsWithIds.put(R.id.bt_login, 5);
    sViewsWithIds.put(R.id.tv_forget, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at the start, so the binding counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public AccountPasswordLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AccountPasswordLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields: nothing is observed. The arguments follow the superclass's alphabetical
    // order.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (CheckBox) bindings[4]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (Toolbar) bindings[1]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 rather than 0x1; hasPendingBindings only tests for nonzero, so any set bit
      // marks the binding pending.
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
    // Only id 38 is accepted; any other id returns false and leaves mVm unchanged. The cast throws
    // ClassCastException if an object that is not an AccountLoginVm comes with id 38.
    boolean variableSet = true;
    // variable id of "vm"
    if (38 == variableId) {
      setVm((AccountLoginVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Does not touch the dirty flags or request a rebind, so setting vm never leads to
   * executeBindings.
   */
  @Override
  public void setVm(@Nullable AccountLoginVm Vm) {
    // vm is read by no expression in this layout, so it is only stored.
    this.mVm = Vm;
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
      mDirtyFlags = 0;
    }
  }
}
