/*
 * Maps the statue and text values onto three views of main_task_activity through a dirty-flag
 * mask. Each setter sets its bit (0x1 for statue, 0x2 for text), notifies listeners and requests a
 * rebind; invalidateAll sets 0x4. executeBindings snapshots and clears the mask under the lock. It
 * then uses mask 0x5 to update the visibility of llTask and rvSearch and the left drawable of
 * tvTitleSearch, and mask 0x6 to update the text of tvTitleSearch. No observable objects are
 * registered, so onFieldChange never asks for a rebind.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import student.gotoschool.bamboo.R;

public class MainTaskActivityBindingImpl extends MainTaskActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 (tvTitleSearch, llTask, rvSearch), the views executeBindings writes to, are
        // not listed here; the constructor clears their tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.viewPagerTab, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainTaskActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainTaskActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable registrations are made.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (student.gotoschool.bamboo.widget.SSmartTabLayout) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        this.llTask.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSearch.setTag(null);
        this.tvTitleSearch.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns it.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets visibility, drawable and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x4 alone passes both masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that the setters and executeBindings share.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 30 and 21 are the ids the setters also pass to notifyPropertyChanged. Any other id
            // returns false. A value of the wrong type throws ClassCastException at the cast.
            if (30 == variableId) {
                setStatue((Boolean) variable);
            }
            else if (21 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStatue(@Nullable Boolean Statue) {
        // Bit 0x1 is tested only by mask 0x5, so a statue change recomputes visibility and the
        // drawable but not the text.
        this.mStatue = Statue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        // Bit 0x2 passes only mask 0x6, so a text change updates the text and leaves visibility
        // alone.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statueJavaLangBooleanFalseJavaLangBooleanStatue = false;
        android.graphics.drawable.Drawable statueJavaLangBooleanJavaLangObjectNullTvTitleSearchAndroidDrawableMainTaskSearchTopIc = null;
        java.lang.Boolean statue = mStatue;
        int statueJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        int statueJavaLangBooleanViewVISIBLEViewGONE = 0;
        java.lang.String text = mText;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps null to false. Statue TRUE gives llTask GONE, rvSearch VISIBLE
                // and no left drawable. FALSE or null gives llTask VISIBLE, rvSearch GONE and the
                // search icon on tvTitleSearch.
                statueJavaLangBooleanFalseJavaLangBooleanStatue = ViewDataBinding.safeUnbox(statue);
            if((dirtyFlags & 0x5L) != 0) {
                if(statueJavaLangBooleanFalseJavaLangBooleanStatue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                statueJavaLangBooleanFalseViewGONEViewVISIBLE = statueJavaLangBooleanFalseJavaLangBooleanStatue ? View.GONE : View.VISIBLE;
                statueJavaLangBooleanJavaLangObjectNullTvTitleSearchAndroidDrawableMainTaskSearchTopIc = statueJavaLangBooleanFalseJavaLangBooleanStatue ? null : getDrawableFromResource(tvTitleSearch, R.drawable.main_task_search_top_ic);
                statueJavaLangBooleanViewVISIBLEViewGONE = statueJavaLangBooleanFalseJavaLangBooleanStatue ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the block above, so the values computed there are always fresh
        // when applied and the local defaults (0, null) are never used.
        if ((dirtyFlags & 0x5L) != 0) {

            this.llTask.setVisibility(statueJavaLangBooleanFalseViewGONEViewVISIBLE);
            this.rvSearch.setVisibility(statueJavaLangBooleanViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvTitleSearch, statueJavaLangBooleanJavaLangObjectNullTvTitleSearchAndroidDrawableMainTaskSearchTopIc);
        }
        // A text change alone (dirty 0x2) skips the block above, so visibility is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSearch, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered (local field count 0).
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
