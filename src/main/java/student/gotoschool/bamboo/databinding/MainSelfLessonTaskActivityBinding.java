/*
 * Declares the typed view handle for the main_self_lesson_task_activity layout: sixteen view
 * references plus six bindable values that subclasses turn into view state. Callers get an
 * instance through the static inflate or bind methods. Each of these ends in DataBindingUtil with
 * the same layout id, so the returned object is the binding the library creates for that layout.
 * Values are written through the abstract setters and read back through the getters, which return
 * the last stored value with no copy or default.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.ClickReadModel;

public abstract class MainSelfLessonTaskActivityBinding extends ViewDataBinding {

    /**
     * Its background is switched between two drawables by the record value in the subclass.
     */
    @NonNull
    public final FrameLayout flIvRecord;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivLast;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final CheckBox ivPlay;
    @NonNull
    public final ImageView ivRecord;
    /**
     * Its background follows ans.isNullPath() in the subclass.
     */
    @NonNull
    public final Button ivRetry;
    @NonNull
    public final LinearLayout llTopContent;
    @NonNull
    public final TextView nextStep;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCenterScore;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;
    /**
     * Bindable state whose effect depends on the subclass: a setter there may only store the value
     * without marking any view dirty.
     */
    @Bindable
    protected Integer mStatus;
    @Bindable
    protected Integer mStatus2;
    @Bindable
    protected Boolean mOk;
    @Bindable
    protected Boolean mScore;
    @Bindable
    protected Boolean mRecord;
    /**
     * Unlike the other values, the answer is observed and not just stored: the subclass registers
     * it so that its own property changes trigger a rebind.
     */
    @Bindable
    protected ClickReadModel.Answer mAns;

    /**
     * The view arguments arrive already located in the inflated hierarchy and cast.
     * _localFieldCount is the number of observable registration slots the base class reserves.
     */
    protected MainSelfLessonTaskActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flIvRecord
            , ImageView ivImg
            , ImageView ivLast
            , ImageView ivNext
            , CheckBox ivPlay
            , ImageView ivRecord
            , Button ivRetry
            , LinearLayout llTopContent
            , TextView nextStep
            , RelativeLayout rlBottom
            , RelativeLayout rlLayout
            , Toolbar toolbar
            , TextView tvCenterScore
            , TextView tvContent
            , TextView tvTitle
            , TextView tvTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flIvRecord = flIvRecord;
        this.ivImg = ivImg;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.ivRetry = ivRetry;
        this.llTopContent = llTopContent;
        this.nextStep = nextStep;
        this.rlBottom = rlBottom;
        this.rlLayout = rlLayout;
        this.toolbar = toolbar;
        this.tvCenterScore = tvCenterScore;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    //getters
    @Nullable
    public Integer getStatus() {
        // Returns null until the matching setter has been called, since no initial value is
        // assigned.
        return mStatus;
    }

    @Nullable
    public Integer getStatus2() {
        return mStatus2;
    }

    @Nullable
    public Boolean getOk() {
        return mOk;
    }

    @Nullable
    public Boolean getScore() {
        return mScore;
    }

    @Nullable
    public Boolean getRecord() {
        return mRecord;
    }

    @Nullable
    public ClickReadModel.Answer getAns() {
        return mAns;
    }

    //setters
    public abstract void setStatus(@Nullable Integer Status);

    public abstract void setStatus2(@Nullable Integer Status2);

    public abstract void setOk(@Nullable Boolean Ok);

    public abstract void setScore(@Nullable Boolean Score);

    public abstract void setRecord(@Nullable Boolean Record);

    /**
     * Implementations accept null. In the subclass a null answer leaves the retry background on
     * its default drawable.
     */
    public abstract void setAns(@Nullable ClickReadModel.Answer ans);

    @NonNull
    public static MainSelfLessonTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component. Pass one explicitly through the four-argument
        // overload to supply custom binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater rules: with a non-null root and true, the inflated view
     * is added to root.
     */
    @NonNull
    public static MainSelfLessonTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_self_lesson_task_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainSelfLessonTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainSelfLessonTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not resolved against
        // any container and the view comes back detached.
        return DataBindingUtil.inflate(inflater, R.layout.main_self_lesson_task_activity, null, false, bindingComponent);
    }

    /**
     * The view must come from main_self_lesson_task_activity, since that layout id is fixed in the
     * delegate.
     */
    public static MainSelfLessonTaskActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainSelfLessonTaskActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because the base bind returns a general ViewDataBinding.
        return (MainSelfLessonTaskActivityBinding) bind(bindingComponent, view, R.layout.main_self_lesson_task_activity);
    }
}
