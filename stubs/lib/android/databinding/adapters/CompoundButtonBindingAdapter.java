// Stands in for android.databinding.adapters.CompoundButtonBindingAdapter of the data-binding runtime library.
package android.databinding.adapters;

import android.databinding.BindingAdapter;
import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /**
     * Checks or unchecks only on a change, so the change listener fires only then.
     */
    @BindingAdapter("android:checked")
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
