// Stands in for android.databinding.DataBinderMapper of the data-binding runtime library.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding class for a layout. Each module's generated mapper extends this.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /**
     * Returns the layout id for a root tag such as "layout/x_0", or 0 if unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * The name of a BR id, or null. Nothing here asks; only the app's generated mapper overrides it.
     */
    public String convertBrIdToString(int id) {
        return null;
    }

    /**
     * The mappers of the libraries this module depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
