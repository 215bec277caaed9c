/*
 * Fetches a user's records of a given type for a fragment and reports them to a RecordListener.
 * The response string is parsed as a RecordQuestResult. Code 200 goes to onSuccess, 401 goes to
 * onFail with the code, and other codes go to onFail with the server message. Any stream error,
 * including an exception thrown while parsing inside the success consumer, reaches the error
 * consumer and shows the context's no-network string. The request runs on an IO thread, is bound
 * to the fragment's DESTROY event, and delivers on the main thread.
 */
package student.gotoschool.bamboo.ui.mine.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.RecordQuestResult;
import student.gotoschool.bamboo.api.service.IMine;
import student.gotoschool.bamboo.util.JackSonUtil;

public class TabFragmentPresenter extends BasePresenter<FragmentEvent> {
    private Context mContext;
    private String TAG="TabFragmentPresenter";

    public TabFragmentPresenter(Context mContext,LifecycleProvider<FragmentEvent> provider){
        super(provider);
        this.mContext=mContext;
    }

    /**
     * userId and type are passed unchanged to IMine.getRecord, and nothing here checks either
     * value.
     */
    @SuppressLint("CheckResult")
    public void getRecord(String userId,String type,final RecordListener listener){
        Api.with(IMine.class)
                .getRecord(userId, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                Log.e(TAG,string);
                // The raw body is logged just before this parse, so a response that fails to parse
                // can still be inspected in the log.
                RecordQuestResult info= JackSonUtil.toObject(string,RecordQuestResult.class);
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
                // The error's cause is dropped and only the resource text reaches the listener.
                // mContext must still be usable when the error arrives.
                listener.onFail(mContext.getString(R.string.module_no_network));
            }
        });
    }

    public interface RecordListener{
        void onSuccess(RecordQuestResult record);
        void onFail(int code ,String message);
        void onFail(String text);
    }
}
