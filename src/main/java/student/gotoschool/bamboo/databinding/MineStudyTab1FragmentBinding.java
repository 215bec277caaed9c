package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;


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
}
