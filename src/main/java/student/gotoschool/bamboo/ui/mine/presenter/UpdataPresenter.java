/*
 * Asks the server whether a newer Android build exists and reports the parsed answer through a
 * listener, and separately sends a start/end pair of online-time values whose reply is only
 * logged. Both requests run on the IO scheduler and deliver on the main thread. The base
 * presenter's until transformer cuts them off when the owning activity reaches DESTROY, so no
 * callback runs after that event. CheckUpdata parses the reply into UpdataResult and routes it by
 * code: 200 goes to onSuccess, 401 to the two-argument onFail, and anything else to the
 * one-argument onFail.
 */
package student.gotoschool.bamboo.ui.mine.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.UpdataResult;
import student.gotoschool.bamboo.api.service.IAccount;
import student.gotoschool.bamboo.api.service.IMine;
import student.gotoschool.bamboo.util.JackSonUtil;

public class UpdataPresenter extends BasePresenter<ActivityEvent> {

    private String TAG = "UpdataPresenter";

    public UpdataPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    /**
     * The lint suppression covers the Disposable returned by subscribe being ignored; ending the
     * request is left to the DESTROY-bound transformer.
     */
    @SuppressLint("CheckResult")
    public void CheckUpdata(final UpdataListener listener) {
        // The callbacks run on the main thread because observeOn comes last, so listeners may
        // update views directly.
        Api.with(IMine.class)
                .getCheck("android")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        UpdataResult result = JackSonUtil.toObject(s, UpdataResult.class);
                        // Example: a body with code 401 skips onSuccess and calls onFail(401,
                        // message), so callers can tell it apart from other failures.
                        if (result.getCode() == 200) {
                            listener.onSuccess(result);
                        } else if (result.getCode() == 401) {
                            listener.onFail(401, result.getMessage());
                        } else {
                            listener.onFail(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors end up here as the one-argument onFail. So does an
                        // exception thrown inside the success consumer, such as a parse failure.
                        // The message passed on may be null.
                        listener.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * The server reply is only logged, so callers get no confirmation or error callback.
     */
    public void onLineTime(String start, String end) {
        Log.e(TAG, start+":"+end);
        Api.with(IAccount.class)
                .onLineTime(start, end)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // String.valueOf keeps a null exception message from being passed straight
                        // to Log.e.
                        Log.e(TAG, String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Callers must implement both onFail overloads: CheckUpdata uses the int form only for code
     * 401 and the String form for every other failure.
     */
    public interface UpdataListener {
        void onSuccess(UpdataResult result);

        void onFail(String result);

        void onFail(int code, String result);
    }

}
