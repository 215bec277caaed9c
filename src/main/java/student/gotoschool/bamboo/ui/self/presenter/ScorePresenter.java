/*
 * Loads score data for a task through two requests on the task service, a record list and a
 * read-answer detail, and reports each through a ScoreListener. Both methods run the request on an
 * IO thread, scope it with the base class's until(ActivityEvent.DESTROY) transformer, and parse
 * the JSON reply on the main thread. Code 200 calls the onSuccess overload that matches the parsed
 * type. 401 calls onFail(401, message) and other codes call onFail(message). Request errors call
 * onFail with the no-network string.
 */
package student.gotoschool.bamboo.ui.self.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.ClickReadQuestResult;
import student.gotoschool.bamboo.api.result.TaskTestRequestResult;
import student.gotoschool.bamboo.api.service.ITask;
import student.gotoschool.bamboo.util.JackSonUtil;

public class ScorePresenter extends BasePresenter<ActivityEvent> {
    private String TAG = "ScorePresenter";
    /**
     * Held only to resolve the no-network string resource in the error consumers.
     */
    private Context mContext;

    public ScorePresenter(Context context, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mContext = context;
    }

    /**
     * Sends btId and id to getRecordList and parses the reply as a TaskTestRequestResult, so the
     * listener's TaskTestRequestResult overload of onSuccess is the one called.
     */
    @SuppressLint("CheckResult")
    public void getScoreList(String btId, String id, final ScoreListener listener) {
        Log.e(TAG, btId + ";" + id);
        Api.with(ITask.class)
                .getRecordList(btId, id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        // A parse failure thrown here is routed by RxJava to the error consumer,
                        // so it reaches the listener as the no-network message rather than the
                        // server's text.
                        TaskTestRequestResult result = JackSonUtil.toObject(s, TaskTestRequestResult.class);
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
                        // Logs the throwable's toString, which includes its class name, before
                        // notifying the listener.
                        Log.e(TAG, throwable.toString());
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Sends btId, bstId and btsId to getReadAnswerDetail and parses the reply as
     * ClickReadQuestResult, which selects that onSuccess overload; only btId and bstId are logged.
     */
    @SuppressLint("CheckResult")
    public void getScoreReadList(String btId, String bstId, String btsId, final ScoreListener listener) {
        Log.e(TAG, btId + ";" + bstId);
        Api.with(ITask.class)
                .getReadAnswerDetail(btId, bstId, btsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        // Example: code 200 calls onSuccess(ClickReadQuestResult), code 401 calls
                        // onFail(401, message), and code 403 calls onFail(message).
                        ClickReadQuestResult result = JackSonUtil.toObject(s, ClickReadQuestResult.class);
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
                        Log.e(TAG, throwable.toString());
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Each method fires a different onSuccess overload, so an implementation handles both result
     * types; the int onFail only ever receives 401 here.
     */
    public interface ScoreListener {
        void onSuccess(ClickReadQuestResult result);

        void onSuccess(TaskTestRequestResult result);

        void onFail(String msg);

        void onFail(int code, String msg);
    }
}
