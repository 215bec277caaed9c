/*
 * Holds no state or listener and only inflates the spinner layout. The code that showed the dialog
 * must also close it.
 */
package student.gotoschool.bamboo.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import student.gotoschool.bamboo.R;

/**
 * "Uploading" with a spinner, shown while a recording is still being sent; the screen closes it.
 */
public class UpLoadDialogFragment extends DialogFragment {
    public static UpLoadDialogFragment newInstance() {
        UpLoadDialogFragment fragment = new UpLoadDialogFragment();
        // Not cancelable, so neither the back key nor a touch outside closes it while the upload
        // runs, and only dismiss does.
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_upload, container, false);
    }
}
