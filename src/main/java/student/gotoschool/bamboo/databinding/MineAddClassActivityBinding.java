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

  @NonNull
  public static MineAddClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineAddClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MineAddClassActivityBinding>inflate(inflater, R.layout.mine_add_class_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineAddClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineAddClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MineAddClassActivityBinding>inflate(inflater, R.layout.mine_add_class_activity, null, false, bindingComponent);
  }

  public static MineAddClassActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineAddClassActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineAddClassActivityBinding)bind(bindingComponent, view, R.layout.mine_add_class_activity);
  }
}
