/*
 * Resolves the account_login_activity views and runs the binding life cycle for a layout that
 * binds no data. mapBindings fills a six-slot array from the id table, and the private constructor
 * casts the slots into the superclass fields in parameter order, not slot order. Pending work is
 * one long of dirty flags, changed only under the instance lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import student.gotoschool.bamboo.R;

public class AccountLoginActivityBindingImpl extends AccountLoginActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root LinearLayout. The views found by id take slots 1 to 5 in layout
    // order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_account, 1);
    sViewsWithIds.put(R.id.et_password, 2);
    sViewsWithIds.put(R.id.identifying, 3);
    sViewsWithIds.put(R.id.bt_login, 4);
    sViewsWithIds.put(R.id.pass_login, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public AccountLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root and five id views; pass_login, for example, is slot 5 and becomes
    // passLogin.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AccountLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields: nothing is observed. The arguments follow the superclass's alphabetical
    // order.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (Button) bindings[3]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty with a rebind requested, so the first executeBindings clears the
    // flag; no view is written.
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
    // There are no variables, so the id is not checked and the value is dropped; the result is
    // true for every id.
    boolean variableSet = true;
    return variableSet;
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
