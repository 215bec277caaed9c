/*
 * Keeps typed references to the five views of the account_forget_activity layout, so an activity
 * can reach them without findViewById. A subclass resolves the views and passes them to the
 * constructor, which stores each one once in a final field.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;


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

  /**
   * The view parameters follow the field names in alphabetical order, and the subclass must pass
   * its slots in that same order.
   */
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
}
