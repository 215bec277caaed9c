/*
 * Gives typed access to the views of the item_task_child_list_view layout and to the TaskChildVm
 * they display: two text views for the name and number, a rating bar, and three state text views.
 * Instances come from the inflate overloads or from bind on a view already built from that layout.
 * Every path uses R.layout.item_task_child_list_view with DataBindingUtil or the base bind, and
 * the overloads without a component use DataBindingUtil's default one. The view references are
 * final once the constructor runs. The model is supplied through setVm, which is implemented
 * outside this class, and is read back through getVm.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.task.vm.TaskChildVm;

public abstract class ItemTaskChildListViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView childNum;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView state1;

  @NonNull
  public final TextView state2;

  @Bindable
  protected TaskChildVm mVm;

  /**
   * _localFieldCount is the number of observable objects the concrete binding tracks. The six
   * views are passed in already cast to their widget types.
   */
  protected ItemTaskChildListViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView childName, TextView childNum, RatingBar ratingbar,
      TextView state, TextView state1, TextView state2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childName = childName;
    this.childNum = childNum;
    this.ratingbar = ratingbar;
    this.state = state;
    this.state1 = state1;
    this.state2 = state2;
  }

  /**
   * The null annotation allows clearing the model.
   */
  public abstract void setVm(@Nullable TaskChildVm vm);

  @Nullable
  public TaskChildVm getVm() {
    return mVm;
  }

  /**
   * root supplies layout parameters to the inflated view. With attachToRoot true the view is also
   * added to root; with false the caller adds it.
   */
  @NonNull
  public static ItemTaskChildListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskChildListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemTaskChildListViewBinding>inflate(inflater, R.layout.item_task_child_list_view, root, attachToRoot, bindingComponent);
  }

  /**
   * This inflates without a parent or attachment, so the layout_ attributes of the item's root
   * element have no parent to be resolved against.
   */
  @NonNull
  public static ItemTaskChildListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskChildListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemTaskChildListViewBinding>inflate(inflater, R.layout.item_task_child_list_view, null, false, bindingComponent);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from
   * item_task_child_list_view.
   */
  public static ItemTaskChildListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTaskChildListViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemTaskChildListViewBinding)bind(bindingComponent, view, R.layout.item_task_child_list_view);
  }
}
