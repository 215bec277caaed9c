/*
 * Connects the main_self_fragment layout to MainSelfFragmentBinding, which has no variables or
 * expressions. Construction maps seven slots and passes five of them to the parent. It keeps the
 * root LinearLayout and the inner FrameLayout itself and requests one pass, which only clears the
 * dirty flag.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.widget.banner.BannerLayout;

public class MainSelfFragmentBindingImpl extends MainSelfFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 0 and 1 belong to the root and the FrameLayout, so these ids start at 2, giving seven
   * slots in all.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.recy, 4);
    sViewsWithIds.put(R.id.rv_category, 5);
    sViewsWithIds.put(R.id.recy_content, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.FrameLayout contentFrame;

  public MainSelfFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainSelfFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent's parameter order. As a result, recyContent comes from slot
    // 6 and rvCategory from slot 5, the reverse of their order in the id table.
    super(bindingComponent, root, 0
        , (BannerLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.support.v7.widget.RecyclerView) bindings[6]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[2]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (android.widget.FrameLayout) bindings[1];
    // The tags on the root and the frame are cleared once mapping has read them.
    this.contentFrame.setTag(null);
    setRootTag(root);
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
    // With no variables, any id is reported as set and nothing changes.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flag is read and cleared under the lock, and no view is written.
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
