package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;


/**
 * Binding for mine_record_activity, the study record screen. It has no variables; the view fields
 * are set once by the constructor.
 */
public abstract class MineRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartTabLayout viewPagerTab;

  @NonNull
  public final ViewPager viewpager;

  protected MineRecordActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, SmartTabLayout viewPagerTab, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPagerTab = viewPagerTab;
    this.viewpager = viewpager;
  }
}
