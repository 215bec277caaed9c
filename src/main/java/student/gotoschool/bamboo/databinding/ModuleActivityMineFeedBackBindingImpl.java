/*
 * Concrete binding for the feedback screen. It locates views by slot index, forwards clicks on the
 * image and on the button to the FeedBackEvent held in mEvent, and tracks pending work in a bit
 * mask guarded by the instance lock. The constructor's invalidateAll sets bit 0x2, and
 * executeBindings attaches both click listeners only when that bit is set. setEvent sets bit 0x1,
 * which needs no view change. The click callbacks read mEvent at the moment of the click, so
 * swapping the handler takes effect without any rebinding.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.generated.callback.OnClickListener;

public class ModuleActivityMineFeedBackBindingImpl extends ModuleActivityMineFeedBackBinding implements student.gotoschool.bamboo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table below gives the id-based slots 3 to 6. Slots 0 to 2 (the root layout, the
        // image and the button) are found through tags instead, giving the seven slots passed to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.et_num, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 is attached to the image and calls onAddPic. mCallback2 is attached to the button
     * and calls onFeedBack.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ModuleActivityMineFeedBackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 7-element array indexed by the slot
        // numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleActivityMineFeedBackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the event object is never observed, so changes inside it
        // never trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        // Clears the tags that were used to find these views during mapping.
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The ids 1 and 2 passed here select the branch taken in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first executeBindings pass to attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than OR-ing into it, which replaces the all-ones
                // starting value with just 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setEvent, even though that bit
            // alone triggers no view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id that setEvent also passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A non-FeedBackEvent value throws ClassCastException from the
        // cast.
        if (23 == variableId) {
            setEvent((student.gotoschool.bamboo.ui.mine.event.FeedBackEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable student.gotoschool.bamboo.ui.mine.event.FeedBackEvent Event) {
        // The handler is not registered for observation, because it is only read when a click
        // happens.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set while binding runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        student.gotoschool.bamboo.ui.mine.event.FeedBackEvent event = mEvent;
        // Only a full invalidation (0x2) attaches the listeners. Since the listeners are final,
        // attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivImg.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while mEvent is null is silently ignored in both branches. An unknown sourceId
        // falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // event
                student.gotoschool.bamboo.ui.mine.event.FeedBackEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onAddPic();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // event
                student.gotoschool.bamboo.ui.mine.event.FeedBackEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onFeedBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
