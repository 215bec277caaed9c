/*
 * A Consumer for response bodies: each string passed to accept goes to the listener, and it is
 * dropped when no listener is set.
 */
package student.gotoschool.bamboo.api;

import android.content.Context;

import io.reactivex.functions.Consumer;

/**
 * Hands the raw response body to the listener set on it.
 */
public class Callback implements Consumer<String> {
    private MessageListener mListener;

    public Callback(Context context) {
    }

    public void setListener(MessageListener listener) {
        mListener = listener;
    }

    @Override
    public void accept(String s) throws Exception {
        // The listener can be set or replaced at any time, and later bodies go to the new one.
        if (mListener != null) {
            mListener.onSuccess(s);
        }
    }

    public interface MessageListener {
        void onSuccess(String result);
    }
}
