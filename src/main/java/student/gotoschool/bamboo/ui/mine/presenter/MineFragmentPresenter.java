/*
 * Fetches a user's profile for a fragment and maps the outcome onto three listener calls. The
 * response string is parsed as a PersonInfoQuestResult. Code 200 goes to onSuccess, 401 goes to
 * the two-argument onFail with the server message, and any other code goes to the one-argument
 * onFail. Errors in the stream are logged and passed on with the throwable's message. The request
 * runs on an IO thread, is bound to the fragment's DESTROY event, and delivers on the main thread.
 */
package student.gotoschool.bamboo.ui.mine.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.service.IMine;
import student.gotoschool.bamboo.util.JackSonUtil;

public class MineFragmentPresenter extends BasePresenter<FragmentEvent> {

    private String TAG="MineFragmentPresenter";

    public MineFragmentPresenter(LifecycleProvider<FragmentEvent> provider){
        super(provider);
    }
    @SuppressLint("CheckResult")
    public void getPersonInfo(String userId, final PersonInfoListener listener){
        Api.with(IMine.class)
                .getPersonInfo(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(final String string) throws Exception {
                        Log.e(TAG,string);
                        PersonInfoQuestResult info= JackSonUtil.toObject(string,PersonInfoQuestResult.class);
                        // The raw body has already been logged above, before parsing, so it
                        // appears in the log even when the code is not 200.
                        if(info.getCode()==200){
                            listener.onSuccess(info);
                        }else{
                            // 401 is split out so the listener receives the code. For example, a
                            // 401 body reaches onFail(401, msg), while a 500 body reaches
                            // onFail(msg) with no code.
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
                        // String.valueOf writes a null message as the text null in the log, but
                        // the raw, possibly null message is still passed to the listener.
                        Log.e(TAG,String.valueOf(throwable.getMessage()));
                        listener.onFail(throwable.getMessage());
                    }
                });
    }


    public interface PersonInfoListener{
        void onSuccess(PersonInfoQuestResult personInfo);
        void onFail(int code ,String message);
        void onFail(String msg);
    }
}
