/*
 * Keeps the person screen's two checkboxes and three text views in step with a PersonVm. setVm and
 * the model's property callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, reads only the getters whose bits are set, and
 * writes those values to the views. Bit 0x1 means the whole model changed, and bits 0x2, 0x4, 0x8
 * and 0x10 stand for gender, nameCn, nameEn and birthday. invalidateAll sets 0x20, which every
 * view mask includes, so it forces a full refresh.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.account.vm.PersonVm;

public class AccountPersonActivityBindingImpl extends AccountPersonActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.next_step, 7);
    sViewsWithIds.put(R.id.iv_portrait, 8);
    sViewsWithIds.put(R.id.bt_save, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starting at -1 sets every bit. The constructor's invalidateAll then narrows it to 0x20, which
   * still makes the first pass refresh every view.
   */
  private long mDirtyFlags = -1;

  public AccountPersonActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the number of slots, indexes 0 to 9: the root at 0, the five tagged bound views at 1
    // to 5, and the four id-mapped views at 6 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AccountPersonActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field is tracked, and it is slot 0, the PersonVm registered in setVm.
    super(bindingComponent, root, 1
        , (Button) bindings[9]
        , (CheckBox) bindings[1]
        , (CheckBox) bindings[2]
        , (CircleImageView) bindings[8]
        , (TextView) bindings[7]
        , (Toolbar) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // These tags were needed only to locate the views during mapBindings and are cleared once the
    // views are held in fields. setRootTag stores this binding on the root.
    this.cbBoy.setTag(null);
    this.cbGirl.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBirthday.setTag(null);
    this.tvCnName.setTag(null);
    this.tvEnName.setTag(null);
    setRootTag(root);
    // This runs last so every field above is set before a rebind can happen.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the starting -1, means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of "vm"
    if (38 == variableId) {
      setVm((PersonVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PersonVm Vm) {
    // Registering the model as local field 0 routes its property callbacks to onFieldChange. Bit
    // 0x1 then forces all four getters to be reread.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; a change from any other field is ignored by returning false.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((PersonVm) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId is the property id carried by the callback. 0 means every property changed and marks
   * the whole model, while the other known ids mark one bit each. Returning true tells the base
   * class that a rebind is needed. An unknown id returns false and changes nothing.
   */
  private boolean onChangeVm(PersonVm Vm, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // gender
    else if (fieldId == 3) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // nameCn
    else if (fieldId == 31) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // nameEn
    else if (fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // birthday
    else if (fieldId == 1) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared in one locked step. A change that arrives while the views
    // are being updated sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmGender = 0;
    boolean vmGenderInt0 = false;
    boolean vmGenderInt1 = false;
    java.lang.String vmNameEn = null;
    java.lang.String vmBirthday = null;
    java.lang.String vmNameCn = null;
    // If vm is null the locals keep their defaults: all three texts are set to null, and because
    // vmGender stays 0, cbGirl is checked and cbBoy is not.
    PersonVm vm = mVm;

    // 0x25 is nameCn (0x4) plus whole model (0x1) plus invalidate (0x20). For example, a nameEn
    // change sets only 0x8, so this getter is skipped.
    if ((dirtyFlags & 0x25L) != 0) {

        if (vm != null) {
          // read vm.nameCn
          vmNameCn = vm.getNameCn();
        }
    }
    // 0x23 combines gender (0x2), whole model and invalidate; both comparisons below depend on it.
    if ((dirtyFlags & 0x23L) != 0) {

        if (vm != null) {
          // read vm.gender
          vmGender = vm.getGender();
        }


        // read vm.gender == 0
        vmGenderInt0 = (vmGender) == (0);
        // read vm.gender == 1
        vmGenderInt1 = (vmGender) == (1);
      if((dirtyFlags & 0x23L) != 0) {
        if(vmGenderInt0) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x23L) != 0) {
        if(vmGenderInt1) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
    }
    if ((dirtyFlags & 0x29L) != 0) {

        if (vm != null) {
          // read vm.nameEn
          vmNameEn = vm.getNameEn();
        }
    }
    if ((dirtyFlags & 0x31L) != 0) {

        if (vm != null) {
          // read vm.birthday
          vmBirthday = vm.getBirthday();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x23L) != 0) {

      // A gender of 1 checks cbBoy and 0 checks cbGirl; any other value, such as 2, leaves both
      // unchecked.
      android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBoy, vmGenderInt1);
      android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGirl, vmGenderInt0);
    }
    // Each view is written only when its own property bit, 0x1 or 0x20 is in the snapshot, using
    // the value read above.
    if ((dirtyFlags & 0x31L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, vmBirthday);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCnName, vmNameCn);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnName, vmNameEn);
    }
  }
}
