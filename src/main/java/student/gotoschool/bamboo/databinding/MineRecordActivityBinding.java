package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import student.gotoschool.bamboo.R;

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

  @NonNull
  public static MineRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MineRecordActivityBinding>inflate(inflater, R.layout.mine_record_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MineRecordActivityBinding>inflate(inflater, R.layout.mine_record_activity, null, false, bindingComponent);
  }

  public static MineRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineRecordActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineRecordActivityBinding)bind(bindingComponent, view, R.layout.mine_record_activity);
  }
}
