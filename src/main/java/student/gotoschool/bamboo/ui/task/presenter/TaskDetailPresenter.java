/*
 * Sends task-detail, task-submission and score-record requests for an activity and reports each
 * outcome through a TaskDetailListener. Every request runs on the io scheduler and is tied to the
 * activity's DESTROY event through the base presenter. Its callbacks are delivered on the main
 * thread. Each response arrives as a raw JSON string, which JackSonUtil parses; the result is then
 * dispatched by its code, and stream errors become onFail with the no-network string. The methods
 * treat code 401 differently, so a caller cannot assume every request ends in a callback.
 */
package student.gotoschool.bamboo.ui.task.presenter;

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
import student.gotoschool.bamboo.api.result.RequestResult;
import student.gotoschool.bamboo.api.result.TaskTestRequestResult;
import student.gotoschool.bamboo.api.service.ITask;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.JackSonUtil;

public class TaskDetailPresenter extends BasePresenter<ActivityEvent> {
    /**
     * Used for the no-network string resource and, in submitTask, to obtain the user id.
     */
    private Context mContext;
    private String TAG = "TaskDetailPresenter";

    public TaskDetailPresenter(Context context, LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);
        this.mContext = context;
    }


    /**
     * CheckResult is suppressed because the returned Disposable is not kept; the stream's end is
     * left to the DESTROY binding.
     */
    @SuppressLint("CheckResult")
    public void getTaskDetail(String taskId, final TaskDetailListener listener) {
        Log.e(TAG, taskId);
        Api.with(ITask.class).getTaskDetail(taskId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   TaskTestRequestResult resultData = JackSonUtil.toObject(s, TaskTestRequestResult.class);
                                   // Code 200 goes to onSuccess(TaskTestRequestResult), and 401
                                   // goes to the two-argument onFail so the caller can tell it
                                   // apart. Any other code, for example 500, goes to onFail with
                                   // the server message.
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else if (resultData.getCode() == 401) {
                                       listener.onFail(401, resultData.getMessage());
                                   } else {
                                       listener.onFail(resultData.getMessage());
                                   }
                                   // These logs run after the listener call, so they are skipped
                                   // if the listener throws.
                                   Log.e(TAG, s);
                                   Log.e(TAG, resultData.toString());
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // RxJava also routes exceptions thrown inside the success consumer
                                // here, such as a parse failure or one from the listener, so they
                                // too show up as the no-network message.
                                listener.onFail(mContext.getString(R.string.module_no_network));
                            }
                        });
    }

    @SuppressLint("CheckResult")
    public void submitTask(String taskid, String startTime, String answerInfo, final TaskDetailListener listener) {
        // The user id comes from AppUtils.getId with the stored context rather than from the
        // caller; taskid, startTime and answerInfo are sent unchanged.
        Api.with(ITask.class).submitTask(AppUtils.getId(mContext), taskid, startTime, answerInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   RequestResult resultData = JackSonUtil.toObject(s, RequestResult.class);
                                   // Unlike getTaskDetail, a 401 here calls no listener method at
                                   // all, so the caller gets neither success nor failure for it.
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else if (resultData.getCode() != 401) {
                                       listener.onFail(resultData.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, throwable.toString());
                                listener.onFail(mContext.getString(R.string.module_no_network));
                            }
                        });
    }

    @SuppressLint("CheckResult")
    public void getScoreList(String userId, String taskId, final TaskDetailListener listener) {
        Api.with(ITask.class).getRecordList(userId, taskId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // The body is parsed as TaskTestRequestResult, so a 200 reaches
                                   // the TaskTestRequestResult overload of onSuccess; as in
                                   // submitTask, a 401 produces no callback.
                                   TaskTestRequestResult resultData = JackSonUtil.toObject(s, TaskTestRequestResult.class);
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else if (resultData.getCode() != 401) {
                                       listener.onFail(resultData.getMessage());
                                   }
                                   Log.e(TAG, s);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, throwable.toString());
                                listener.onFail(mContext.getString(R.string.module_no_network));
                            }
                        });
    }

    /**
     * Implementers must supply all four methods even though each request uses only some:
     * getTaskDetail and getScoreList succeed through onSuccess(TaskTestRequestResult), and
     * submitTask through onSuccess(RequestResult).
     */
    public interface TaskDetailListener {
        void onSuccess(TaskTestRequestResult data);

        void onFail(String errMsg);

        /**
         * code is the response code, which is always 401 here and only comes from getTaskDetail.
         */
        void onFail(int code, String errMsg);

        void onSuccess(RequestResult data);
    }
}
