/*
 * Submits a feedback text, a contact and a user ID, with an optional picture part, and reports the
 * outcome to a FeedBackListener. Both branches share one Callback. Its listener parses the body as
 * a Result and sends code 200 to onSuccess and any other code to onFail with the result text.
 * Stream errors give onFail a fixed failure message instead. Each request runs on an IO thread, is
 * bound to the activity's DESTROY event, and delivers on the main thread.
 */
package student.gotoschool.bamboo.ui.mine.presenter;

import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.Callback;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.api.service.IFeedBack;
import student.gotoschool.bamboo.util.JackSonUtil;

public class MineFeedBackPresenter extends BasePresenter<ActivityEvent> {

    private Context mContext;
    private String TAG="MineFeedBackPresenter";

    public MineFeedBackPresenter(LifecycleProvider<ActivityEvent> provider,Context mContext) {
        super(provider);
        this.mContext=mContext;
    }

    /**
     * The Callback is built from the stored context, and whichever request branch runs hands it
     * the response string.
     */
    public void feedBack(String content, String contact, String userId, MultipartBody.Part part,final FeedBackListener listener){
        Callback callback=new Callback(mContext);
        callback.setListener(new Callback.MessageListener(){

            @Override
            public void onSuccess(String result) {
                Log.e(TAG,result);
                // Only code 200 counts as success. For example, a body with code 500 goes to
                // onFail carrying info.getResult() as its message, not a code.
                Result info= JackSonUtil.toObject(result,Result.class);
                if(info.getCode()==200){
                    listener.onSuccess(info);
                }
                else{
                    listener.onFail(info.getResult());
                }
            }
    });
        // A null part selects the three-argument feedBack call, which sends no file. A non-null
        // part selects the overload that also sends the multipart picture.
        if(null==part){
            Api.with(IFeedBack.class)
                    .feedBack(content,contact,userId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(super.<String>until(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The same fixed text is used whatever the throwable was, so the cause
                            // is neither logged nor passed on.
                            listener.onFail("提交失败");
                        }
                    });
        }else{
            Api.with(IFeedBack.class)
                    .feedBack(content,contact,userId,part)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(super.<String>until(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            listener.onFail("提交失败");
                        }
                    });
        }
    }


    public interface FeedBackListener{
        void onSuccess(Result result);
        void onFail(String msg);
    }
}
