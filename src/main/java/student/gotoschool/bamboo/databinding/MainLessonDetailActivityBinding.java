/*
 * Exposes the main_lesson_detail_activity layout as typed fields (a top LinearLayout, a Toolbar
 * and three TextViews) plus four nullable bindable values: two Integers and two Booleans. Each
 * value has a getter here that returns its protected field. The setters are abstract, so the
 * concrete subclass decides how a new value is stored. Instances come from the static inflate
 * overloads or from bind on an existing root. The overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent() and delegate.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import student.gotoschool.bamboo.R;

public abstract class MainLessonDetailActivityBinding extends ViewDataBinding {
  /**
   * All four bindable values are null until a setter or setVariable assigns them, so every getter
   * can return null.
   */
  @Bindable
  protected Integer mStatus;
  @Bindable
  protected Integer mStatus2;
  @Bindable
  protected Boolean mScore;
  @Bindable
  protected Boolean mOk;
  @NonNull
  public final LinearLayout llTopContent;
  @NonNull
  public final TextView nextStep;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTitle2;

  /**
   * The five views must arrive in this parameter order. nextStep, tvTitle and tvTitle2 share the
   * TextView type, so passing two of them in swapped order would still compile.
   */
  protected MainLessonDetailActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTopContent, TextView nextStep, Toolbar toolbar,
      TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopContent = llTopContent;
    this.nextStep = nextStep;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  /**
   * Abstract, so the behaviour lives in the subclass. setVariable also reaches this method by
   * variable id.
   */
  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus2() {
    return mStatus2;
  }

  public abstract void setStatus2(@Nullable Integer status2);

  @Nullable
  public Boolean getScore() {
    return mScore;
  }

  public abstract void setScore(@Nullable Boolean score);

  @Nullable
  public Boolean getOk() {
    return mOk;
  }

  public abstract void setOk(@Nullable Boolean ok);

  @NonNull
  public static MainLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters.
    return DataBindingUtil.<MainLessonDetailActivityBinding>inflate(inflater, R.layout.main_lesson_detail_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLessonDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // parameters.
    return DataBindingUtil.<MainLessonDetailActivityBinding>inflate(inflater, R.layout.main_lesson_detail_activity, null, false, bindingComponent);
  }

  public static MainLessonDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainLessonDetailActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on a view that is the root of an inflated main_lesson_detail_activity layout.
    return (MainLessonDetailActivityBinding)bind(bindingComponent, view, R.layout.main_lesson_detail_activity);
  }
}
