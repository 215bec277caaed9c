/*
 * Gives typed access to three views of the main_discover_history_notice_activity layout: a
 * RecyclerView, a SmartRefreshLayout and a Toolbar. There are two ways to get an instance. The
 * static inflate overloads inflate the layout. The bind overloads wrap a root that is already
 * inflated. Both paths go through DataBindingUtil, which builds the concrete subclass and passes
 * the views to the protected constructor. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so each path has one real implementation.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import student.gotoschool.bamboo.R;

public abstract class MainDiscoverHistoryNoticeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recy;
  @NonNull
  public final SmartRefreshLayout refresh;
  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the concrete subclass has already found. _localFieldCount is passed to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected MainDiscoverHistoryNoticeActivityBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, RecyclerView recy, SmartRefreshLayout refresh,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recy = recy;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainDiscoverHistoryNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDiscoverHistoryNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters.
    return DataBindingUtil.<MainDiscoverHistoryNoticeActivityBinding>inflate(inflater, R.layout.main_discover_history_notice_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainDiscoverHistoryNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDiscoverHistoryNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // parameters from a parent, so the caller must add it to a hierarchy.
    return DataBindingUtil.<MainDiscoverHistoryNoticeActivityBinding>inflate(inflater, R.layout.main_discover_history_notice_activity, null, false, bindingComponent);
  }

  public static MainDiscoverHistoryNoticeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainDiscoverHistoryNoticeActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated main_discover_history_notice_activity layout for
    // this lookup to produce this type.
    return (MainDiscoverHistoryNoticeActivityBinding)bind(bindingComponent, view, R.layout.main_discover_history_notice_activity);
  }
}
