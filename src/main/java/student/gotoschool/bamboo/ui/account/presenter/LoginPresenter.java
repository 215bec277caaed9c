/*
 * Every request runs through send, which has one pipeline for all of them. Each API call returns
 * an Observable of the raw response text. It runs on the io scheduler, ends at the activity's
 * DESTROY event and delivers on the main thread. On success the text goes to onSuccess unchanged,
 * so callers read the response code themselves. Any error becomes the no-network string on onFail.
 */
package student.gotoschool.bamboo.ui.account.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.service.IAccount;
import student.gotoschool.bamboo.api.service.IMine;

/**
 * Login, captcha and password requests of the account screens. Each hands the raw body to its
 * event on the main thread and is cancelled at ActivityEvent.DESTROY.
 */
public class LoginPresenter extends BasePresenter<ActivityEvent> {
    /**
     * Used only to read the no-network message in send.
     */
    private Context mContext;

    public LoginPresenter(Context mContext, LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mContext = mContext;
    }

    public void login(String mobile, String pass, LoginEvent event) {
        send(Api.with(IAccount.class).onLogin(mobile, pass), event);
    }

    public void getCaptcha(String mobile, String type, CaptchaEvent event) {
        send(Api.with(IAccount.class).getCaptcha(mobile, type), event);
    }

    public void onRegisterLogin(String mobile, String code, LoginEvent event) {
        send(Api.with(IAccount.class).onRegisterLogin(mobile, code), event);
    }

    public void resetPassword(String mobile, String sms, String pass, LoginEvent event) {
        send(Api.with(IAccount.class).onResetPass(mobile, sms, pass), event);
    }

    /**
     * The two inputs are already checked equal, so the password goes as pass and repeat_pass.
     */
    public void modPass(String pass, String id, LoginEvent event) {
        send(Api.with(IMine.class).modPass(pass, pass, id), event);
    }

    /**
     * Each public method ends here with a different service call. The disposable is dropped, and
     * lifecycle binding alone ends the stream.
     */
    @SuppressLint("CheckResult")
    private void send(Observable<String> request, final LoginEvent event) {
        request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        event.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is ignored, so every failure shows the same network
                        // message whatever its cause.
                        event.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * onSuccess gets the unparsed response body, and onFail gets a readable message string.
     */
    public interface LoginEvent {
        void onSuccess(String result);

        void onFail(String error);
    }

    /**
     * The captcha reply is handled like any other; only the name differs.
     */
    public interface CaptchaEvent extends LoginEvent {
    }
}
