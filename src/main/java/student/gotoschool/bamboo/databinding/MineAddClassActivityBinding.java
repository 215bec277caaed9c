package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;


/**
 * Binding for mine_add_class_activity, the join-a-class screen. It has no variables; the view
 * fields are set once by the constructor.
 */
public abstract class MineAddClassActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btAdd;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final Toolbar toolbar;

  protected MineAddClassActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btAdd, EditText etNum, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.etNum = etNum;
    this.toolbar = toolbar;
  }
}
