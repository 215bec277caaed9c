/*
 * The "type" argument picks one string resource. It serves as the input's hint and also as the
 * toast shown for an empty entry. Any type other than 1 gets the English-name string. The text is
 * returned only through a listener set after construction. That listener is not restored if the
 * system recreates the fragment.
 */
package student.gotoschool.bamboo.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.util.ToastUtil;

/**
 * Asks for a name: type 1 the Chinese name, 2 the English name. Confirm hands the trimmed text to
 * the listener and closes; an empty name is refused with a toast.
 */
public class PersonDialogFragment extends DialogFragment {
    private InputClickListener mListener;

    public interface InputClickListener {
        void onClick(String text);
    }

    public static PersonDialogFragment newInstance(int type) {
        PersonDialogFragment fragment = new PersonDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickListener(InputClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_person, container, false);
        final EditText name = (EditText) view.findViewById(R.id.et_dialog_name);
        // Example: type 1 gives base_person_cn, while type 2 or any other value gives
        // base_person_en.
        final int hint = getArguments().getInt("type") == 1 ? R.string.base_person_cn : R.string.base_person_en;
        name.setHint(hint);
        view.findViewById(R.id.bt_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  Amy " into "Amy", and input of only spaces becomes empty and
                // is refused.
                String text = name.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtil.show(getContext(), getString(hint));
                    // The dialog stays open so the user can type again.
                    return;
                }
                // With no listener, confirm still closes the dialog but the text is lost.
                if (mListener != null) {
                    mListener.onClick(text);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
