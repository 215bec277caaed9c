/*
 * Runs an activity's profile requests: one fetch of the user's profile and five edits (user name,
 * English name, birthday, sex and picture upload). Every method follows one pattern. The service
 * call runs on an IO thread, is bound to the activity's DESTROY event, returns to the main thread,
 * and its JSON string is parsed and routed by code into one PersonRequestListener. Code 200
 * succeeds, 401 goes to onFail with the code, other codes go to onFail with the server message,
 * and stream errors give the context's no-network string. The fetch reports a
 * PersonInfoQuestResult and the edits report a UserInfoQuestResult, which matches the listener's
 * two onSuccess overloads.
 */
package student.gotoschool.bamboo.ui.mine.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.result.UserInfoQuestResult;
import student.gotoschool.bamboo.api.service.IMine;
import student.gotoschool.bamboo.api.service.IUser;
import student.gotoschool.bamboo.util.JackSonUtil;

public class PersonInfoPresenter extends BasePresenter<ActivityEvent> {

    private String TAG="PersonInfoPresenter";
    /**
     * Used only to look up the no-network string resource in the error consumers, so it has to
     * stay valid until a request ends.
     */
    private Context mContext;

    public PersonInfoPresenter(Context mContext,LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mContext=mContext;
    }

    /**
     * Logs the user ID before sending the request. Unlike MineFragmentPresenter, it replaces every
     * stream error with the no-network text instead of the throwable's message.
     */
    @SuppressLint("CheckResult")
    public void getPersonInfo(String userId, final PersonRequestListener listener){
        Log.e(TAG,"getPersonInfo:"+userId);
        Api.with(IMine.class)
                .getPersonInfo(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String string) throws Exception {
                        Log.e(TAG,string);
                        PersonInfoQuestResult info= JackSonUtil.toObject(string,PersonInfoQuestResult.class);
                        if(info.getCode()==200){
                            listener.onSuccess(info);
                        }else{
                            if (info.getCode()==401) {
                                listener.onFail(401,info.getMessage());
                            }else {
                                listener.onFail(info.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava 2, an exception thrown inside the success consumer, for
                        // example while parsing the body or in the listener, is routed to this
                        // error consumer. So that case also shows the no-network text.
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * The only edit whose success code is rewritten. A listener on onSuccess(UserInfoQuestResult)
     * sees 201 after a name change and 200 after the other edits.
     */
    @SuppressLint("CheckResult")
    public void modUserName(String userId, final String name, final PersonRequestListener listener){
        Api.with(IUser.class)
                .modUserName(userId, name)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        Log.e(TAG+"modUserName",string);
                        UserInfoQuestResult info= JackSonUtil.toObject(string,UserInfoQuestResult.class);
                        if(info.getCode()==200){
                            // Set after the 200 check has passed. A server reply of 200 reaches
                            // the listener as 201, so listener code that compares against 200 will
                            // not match this success.
                            info.setCode(201);
                            listener.onSuccess(info);
                        }else{
                            if (info.getCode()==401) {
                                listener.onFail(401,info.getMessage());
                            }else {
                                listener.onFail(info.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,String.valueOf(throwable.getMessage()));
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Sends the English name exactly as given. The reply is routed the same way as in the other
     * edits, and its success code is left at 200.
     */
    @SuppressLint("CheckResult")
    public void modEnName(String userId, final String enName, final PersonRequestListener listener){
        Api.with(IUser.class)
                .modEnName(userId,enName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        Log.e(TAG,string);
                        UserInfoQuestResult info= JackSonUtil.toObject(string,UserInfoQuestResult.class);
                        if(info.getCode()==200){
                            listener.onSuccess(info);
                        }else{
                            if (info.getCode()==401) {
                                listener.onFail(401,info.getMessage());
                            }else {
                                listener.onFail(info.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,String.valueOf(throwable.getMessage()));
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }


    /**
     * The birthday string goes to the service unchanged, and nothing here checks its format.
     */
    @SuppressLint("CheckResult")
    public void modBirthday(String userId, final String birthday, final PersonRequestListener listener){
        Api.with(IUser.class)
                .modBirthday(userId,birthday)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        Log.e(TAG,string);
                        UserInfoQuestResult info= JackSonUtil.toObject(string,UserInfoQuestResult.class);
                        // Logs the parsed object as well as the raw body, so both appear before
                        // the code is checked.
                        Log.e(TAG,info.toString());
                        if(info.getCode()==200){
                            listener.onSuccess(info);
                        }else{
                            if (info.getCode()==401) {
                                listener.onFail(401,info.getMessage());
                            }else {
                                listener.onFail(info.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,String.valueOf(throwable.getMessage()));
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * The sex value is sent as a plain string exactly as the caller gives it. The routing is the
     * same as in the other edits.
     */
    @SuppressLint("CheckResult")
    public void modSex(String userId, final String sex, final PersonRequestListener listener){
        Api.with(IUser.class)
                .modSex(userId,sex)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        Log.e(TAG,string);
                        UserInfoQuestResult info= JackSonUtil.toObject(string,UserInfoQuestResult.class);
                        if(info.getCode()==200){
                            listener.onSuccess(info);
                        }else{
                            if (info.getCode()==401) {
                                listener.onFail(401,info.getMessage());
                            }else {
                                listener.onFail(info.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG,String.valueOf(throwable.getMessage()));
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }


    /**
     * Sends the picture as a multipart part through modUserInfo. Its error consumer reports the
     * no-network text without logging the throwable.
     */
    @SuppressLint("CheckResult")
    public void uploadImg(String userId, MultipartBody.Part part, final PersonRequestListener listener){
        Api.with(IUser.class)
                .modUserInfo(userId,part)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        UserInfoQuestResult info = JackSonUtil.toObject(string, UserInfoQuestResult.class);
                        if (info.getCode() == 200) {
                            listener.onSuccess(info);
                        } else {
                            if (info.getCode()==401) {
                                listener.onFail(401,info.getMessage());
                            }else {
                                listener.onFail(info.getMessage());
                            }
                        }
                        // Runs after the listener call. If the listener or the parsing throws,
                        // this log line is skipped and the error consumer shows the no-network
                        // text.
                        Log.e(TAG,string);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Implementers must handle both success overloads. Java chooses between them by the argument's
     * static type: PersonInfoQuestResult for getPersonInfo and UserInfoQuestResult for every edit.
     */
    public interface PersonRequestListener {
        void onSuccess(PersonInfoQuestResult personInfo);
        void onSuccess(UserInfoQuestResult info);
        void onFail(int code ,String message);
        void onFail(String msg);
    }
}
