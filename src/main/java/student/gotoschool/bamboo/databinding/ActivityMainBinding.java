package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import student.gotoschool.bamboo.widget.FragmentTabHost;

/**
 * Binding for activity_main: no variables. ActivityMainBindingImpl fills it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The views come from ActivityMainBindingImpl in slot order; MainActivity finds them by id, so
   * none is kept.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mainContent, FrameLayout tabcontent,
      FragmentTabHost tabhost) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
