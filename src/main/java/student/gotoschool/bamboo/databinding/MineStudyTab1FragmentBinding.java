package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import student.gotoschool.bamboo.R;

/**
 * Binding for mine_study_tab1_fragment, one tab of the study record. It has no variables; the view
 * fields are set once by the constructor.
 */
public abstract class MineStudyTab1FragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected MineStudyTab1FragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static MineStudyTab1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineStudyTab1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MineStudyTab1FragmentBinding>inflate(inflater, R.layout.mine_study_tab1_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineStudyTab1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineStudyTab1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MineStudyTab1FragmentBinding>inflate(inflater, R.layout.mine_study_tab1_fragment, null, false, bindingComponent);
  }

  public static MineStudyTab1FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineStudyTab1FragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineStudyTab1FragmentBinding)bind(bindingComponent, view, R.layout.mine_study_tab1_fragment);
  }
}
