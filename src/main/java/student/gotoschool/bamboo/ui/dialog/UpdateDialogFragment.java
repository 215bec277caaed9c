/*
 * Both modes share one layout. onCreateView fills the title, content and confirm text from the
 * "type" and "intro" arguments, and keeps the progress bar and button row in fields. Confirm only
 * calls onUpdate and leaves the dialog open. The caller then dismisses it, or calls showProgress
 * and afterwards setProgressBar as a download advances. Both progress methods check for a created
 * view, so before onCreateView they change nothing but cancelability.
 */
package student.gotoschool.bamboo.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import student.gotoschool.bamboo.R;

/**
 * Type CHECK_UPDATA offers an update (its intro, then the download progress); any other type asks
 * to clear the cache. Confirm calls onUpdate; cancel calls onCancel and closes.
 */
public class UpdateDialogFragment extends DialogFragment {
    /**
     * Compared with the "type" argument in onCreateView, and every other value selects the cache
     * prompt.
     */
    public static final int CHECK_UPDATA = 1;
    private UpdateListener mListener;
    /**
     * mProgressBar and mButtons stay null until onCreateView runs.
     */
    private ProgressBar mProgressBar;
    private View mButtons;

    public interface UpdateListener {
        void onUpdate();

        void onCancel();
    }

    public static UpdateDialogFragment newInstance(int type) {
        // "intro" is read only for CHECK_UPDATA, so this form gives that mode an empty content
        // line.
        return newInstance(type, "");
    }

    /**
     * intro is the text shown for CHECK_UPDATA.
     */
    public static UpdateDialogFragment newInstance(int type, String intro) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("intro", intro);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(UpdateListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, container, false);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView content = (TextView) view.findViewById(R.id.tv_dialog_content);
        Button ok = (Button) view.findViewById(R.id.bt_dialog_ok);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb_update);
        mButtons = view.findViewById(R.id.ll_dialog_buttons);
        if (getArguments().getInt("type") == CHECK_UPDATA) {
            title.setText(R.string.base_update_title);
            content.setText(getArguments().getString("intro"));
            ok.setText(R.string.base_update_now);
        } else {
            title.setText(R.string.base_cache_title);
            content.setText(R.string.base_cache_message);
            ok.setText(R.string.base_confirm);
        }
        // Unlike cancel, confirm does not dismiss the dialog.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onUpdate();
                }
            }
        });
        view.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel runs before dismiss, while the dialog is still attached.
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Swaps the buttons for the progress bar; the dialog can't be cancelled any more.
     */
    public void showProgress() {
        setCancelable(false);
        // Only mProgressBar is checked, because mButtons is assigned in the same onCreateView
        // call.
        if (mProgressBar != null) {
            mButtons.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The percent goes straight to the ProgressBar, which clamps it to its own range of 0 to its
     * max. For example, 45 fills 45% when the max is 100.
     */
    public void setProgressBar(int percent) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }
    }
}
