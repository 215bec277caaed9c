/*
 * Sends the portrait upload and the profile save to the user service. Each call runs on the io
 * scheduler, ends at the activity's DESTROY event and delivers on the main thread. The two calls
 * report differently. uploadImg parses the body into UserInfoQuestResult and routes it by its
 * code. modUserInfo passes the raw text through. For this reason ModUserEvent has two onSuccess
 * overloads, and an implementer provides both even if it uses only one. A transport error becomes
 * the no-network string in both calls.
 */
package student.gotoschool.bamboo.ui.account.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.UserInfoQuestResult;
import student.gotoschool.bamboo.api.service.IUser;
import student.gotoschool.bamboo.util.JackSonUtil;

/**
 * Saves the first profile and uploads the portrait. Results arrive on the main thread and are
 * cancelled at ActivityEvent.DESTROY.
 */
public class PersonPresenter extends BasePresenter<ActivityEvent> {
    /**
     * Used only for the no-network message.
     */
    private Context mContext;

    public PersonPresenter(Context mContext, LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mContext = mContext;
    }

    /**
     * Code 200 goes to onSuccess(UserInfoQuestResult); any other code to onFail with its message.
     */
    @SuppressLint("CheckResult")
    public void uploadImg(String uid, MultipartBody.Part part, final ModUserEvent event) {
        // The multipart overload of modUserInfo carries the picture, and the same service method
        // name with string arguments saves the text fields.
        Api.with(IUser.class)
                .modUserInfo(uid, part)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // An exception thrown in this consumer is passed by RxJava to the error
                        // consumer below. This includes a body that can't be turned into a result.
                        // Such a failure therefore also shows as the no-network message.
                        UserInfoQuestResult result = JackSonUtil.toObject(s, UserInfoQuestResult.class);
                        // Example: a body with code 200 goes to onSuccess(result), and a body with
                        // code 500 goes to onFail with its message.
                        if (result.getCode() == 200) {
                            event.onSuccess(result);
                        } else {
                            event.onFail(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        event.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * The raw body goes to onSuccess(String); the screen reads the code itself.
     */
    @SuppressLint("CheckResult")
    public void modUserInfo(String uid, String sex, String username, String englishName,
                            String birthday, final ModUserEvent event) {
        Api.with(IUser.class)
                .modUserInfo(uid, sex, username, englishName, birthday)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // There is no code check here, so a reply with a failure code still
                        // reaches onSuccess(String).
                        event.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        event.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Both overloads must be implemented, because uploadImg calls the parsed one and modUserInfo
     * calls the string one.
     */
    public interface ModUserEvent {
        void onSuccess(String msg);

        void onSuccess(UserInfoQuestResult msg);

        void onFail(String msg);
    }
}
