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
import android.widget.EditText;

import student.gotoschool.bamboo.R;

/**
 * Binding for account_forget_activity. It has no variables; the view fields are set once by the
 * constructor.
 */
public abstract class AccountForgetActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btReset;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button identifying;

  @NonNull
  public final Toolbar toolbar;

  protected AccountForgetActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btReset, EditText etNum, EditText etPassword, Button identifying,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReset = btReset;
    this.etNum = etNum;
    this.etPassword = etPassword;
    this.identifying = identifying;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AccountForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountForgetActivityBinding>inflate(inflater, R.layout.account_forget_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<AccountForgetActivityBinding>inflate(inflater, R.layout.account_forget_activity, null, false, bindingComponent);
  }

  public static AccountForgetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AccountForgetActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (AccountForgetActivityBinding)bind(bindingComponent, view, R.layout.account_forget_activity);
  }
}
