/*
 * Gives typed access to the views of the account_person_activity layout and to the PersonVm shown
 * on them. Callers get an instance from one of the inflate overloads or from bind on a view that
 * is already inflated. Every path ends in DataBindingUtil or the base bind with
 * R.layout.account_person_activity. The view references are fixed at construction. The model is
 * replaced through setVm, which the subclass implements, and is read back through getVm.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.account.vm.PersonVm;

public abstract class AccountPersonActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final CheckBox cbBoy;

  @NonNull
  public final CheckBox cbGirl;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCnName;

  @NonNull
  public final TextView tvEnName;

  @Bindable
  protected PersonVm mVm;

  /**
   * _localFieldCount tells the base class how many observable objects this binding tracks. The
   * view arguments are supplied by the subclass, already cast from its mapped bindings array.
   */
  protected AccountPersonActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btSave, CheckBox cbBoy, CheckBox cbGirl,
      CircleImageView ivPortrait, TextView nextStep, Toolbar toolbar, TextView tvBirthday,
      TextView tvCnName, TextView tvEnName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.cbBoy = cbBoy;
    this.cbGirl = cbGirl;
    this.ivPortrait = ivPortrait;
    this.nextStep = nextStep;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvCnName = tvCnName;
    this.tvEnName = tvEnName;
  }

  /**
   * The implementation registers the model for property callbacks, marks the whole model dirty and
   * schedules a rebind. A null model is accepted.
   */
  public abstract void setVm(@Nullable PersonVm vm);

  @Nullable
  public PersonVm getVm() {
    return mVm;
  }

  /**
   * The default component from DataBindingUtil is used. When attachToRoot is true, the inflated
   * tree is also added to root.
   */
  @NonNull
  public static AccountPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountPersonActivityBinding>inflate(inflater, R.layout.account_person_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * There is no parent and nothing is attached, so the layout_ attributes of the layout's root
   * element have no parent to be resolved against.
   */
  @NonNull
  public static AccountPersonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountPersonActivityBinding>inflate(inflater, R.layout.account_person_activity, null, false, bindingComponent);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from
   * account_person_activity.
   */
  public static AccountPersonActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AccountPersonActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountPersonActivityBinding)bind(bindingComponent, view, R.layout.account_person_activity);
  }
}
