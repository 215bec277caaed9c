/*
 * Holds typed references to twelve views of the main_mine_fragment layout: a CircleImageView, five
 * LinearLayouts and six TextViews. All of them are final fields set once in the protected
 * constructor. No bindable values are declared, so the binding serves only to hold views. It comes
 * either from one of the four static inflate overloads, which end in DataBindingUtil.inflate with
 * this layout id, or from bind on an existing root. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import student.gotoschool.bamboo.R;

public abstract class MainMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivPortrait;
  @NonNull
  public final LinearLayout llAbout;
  @NonNull
  public final LinearLayout llPerson;
  @NonNull
  public final LinearLayout llRecord;
  @NonNull
  public final LinearLayout llReport;
  @NonNull
  public final LinearLayout llSet;
  @NonNull
  public final TextView tvCnName;
  @NonNull
  public final TextView tvEnName;
  @NonNull
  public final TextView tvPerson;
  @NonNull
  public final TextView tvStar;
  @NonNull
  public final TextView tvTask;
  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in alphabetical order of field name, not in layout order. Five LinearLayouts
   * and six TextViews share types, so the subclass must pass its array slots in exactly this
   * sequence, because a swap would still compile.
   */
  protected MainMineFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivPortrait, LinearLayout llAbout, LinearLayout llPerson,
      LinearLayout llRecord, LinearLayout llReport, LinearLayout llSet, TextView tvCnName,
      TextView tvEnName, TextView tvPerson, TextView tvStar, TextView tvTask, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPortrait = ivPortrait;
    this.llAbout = llAbout;
    this.llPerson = llPerson;
    this.llRecord = llRecord;
    this.llReport = llReport;
    this.llSet = llSet;
    this.tvCnName = tvCnName;
    this.tvEnName = tvEnName;
    this.tvPerson = tvPerson;
    this.tvStar = tvStar;
    this.tvTask = tvTask;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return DataBindingUtil.<MainMineFragmentBinding>inflate(inflater, R.layout.main_mine_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the returned root is detached and gets no parent layout parameters.
    return DataBindingUtil.<MainMineFragmentBinding>inflate(inflater, R.layout.main_mine_fragment, null, false, bindingComponent);
  }

  public static MainMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainMineFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view has to be the root of an inflated main_mine_fragment layout for this lookup to
    // return this type.
    return (MainMineFragmentBinding)bind(bindingComponent, view, R.layout.main_mine_fragment);
  }
}
