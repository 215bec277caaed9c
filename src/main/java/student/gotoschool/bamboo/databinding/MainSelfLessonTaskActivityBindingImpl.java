/*
 * Turns two of the six bindable values into view backgrounds, driven by a bit mask of dirty flags.
 * The record and ans setters set their bit and request a rebind. The answer object is also
 * registered in observable slot 0, so its own property changes come back through onFieldChange and
 * onChangeAns as further bits. executeBindings snapshots and clears the mask under the lock,
 * recomputes only the drawables whose bits are set, and applies them to flIvRecord and ivRetry.
 * invalidateAll sets bit 0x80, which both recompute masks include, forcing a full pass; the
 * constructor calls it once after mapping the views.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.ClickReadModel;

public class MainSelfLessonTaskActivityBindingImpl extends MainSelfLessonTaskActivityBinding {

    /**
     * No included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array built by mapBindings. Slots 0 to 2 (root,
        // flIvRecord, ivRetry) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_content, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.next_step, 6);
        sViewsWithIds.put(R.id.tv_title2, 7);
        sViewsWithIds.put(R.id.rl_layout, 8);
        sViewsWithIds.put(R.id.iv_img, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.rl_bottom, 11);
        sViewsWithIds.put(R.id.iv_record, 12);
        sViewsWithIds.put(R.id.iv_last, 13);
        sViewsWithIds.put(R.id.iv_next, 14);
        sViewsWithIds.put(R.id.iv_play, 15);
        sViewsWithIds.put(R.id.tv_center_score, 16);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    public MainSelfLessonTaskActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: slots 0 through 16, one more than the highest
        // index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MainSelfLessonTaskActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setAns uses for ans.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (CheckBox) bindings[15]
                , (ImageView) bindings[12]
                , (Button) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[8]
                , (Toolbar) bindings[4]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        // Clears the tags of the views not listed in sViewsWithIds once mapBindings has finished
        // with them.
        this.flIvRecord.setTag(null);
        this.ivRetry.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view can return it.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings sets both backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are replaced, and 0x80 alone satisfies both
            // masks, 0x88 and 0xc1, in executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the setters and executeBindings use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are matched against fixed constants. An id this binding does not declare
        // returns false, so callers can tell it was ignored. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (39 == variableId) {
            setStatus((Integer) variable);
        } else if (33 == variableId) {
            setStatus2((Integer) variable);
        } else if (17 == variableId) {
            setRecord((Boolean) variable);
        } else if (14 == variableId) {
            setScore((Boolean) variable);
        } else if (28 == variableId) {
            setAns((ClickReadModel.Answer) variable);
        } else if (22 == variableId) {
            setOk((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable Integer Status) {
        // Stores the value only: no dirty bit, notification or rebind follows, so no view changes.
        // setStatus2, setOk and setScore behave the same way.
        this.mStatus = Status;
    }

    @Override
    public void setStatus2(@Nullable Integer Status2) {
        this.mStatus2 = Status2;
    }

    @Override
    public void setOk(@Nullable Boolean Ok) {
        this.mOk = Ok;
    }

    @Override
    public void setScore(@Nullable Boolean Score) {
        this.mScore = Score;
    }

    @Override
    public void setRecord(@Nullable Boolean Record) {
        // Sets bit 0x8, which mask 0x88 in executeBindings picks up to recompute the flIvRecord
        // background. 17 is the same id that setVariable routes here.
        this.mRecord = Record;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setAns(@Nullable ClickReadModel.Answer ans) {
        // Registers ans in observable slot 0 before storing it, so changes the answer reports
        // reach onFieldChange. Passing null drops any earlier registration.
        updateRegistration(0, ans);
        this.mAns = ans;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are notified first, then executeBindings is scheduled; the
        // rebind is deferred and does not run inside this call.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeAns((ClickReadModel.Answer) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAns(ClickReadModel.Answer Ans, int fieldId) {
        // fieldId 0, the id for a change of all properties, sets the same bit as setAns. fieldId
        // 15 sets 0x40, which mask 0xc1 also covers, so both recompute the ivRetry background. Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so bits set by a setter during the rest of
        // this pass wait for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recordJavaLangBooleanFalseJavaLangBooleanRecord = false;
        android.graphics.drawable.Drawable recordJavaLangBooleanFlIvRecordAndroidDrawableMainSelfBlueBgFlIvRecordAndroidDrawableMainSelfGrayBg = null;
        java.lang.Boolean record = mRecord;
        student.gotoschool.bamboo.api.model.ClickReadModel.Answer ans = mAns;
        boolean ansNullPath = false;
        android.graphics.drawable.Drawable ansNullPathIvRetryAndroidDrawableMainSelfTaskListenUnretryIvRetryAndroidDrawableMainSelfTaskListenRetry = null;

        if ((dirtyFlags & 0x88L) != 0) {
            // safeUnbox turns a null record into false, so an unset record shows the gray
            // background. With record TRUE, flIvRecord gets main_self_blue_bg.
            recordJavaLangBooleanFalseJavaLangBooleanRecord = ViewDataBinding.safeUnbox(record);
            if ((dirtyFlags & 0x88L) != 0) {
                if (recordJavaLangBooleanFalseJavaLangBooleanRecord) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            recordJavaLangBooleanFlIvRecordAndroidDrawableMainSelfBlueBgFlIvRecordAndroidDrawableMainSelfGrayBg = recordJavaLangBooleanFalseJavaLangBooleanRecord ? getDrawableFromResource(flIvRecord, R.drawable.main_self_blue_bg) : getDrawableFromResource(flIvRecord, R.drawable.main_self_gray_bg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {


            // A null ans keeps ansNullPath false, which gives the retry drawable. A non-null
            // answer whose isNullPath() is true gives the unretry drawable.
            if (ans != null) {
                // read ans.nullPath
                ansNullPath = ans.isNullPath();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (ansNullPath) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            ansNullPathIvRetryAndroidDrawableMainSelfTaskListenUnretryIvRetryAndroidDrawableMainSelfTaskListenRetry = ansNullPath ? getDrawableFromResource(ivRetry, R.drawable.main_self_task_listen_unretry) : getDrawableFromResource(ivRetry, R.drawable.main_self_task_listen_retry);
        }
        // A view is touched only when its mask matches. For example, setRecord alone leaves 0x8,
        // which passes 0x88 but not 0xc1, so ivRetry keeps its current background.
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.flIvRecord, recordJavaLangBooleanFlIvRecordAndroidDrawableMainSelfBlueBgFlIvRecordAndroidDrawableMainSelfGrayBg);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.ivRetry, ansNullPathIvRetryAndroidDrawableMainSelfTaskListenUnretryIvRetryAndroidDrawableMainSelfTaskListenRetry);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
