/*
 * Builds every hint dialog from one layout and puts the subclass's string resource into tv_guide.
 * The single button only closes the dialog. Subclasses change the text and, where needed, the view
 * after it is created.
 */
package student.gotoschool.bamboo.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import student.gotoschool.bamboo.R;

/**
 * A one-time hint with a "got it" button that closes it; subclasses give the text.
 */
abstract class GuideDialogFragment extends DialogFragment {
    /**
     * Must return a string resource id, since the value goes to TextView.setText(int).
     */
    abstract int getGuideText();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guide, container, false);
        ((TextView) view.findViewById(R.id.tv_guide)).setText(getGuideText());
        view.findViewById(R.id.bt_guide_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
