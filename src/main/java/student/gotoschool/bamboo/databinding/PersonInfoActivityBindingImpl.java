/*
 * Concrete binding for the person info screen. It observes a PersonInfoVm and copies its birthday,
 * mobile, names, gender, gender label and edit permission into views. setPerson registers the
 * model as local field 0, so the model's property changes arrive in onChangePerson, which turns
 * each property id into one dirty bit. executeBindings reads a property only when its own bit, the
 * whole-person bit 0x1 or the full-refresh bit 0x100 is set, and then updates only the views tied
 * to it. Bits are set under the instance lock and drained in a single step at the start of
 * executeBindings.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import student.gotoschool.bamboo.R;

public class PersonInfoActivityBindingImpl extends PersonInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids below fill slots 8 to 11. Slots 0 to 7 are tagged views whose tags the
        // constructor clears, for the 12 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_portrait, 9);
        sViewsWithIds.put(R.id.add_class, 10);
        sViewsWithIds.put(R.id.recy, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown when modEnable is true and set to INVISIBLE otherwise, so it keeps its layout space
     * when hidden.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public PersonInfoActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PersonInfoActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observation slot, index 0, which holds the
        // PersonInfoVm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAccount.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvCnName.setTag(null);
        this.tvEnName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100. Every mask in executeBindings (0x111, 0x103, 0x121, 0x141,
                // 0x105, 0x109, 0x181) includes 0x100, so a full invalidation refreshes all views.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        // 37 is the id that setPerson also passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (37 == variableId) {
            setPerson((student.gotoschool.bamboo.ui.mine.vm.PersonInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable student.gotoschool.bamboo.ui.mine.vm.PersonInfoVm Person) {
        // Registration happens before the field is stored, so the old model's observer is moved to
        // the new one in slot 0 and its property changes reach onChangePerson.
        updateRegistration(0, Person);
        this.mPerson = Person;
        synchronized(this) {
            // Every property mask in executeBindings includes 0x1, so a new model causes every
            // property to be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, so any other localFieldId returns false and
            // requests no rebind.
            case 0 :
                return onChangePerson((student.gotoschool.bamboo.ui.mine.vm.PersonInfoVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangePerson(student.gotoschool.bamboo.ui.mine.vm.PersonInfoVm Person, int fieldId) {
        // Each property id maps to one bit. For example, id 6 sets 0x2, which executeBindings
        // checks through mask 0x103 to reread modEnable. Id 0 sets the same bit as a new model,
        // which refreshes everything. An unlisted id returns false and no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so property changes that happen
            // during binding leave bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when person is null: texts become null, gender 0 leaves the
        // checkbox unchecked, and modEnable false hides mboundView3 and disables tvCnName.
        int personGender = 0;
        student.gotoschool.bamboo.ui.mine.vm.PersonInfoVm person = mPerson;
        java.lang.String personBirthday = null;
        boolean personModEnable = false;
        boolean personGenderInt1 = false;
        int personModEnableViewVISIBLEViewINVISIBLE = 0;
        java.lang.String personMobile = null;
        java.lang.String personGendername = null;
        java.lang.String personNameCn = null;
        java.lang.String personNameEn = null;

        // 0x1ff covers bits 0 through 8, which are all the bits that can be set before this pass
        // starts.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each property mask is its own bit OR 0x1 OR 0x100. For birthday, 0x10 | 0x1 | 0x100
            // = 0x111.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (person != null) {
                        // read person.birthday
                        personBirthday = person.getBirthday();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (person != null) {
                        // read person.modEnable
                        personModEnable = person.isModEnable();
                    }
                // Marks which branch of the condition was taken, but only in the local copy.
                // mDirtyFlags is not touched here.
                if((dirtyFlags & 0x103L) != 0) {
                    if(personModEnable) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                // read person.modEnable ? View.VISIBLE : View.INVISIBLE
                personModEnableViewVISIBLEViewINVISIBLE = ((personModEnable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Example: gender 1 gives personGenderInt1 = true. Gender 0, gender 2 or a null person
            // all give false.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (person != null) {
                        // read person.gender
                        personGender = person.getGender();
                    }


                    // read (person.gender) == (1)
                    personGenderInt1 = (personGender) == (1);
                if((dirtyFlags & 0x121L) != 0) {
                    if(personGenderInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (person != null) {
                        // read person.gendername
                        personGendername = person.getGendername();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (person != null) {
                        // read person.nameCn
                        personNameCn = person.getNameCn();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (person != null) {
                        // read person.nameEn
                        personNameEn = person.getNameEn();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (person != null) {
                        // read person.mobile
                        personMobile = person.getMobile();
                    }
            }
        }
        // Checked state (gender == 1) and label text (gendername) use separate masks, so a change
        // to the label alone leaves the checked state as it is.
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, personGenderInt1);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, personGendername);
        }
        // The visibility of mboundView3 and the clickable and enabled state of tvCnName all follow
        // modEnable together, from the same mask 0x103.
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView3.setVisibility(personModEnableViewVISIBLEViewINVISIBLE);
            this.tvCnName.setClickable(personModEnable);
            this.tvCnName.setEnabled(personModEnable);
        }
        // Each text view is written only when its own mask fires, so unrelated property changes
        // don't reset its text.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, personMobile);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, personBirthday);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCnName, personNameCn);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnName, personNameEn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): person.modEnable
        flag 2 (0x4L): person.nameCn
        flag 3 (0x8L): person.nameEn
        flag 4 (0x10L): person.birthday
        flag 5 (0x20L): person.gender
        flag 6 (0x40L): person.gendername
        flag 7 (0x80L): person.mobile
        flag 8 (0x100L): null
        flag 9 (0x200L): person.modEnable ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): person.modEnable ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): person.modEnable ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): person.modEnable ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): !(person.gender) == (1)
        flag 14 (0x4000L): (person.gender) == (1)
    flag mapping end*/
}
