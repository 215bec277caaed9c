/*
 * Gives typed access to the lesson detail layout's image, list, refresh container, toolbar and
 * four text views, along with static inflate and bind entry points. The subclass finds the views
 * and passes them, in this constructor's parameter order, to be stored in public final fields. The
 * inflate overloads resolve main_self_lesson_detail_activity through DataBindingUtil, and the
 * shorter ones use the default component. bind builds the binding for a view that already holds
 * that layout.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import student.gotoschool.bamboo.R;

public abstract class MainSelfLessonDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLesson;
  @NonNull
  public final RecyclerView recy;
  @NonNull
  public final SmartRefreshLayout refresh;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTitle2;

  protected MainSelfLessonDetailActivityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivLesson, RecyclerView recy, SmartRefreshLayout refresh,
      Toolbar toolbar, TextView tvContent, TextView tvTip, TextView tvTitle, TextView tvTitle2) {
    // localFieldCount passes to the base class, and each view handle is assigned once here.
    super(bindingComponent, root, localFieldCount);
    this.ivLesson = ivLesson;
    this.recy = recy;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static MainSelfLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the three-argument and four-argument calls share
    // one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSelfLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.main_self_lesson_detail_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainSelfLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSelfLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // There is no parent and no attaching, so the root stays detached until the caller places it.
    return DataBindingUtil.inflate(inflater, R.layout.main_self_lesson_detail_activity, null, false, bindingComponent);
  }

  public static MainSelfLessonDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainSelfLessonDetailActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding for the view, and the returned base type is cast to this
    // class.
    return (MainSelfLessonDetailActivityBinding)bind(bindingComponent, view, R.layout.main_self_lesson_detail_activity);
  }
}
