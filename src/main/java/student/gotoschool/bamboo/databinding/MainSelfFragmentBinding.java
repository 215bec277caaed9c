/*
 * Holds typed handles to the banner, the toolbar and three RecyclerViews of the main_self_fragment
 * layout, and offers static inflate and bind entry points for it. The implementing subclass finds
 * the views and passes them to the protected constructor, and callers reach them through the
 * public final fields. Every inflate overload ends in DataBindingUtil.inflate with that layout id,
 * and the default component is filled in when none is given.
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

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.widget.banner.BannerLayout;

public abstract class MainSelfFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerLayout banner;
  @NonNull
  public final RecyclerView recy;
  @NonNull
  public final RecyclerView recyContent;
  @NonNull
  public final RecyclerView rvCategory;
  @NonNull
  public final Toolbar toolbar;

  protected MainSelfFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, BannerLayout banner, RecyclerView recy, RecyclerView recyContent,
      RecyclerView rvCategory, Toolbar toolbar) {
    // localFieldCount reaches the base class as given, and the view handles are set once here and
    // stay fixed.
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.recy = recy;
    this.recyContent = recyContent;
    this.rvCategory = rvCategory;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainSelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.main_self_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainSelfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must add the root view to a
    // container itself.
    return DataBindingUtil.inflate(inflater, R.layout.main_self_fragment, null, false, bindingComponent);
  }

  public static MainSelfFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainSelfFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for the view under main_self_fragment and narrows it to this type.
    return (MainSelfFragmentBinding)bind(bindingComponent, view, R.layout.main_self_fragment);
  }
}
