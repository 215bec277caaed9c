/*
 * Keeps typed references to the five views of the account_login_activity layout: two edit texts,
 * two buttons and a text view. A subclass resolves them, and the constructor stores each once in a
 * final field.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


/**
 * Binding for account_login_activity (SMS-code login). It has no variables; the view fields are
 * set once by the constructor.
 */
public abstract class AccountLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button identifying;

  @NonNull
  public final TextView passLogin;

  /**
   * The subclass must pass the views in this parameter order, which follows the field names
   * alphabetically.
   */
  protected AccountLoginActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btLogin, EditText etAccount, EditText etPassword,
      Button identifying, TextView passLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.identifying = identifying;
    this.passLogin = passLogin;
  }
}
