package student.gotoschool.bamboo.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Only the type of an unused field in PersonActivity, which uses a DatePickerDialog instead.
 */
public class DatapickerDialogFragment extends DialogFragment {
}
