/*
 * Declares the views of the account_password_login_activity layout and its one variable, an
 * AccountLoginVm. Six views come from a subclass through the constructor and are stored once in
 * final fields. The view model is set later through setVm, which the subclass implements and which
 * setVariable also reaches.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import student.gotoschool.bamboo.ui.account.vm.AccountLoginVm;

/**
 * Binding for account_password_login_activity. Its one variable, vm, is held in mVm; no
 * expression reads it.
 */
public abstract class AccountPasswordLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForget;

  @Bindable
  protected AccountLoginVm mVm;

  protected AccountPasswordLoginActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btLogin, CheckBox checkbox, EditText etAccount,
      EditText etPassword, Toolbar toolbar, TextView tvForget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
    this.tvForget = tvForget;
  }

  /**
   * Implemented by the subclass; null may be passed.
   */
  public abstract void setVm(@Nullable AccountLoginVm vm);
}
