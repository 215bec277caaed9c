/*
 * Typed handle for the person info screen. It exposes nine views (account, birthday and two name
 * text fields, a checkbox, a circular portrait, a list, a toolbar and an add-class text) plus one
 * bindable PersonInfoVm. Callers get an instance from inflate or bind with
 * R.layout.person_info_activity. The concrete subclass fills the view fields, implements setPerson
 * and keeps the views in step with the model.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.mine.vm.PersonInfoVm;

public abstract class PersonInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView addClass;
    /**
     * In the shown subclass this checkbox shows the gender label and is checked when gender equals
     * 1.
     */
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final CircleImageView ivPortrait;
    @NonNull
    public final RecyclerView recy;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvBirthday;
    /**
     * In the shown subclass this field is clickable and enabled only while the model's modEnable
     * is true.
     */
    @NonNull
    public final TextView tvCnName;
    @NonNull
    public final TextView tvEnName;

    /**
     * Holds the current model and is null until setPerson is called. Only setPerson in the shown
     * subclass writes it.
     */
    @Bindable
    protected PersonInfoVm mPerson;

    /**
     * All nine views arrive already located by the subclass. _localFieldCount is the number of
     * observable objects the base class tracks, which is 1 in the shown subclass.
     */
    protected PersonInfoActivityBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView addClass, CheckBox checkbox, CircleImageView ivPortrait,
        RecyclerView recy, Toolbar toolbar, TextView tvAccount, TextView tvBirthday,
        TextView tvCnName, TextView tvEnName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addClass = addClass;
        this.checkbox = checkbox;
        this.ivPortrait = ivPortrait;
        this.recy = recy;
        this.toolbar = toolbar;
        this.tvAccount = tvAccount;
        this.tvBirthday = tvBirthday;
        this.tvCnName = tvCnName;
        this.tvEnName = tvEnName;
    }

    /**
     * Abstract so the concrete binding can start observing the new model, stop observing the old
     * one, and schedule a rebind.
     */
    public abstract void setPerson(@Nullable PersonInfoVm person);
    @Nullable
    public PersonInfoVm getPerson() {
        return mPerson;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
     * added to root.
     */
    @NonNull
    public static PersonInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonInfoActivityBinding>inflate(inflater, R.layout.person_info_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach, so no parent layout parameters reach the root
     * view.
     */
    @NonNull
    public static PersonInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonInfoActivityBinding>inflate(inflater, R.layout.person_info_activity, null, false, bindingComponent);
    }
    /**
     * Binds to a view that is already inflated. The view must be the root of person_info_activity
     * for the cast in the two-argument form to succeed.
     */
    public static PersonInfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonInfoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PersonInfoActivityBinding)bind(bindingComponent, view, R.layout.person_info_activity);
    }
}
