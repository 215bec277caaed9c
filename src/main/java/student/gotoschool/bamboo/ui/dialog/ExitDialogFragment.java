/*
 * Only reports the user's choice and does no logout work itself. The listener lives in a field set
 * after construction and is not kept in the arguments. A fragment recreated by the system
 * therefore has no listener, and its buttons then only close it.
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
 * Asks whether to log out. Either button closes the dialog and then tells the listener.
 */
public class ExitDialogFragment extends DialogFragment {
    private DialogClickListener mListener;

    public interface DialogClickListener {
        void onExit();

        void onCancel();
    }

    public static ExitDialogFragment newInstance() {
        return new ExitDialogFragment();
    }

    public void setListener(DialogClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        view.findViewById(R.id.bt_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the dialog is already closing whatever
                // onExit then does.
                dismiss();
                // Without a listener set, the button only closes the dialog.
                if (mListener != null) {
                    mListener.onExit();
                }
            }
        });
        view.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        return view;
    }
}
