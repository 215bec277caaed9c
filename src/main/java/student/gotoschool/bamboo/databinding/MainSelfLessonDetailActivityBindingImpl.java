/*
 * Binds the lesson detail layout to MainSelfLessonDetailActivityBinding, which has no variables or
 * expressions. Construction maps ten slots, passes eight views to the parent, keeps the root
 * LinearLayout and the FrameLayout here, and asks for one pass. That pass only clears the dirty
 * flag, so hasPendingBindings turns false once it has run.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import student.gotoschool.bamboo.R;

public class MainSelfLessonDetailActivityBindingImpl extends MainSelfLessonDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The root and the FrameLayout hold slots 0 and 1, and the eight ids take 2 to 9, giving the ten
   * mapped slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.iv_lesson, 5);
    sViewsWithIds.put(R.id.tv_title2, 6);
    sViewsWithIds.put(R.id.tv_content, 7);
    sViewsWithIds.put(R.id.recy, 8);
    sViewsWithIds.put(R.id.tv_tip, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.FrameLayout contentFrame;

  public MainSelfLessonDetailActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MainSelfLessonDetailActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent's parameters are in field-name order, so the slots come out of sequence: ivLesson
    // is slot 5, recy is slot 8, refresh is slot 4 and toolbar is slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[8]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (android.support.v7.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (android.widget.FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id is answered with true and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and the clear happen together under the lock, and there are no expressions to
    // apply.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
