package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for R.layout.mian_task_finish_fragment, a layout that nothing inflates: no views, no variables.
 */
public abstract class MianTaskFinishFragmentBinding extends ViewDataBinding {

    protected MianTaskFinishFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
