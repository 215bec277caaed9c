/*
 * Declares the typed view handle for the feedback screen layout: two text inputs, an image, a
 * progress bar, a toolbar and one bindable FeedBackEvent variable. Callers get an instance from
 * inflate or bind, which go through DataBindingUtil with R.layout.module_activity_mine_feed_back
 * and return the concrete subclass. That subclass fills the final view fields through the
 * protected constructor and implements setEvent.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.mine.event.FeedBackEvent;

public abstract class ModuleActivityMineFeedBackBinding extends ViewDataBinding {
    /**
     * Each view reference is final, so it is set once in the constructor and never changes for the
     * life of the binding.
     */
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until setEvent is called; the shown subclass writes it only in setEvent, and
     * getEvent returns whatever was last set, including null.
     */
    @Bindable
    protected FeedBackEvent mEvent;

    /**
     * Receives views the subclass has already located. _localFieldCount tells the base class how
     * many observable objects this binding can track.
     */
    protected ModuleActivityMineFeedBackBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, EditText etContent, EditText etNum, ImageView ivImg,
        ProgressBar progressBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etNum = etNum;
        this.ivImg = ivImg;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Left abstract so the concrete binding can store the handler and also mark itself dirty and
     * schedule a rebind.
     */
    public abstract void setEvent(@Nullable FeedBackEvent event);
    @Nullable
    public FeedBackEvent getEvent() {
        return mEvent;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ModuleActivityMineFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModuleActivityMineFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ModuleActivityMineFeedBackBinding>inflate(inflater, R.layout.module_activity_mine_feed_back, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the root view.
     */
    @NonNull
    public static ModuleActivityMineFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModuleActivityMineFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ModuleActivityMineFeedBackBinding>inflate(inflater, R.layout.module_activity_mine_feed_back, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated. The view must be the root of this layout for the cast
     * in the two-argument form to succeed.
     */
    public static ModuleActivityMineFeedBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ModuleActivityMineFeedBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ModuleActivityMineFeedBackBinding)bind(bindingComponent, view, R.layout.module_activity_mine_feed_back);
    }
}
