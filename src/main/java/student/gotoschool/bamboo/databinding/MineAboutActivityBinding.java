package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Binding for mine_about_activity, the about screen. It has no variables; the view fields are set
 * once by the constructor.
 */
public abstract class MineAboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleName;

  protected MineAboutActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFeedback, Toolbar toolbar, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFeedback = llFeedback;
    this.toolbar = toolbar;
    this.tvTitleName = tvTitleName;
  }
}
