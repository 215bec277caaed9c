/*
 * Binds the main_notice_detail_activity layout to a NoticeVm view model and exposes an ImageView
 * and a Toolbar as typed fields. getVm returns the protected mVm field. setVm is abstract, so the
 * concrete subclass controls how a new model is stored. Instances come from the static inflate
 * overloads or from bind on an existing root, and the overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.discover.vm.NoticeVm;

public abstract class MainNoticeDetailActivityBinding extends ViewDataBinding {
  /**
   * Stays null until setVm assigns it, so getVm can return null.
   */
  @Bindable
  protected NoticeVm mVm;
  @NonNull
  public final ImageView ivImg;
  @NonNull
  public final Toolbar toolbar;

  /**
   * The ImageView and the Toolbar have different types, so the compiler catches an argument swap
   * here.
   */
  protected MainNoticeDetailActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.toolbar = toolbar;
  }

  @Nullable
  public NoticeVm getVm() {
    return mVm;
  }

  /**
   * Abstract, so storing the model and refreshing the views is left to the concrete subclass.
   */
  public abstract void setVm(@Nullable NoticeVm vm);

  @NonNull
  public static MainNoticeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainNoticeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return DataBindingUtil.<MainNoticeDetailActivityBinding>inflate(inflater, R.layout.main_notice_detail_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainNoticeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainNoticeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false yields a detached root that has no parent layout
    // parameters.
    return DataBindingUtil.<MainNoticeDetailActivityBinding>inflate(inflater, R.layout.main_notice_detail_activity, null, false, bindingComponent);
  }

  public static MainNoticeDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainNoticeDetailActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on the root of an inflated main_notice_detail_activity layout.
    return (MainNoticeDetailActivityBinding)bind(bindingComponent, view, R.layout.main_notice_detail_activity);
  }
}
