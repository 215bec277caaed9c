/*
 * Keeps typed references to the six views of the account_password_reset_activity layout: two
 * password fields, two check boxes, a button and a toolbar. The subclass resolves the views, and
 * the constructor stores each once in a final field.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;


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

  /**
   * Parameter order follows the field names alphabetically; the subclass passes slot 6 first as
   * btLogin, for example.
   */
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
}
