package student.gotoschool.bamboo.databinding;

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
import android.widget.EditText;

import student.gotoschool.bamboo.R;

/**
 * Binding for account_password_reset_activity. It has no variables; the view fields are set once
 * by the constructor.
 */
public abstract class AccountPasswordResetActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final EditText etPass1;

  @NonNull
  public final EditText etPass2;

  @NonNull
  public final Toolbar toolbar;

  protected AccountPasswordResetActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btLogin, CheckBox checkbox1, CheckBox checkbox2,
      EditText etPass1, EditText etPass2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.etPass1 = etPass1;
    this.etPass2 = etPass2;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AccountPasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountPasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountPasswordResetActivityBinding>inflate(inflater, R.layout.account_password_reset_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountPasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountPasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountPasswordResetActivityBinding>inflate(inflater, R.layout.account_password_reset_activity, null, false, bindingComponent);
  }

  public static AccountPasswordResetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AccountPasswordResetActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountPasswordResetActivityBinding)bind(bindingComponent, view, R.layout.account_password_reset_activity);
  }
}
