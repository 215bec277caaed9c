package student.gotoschool.bamboo.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Only the type of an unused field in PersonInfoActivity, which uses BottomDialogView instead.
 */
public class PhotoDialogFragment extends DialogFragment {
}
