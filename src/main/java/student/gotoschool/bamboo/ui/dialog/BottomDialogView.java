package student.gotoschool.bamboo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import student.gotoschool.bamboo.R;

/**
 * A sheet at the bottom of the screen: take a photo, pick one, or cancel. Each choice closes it
 * and then tells the listener.
 */
public class BottomDialogView extends Dialog implements View.OnClickListener {
    private SelectListener mListener;

    public interface SelectListener {
        void onTake();

        void onSelect();

        void onCancel();
    }

    /**
     * cancelable: the back key closes it; outsideCancelable: a touch outside closes it.
     */
    public BottomDialogView(Context context, boolean cancelable, boolean outsideCancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(outsideCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_dialog_take).setOnClickListener(this);
        findViewById(R.id.tv_dialog_select).setOnClickListener(this);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
    }

    public void setListener(SelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_dialog_take) {
            mListener.onTake();
        } else if (v.getId() == R.id.tv_dialog_select) {
            mListener.onSelect();
        } else {
            mListener.onCancel();
        }
    }
}
