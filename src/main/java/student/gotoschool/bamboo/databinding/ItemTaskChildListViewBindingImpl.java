/*
 * Binds a TaskChildVm to a list row made of a LinearLayout root, five TextViews and a RatingBar.
 * setVm stores the vm, observes it as local field 0 and marks bit 0x1. Later property
 * notifications from the vm pass through onFieldChange and onChangeVm, each turning into its own
 * dirty bit. executeBindings takes the whole mask, calls only the getters whose mask test matches,
 * then writes the views in one batch. All of this shares mDirtyFlags, which every method reads or
 * writes under synchronized(this).
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.ui.task.vm.TaskChildVm;

public class ItemTaskChildListViewBindingImpl extends ItemTaskChildListViewBinding  {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id alone, so
     * every view must carry a layout tag that mapBindings can index.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTaskChildListViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array, indices 0 to 6, from the views' layout
        // tags; the private constructor below casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTaskChildListViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, the vm registered at index 0 in setVm.
        // The argument order must match the parent constructor's parameter order, or views land in
        // the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings just read, so the bound views keep no leftover tags.
        this.childName.setTag(null);
        this.childNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingbar.setTag(null);
        this.state.setTag(null);
        this.state1.setTag(null);
        this.state2.setTag(null);
        // Attaches this binding to root so a later lookup on the same view returns it instead of
        // binding again.
        setRootTag(root);
        // Forces the first executeBindings to write every view, even while the vm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, and every mask tested in executeBindings includes it (0x101
                // through 0x1ff), so all branches run. Assigning instead of OR-ing loses nothing,
                // because this bit already selects every branch.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including one a property change set during the last binding
            // pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the variable id for vm. Any other id is ignored and reported as not set.
        if (38 == variableId) {
            setVm((student.gotoschool.bamboo.ui.task.vm.TaskChildVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable student.gotoschool.bamboo.ui.task.vm.TaskChildVm Vm) {
        // Registers a listener on the new vm and drops the one on the previous vm, so property
        // changes later arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that vm changed, then asks for executeBindings to be
        // scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the vm, exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((student.gotoschool.bamboo.ui.task.vm.TaskChildVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a vm property id to one dirty bit, and returning true asks the base class for a rebind.
     * For example, fieldId 26 sets 0x2, which matches mask 0x103, so only state1's text is reread
     * from getStatue2. fieldId 0 means all properties changed and sets 0x1, which every mask
     * includes. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeVm(student.gotoschool.bamboo.ui.task.vm.TaskChildVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving while views are being
        // written sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String vmStatue2 = null;
        java.lang.String vmFinishNum = null;
        // The vm is read once into a local. With a null vm every getter is skipped, so: texts
        // become null; correct 0 passes the >= 0 test and the rating bar shows 0 stars; listenRead
        // 0 picks task_narmal; answer 0 picks person_title_dark_third and task_finish; visiable
        // false hides state2.
        TaskChildVm vm = mVm;
        int vmCorrect = 0;
        boolean vmCorrectInt0 = false;
        int vmCorrectInt0ViewVISIBLEViewGONE = 0;
        int vmListenRead = 0;
        boolean vmListenReadInt0 = false;
        Drawable vmListenReadInt0DrawableTaskNarmalDrawableTaskListen = null;
        int vmStatueBg = 0;
        java.lang.String vmVisiableVulue = null;
        int vmAnswer = 0;
        boolean vmAnswerInt3 = false;
        int vmAnswerInt3ColorMineRedColorPersonTitleDarkThird = 0;
        Drawable vmAnswerInt3DrawableTaskUnfinishDrawableTaskFinish = null;
        java.lang.String vmStatue = null;
        boolean vmVisiable = false;
        int vmVisiableViewVISIBLEViewGONE = 0;

        // 0x1ff covers flags 0 through 8, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is whole vm, correct, or full refresh. A correct value of -1 fails >= 0 and
            // hides the rating bar; 0 or more shows it.
            if ((dirtyFlags & 0x181L) != 0) {
                if (vm != null) {
                    // read vm.getCorrect()
                    vmCorrect = vm.getCorrect();
                }

                // read vm.getCorrect() >= 0
                vmCorrectInt0 = (vmCorrect) >= (0);
                // These extra bits are OR-ed into the local copy only; mDirtyFlags has already
                // been cleared.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (vmCorrectInt0) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // read vm.getCorrect() >= 0 ? View.VISIBLE : View.GONE
                vmCorrectInt0ViewVISIBLEViewGONE = ((vmCorrectInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (vm != null) {
                    // read vm.getStatue2()
                    vmStatue2 = vm.getStatue2();
                }
            }
            // listenRead and statueBg have no property bit of their own; only bit 0x1 or 0x100
            // refreshes them. A notification for either alone therefore leaves childName's
            // drawable and state1's image unchanged.
            if ((dirtyFlags & 0x101L) != 0) {
                if (vm != null) {
                    // read vm.getListenRead()
                    vmListenRead = vm.getListenRead();
                    // read vm.getStatueBg()
                    vmStatueBg = vm.getStatueBg();
                }

                // read vm.getListenRead() == 0
                vmListenReadInt0 = (vmListenRead) == (0);
                if ((dirtyFlags & 0x101L) != 0) {
                    if (vmListenReadInt0) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read vm.getListenRead() == 0 ? R.drawable.task_narmal : R.drawable.task_listen
                vmListenReadInt0DrawableTaskNarmalDrawableTaskListen = ((vmListenReadInt0) ? (getDrawableFromResource(this.childName, R.drawable.task_narmal)) : (getDrawableFromResource(this.childName, R.drawable.task_listen)));
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (vm != null) {
                    // read vm.getVisiableVulue()
                    vmVisiableVulue = vm.getVisiableVulue();
                }
            }
            // Only answer == 3 selects mine_red and task_unfinish; any other value, for example 1,
            // selects person_title_dark_third and task_finish.
            if ((dirtyFlags & 0x109L) != 0) {
                if (vm != null) {
                    // read vm.getAnswer()
                    vmAnswer = vm.getAnswer();
                }

                // read vm.getAnswer() == 3
                vmAnswerInt3 = (vmAnswer) == (3);
                if ((dirtyFlags & 0x109L) != 0) {
                    if (vmAnswerInt3) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read vm.getAnswer() == 3 ? R.color.mine_red : R.color.person_title_dark_third
                vmAnswerInt3ColorMineRedColorPersonTitleDarkThird = ((vmAnswerInt3) ? (getColorFromResource(this.state, R.color.mine_red)) : (getColorFromResource(this.state, R.color.person_title_dark_third)));
                // read vm.getAnswer() == 3 ? R.drawable.task_unfinish : R.drawable.task_finish
                vmAnswerInt3DrawableTaskUnfinishDrawableTaskFinish = ((vmAnswerInt3) ? (getDrawableFromResource(this.state, R.drawable.task_unfinish)) : (getDrawableFromResource(this.state, R.drawable.task_finish)));
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (vm != null) {
                    // read vm.getStatue()
                    vmStatue = vm.getStatue();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (vm != null) {
                    // read vm.getFinishNum()
                    vmFinishNum = vm.getFinishNum();
                }
            }
            // visiable controls only state2's visibility; state2's text comes separately from
            // getVisiableVulue under mask 0x121.
            if ((dirtyFlags & 0x141L) != 0) {
                if (vm != null) {
                    // read vm.isVisiable()
                    vmVisiable = vm.isVisiable();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    if (vmVisiable) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read vm.isVisiable() ? View.VISIBLE : View.GONE
                vmVisiableViewVISIBLEViewGONE = ((vmVisiable) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {
            // Both writes share mask 0x101, matching the read step that fetched listenRead and
            // statueBg together.
            TextViewBindingAdapter.setDrawableLeft(this.childName, vmListenReadInt0DrawableTaskNarmalDrawableTaskListen);
            BindingUtil.loadImage(this.state1, vmStatueBg);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.childNum, vmFinishNum);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The integer correct is passed straight as the rating, and it is shown only when it
            // is not negative.
            RatingBarBindingAdapter.setRating(this.ratingbar, vmCorrect);
            this.ratingbar.setVisibility(vmCorrectInt0ViewVISIBLEViewGONE);
        }
        // state's drawable and color follow answer (0x109), while its text follows statue (0x111),
        // so each refreshes on its own bit.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.state, vmAnswerInt3DrawableTaskUnfinishDrawableTaskFinish);
            this.state.setTextColor(vmAnswerInt3ColorMineRedColorPersonTitleDarkThird);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.state, vmStatue);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.state1, vmStatue2);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.state2, vmVisiableVulue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // When visiable is false the view is GONE, not just invisible, so it takes no space in
            // the row.
            this.state2.setVisibility(vmVisiableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.statue2
        flag 2 (0x4L): vm.finishNum
        flag 3 (0x8L): vm.answer
        flag 4 (0x10L): vm.statue
        flag 5 (0x20L): vm.visiableVulue
        flag 6 (0x40L): vm.visiable
        flag 7 (0x80L): vm.correct
        flag 8 (0x100L): null
    flag mapping end*/
}
