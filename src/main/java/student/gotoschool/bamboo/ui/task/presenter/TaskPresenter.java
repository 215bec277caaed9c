/*
 * Loads personal info and several kinds of task lists for a fragment and reports results through a
 * RequestTaskListener. Each method builds a request with Api.with on the IMine or ITask service
 * and runs it on the io scheduler. The request ends at the fragment's DESTROY event through the
 * base presenter, and callbacks come back on the main thread. The raw JSON string is parsed with
 * JackSonUtil and dispatched by its code, while stream errors become onFail with the no-network
 * string. getTaskList, getTaskListenerList and getMyTaskList pass 401 to the two-argument onFail;
 * getPersonInfo and getAllTask fold it into the plain onFail.
 */
package student.gotoschool.bamboo.ui.task.presenter;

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
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.result.TaskResult;
import student.gotoschool.bamboo.api.service.IMine;
import student.gotoschool.bamboo.api.service.ITask;
import student.gotoschool.bamboo.util.JackSonUtil;

public class TaskPresenter extends BasePresenter<FragmentEvent> {
    /**
     * Needed only to read the no-network string in the error consumers.
     */
    private Context mContext;
    private String TAG = "TaskPresenter";
    /**
     * These are string codes and they are not in name order: to-finish is "2" and finished is "1".
     * Because they are instance fields, not static ones, reading them needs a presenter instance.
     */
    public final String TASK_ALL = "0";
    public final String TASK_TO_FINISH = "2";
    public final String TASK_FINISHED = "1";

    /**
     * One listener serves every method here. getPersonInfo succeeds through
     * onSuccess(PersonInfoQuestResult), and the task-list methods through onSuccess(TaskResult).
     * onFail(int, String) is only ever called with 401.
     */
    public interface RequestTaskListener {
        void onSuccess(TaskResult data);

        void onFail(String msg);

        void onFail(int code, String msg);

        void onSuccess(PersonInfoQuestResult data);
    }


    public TaskPresenter(Context context, LifecycleProvider<FragmentEvent> lifecycle) {
        super(lifecycle);
        this.mContext = context;
    }

    /**
     * 获取个人信息
     */
    @SuppressLint("CheckResult")
    public void getPersonInfo(String userId, final RequestTaskListener listener) {
        // Uses the IMine service, not ITask, and its result is a PersonInfoQuestResult.
        Api.with(IMine.class).getPersonInfo(userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   Log.e(TAG, s);
                                   PersonInfoQuestResult resultData = JackSonUtil.toObject(s, PersonInfoQuestResult.class);
                                   // Any code other than 200, 401 included, goes to the
                                   // one-argument onFail with the server message.
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else {
                                       listener.onFail(resultData.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // RxJava routes exceptions thrown in the success consumer here
                                // too, for example when parsing fails, so they are also reported
                                // as no-network.
                                listener.onFail(mContext.getString(R.string.module_no_network));
                            }
                        });
    }

    /*
        get task list
     */
    @SuppressLint("CheckResult")
    public void getTaskList(String userId, final RequestTaskListener listener, String type) {
        Log.e(TAG, userId);
        // type is a String sent unchanged; the TASK_ fields hold the string codes this class
        // defines, such as "0" for TASK_ALL.
        Api.with(ITask.class).getTaskList(userId, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   Log.e(TAG, s);
                                   TaskResult resultData = JackSonUtil.toObject(s, TaskResult.class);
                                   // Code 200 goes to onSuccess, and 401 goes to onFail(401,
                                   // message) so the caller can react to it separately. Any other
                                   // code, for example 500, goes to onFail(message).
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else if (resultData.getCode() == 401) {
                                       listener.onFail(401, resultData.getMessage());
                                   } else {
                                       listener.onFail(resultData.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The listener is told first and the throwable is logged
                                // afterwards, so the log is skipped if the listener throws.
                                listener.onFail(mContext.getString(R.string.module_no_network));
                                Log.e(TAG, throwable.toString());
                            }
                        });
    }

    /*
      get task listen list
   */
    @SuppressLint("CheckResult")
    public void getTaskListenerList(String userId, final RequestTaskListener listener, int isAnswer) {
        // isAnswer is an int here, while getAllTask takes it as a String; the code dispatch below
        // matches getTaskList.
        Api.with(ITask.class).getTaskListenList(userId, isAnswer)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   Log.e(TAG, s);
                                   TaskResult resultData = JackSonUtil.toObject(s, TaskResult.class);
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else if (resultData.getCode() == 401) {
                                       listener.onFail(401, resultData.getMessage());
                                   } else {
                                       listener.onFail(resultData.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onFail(mContext.getString(R.string.module_no_network));
                                Log.e(TAG, throwable.toString());
                            }
                        });
    }

    @SuppressLint("CheckResult")
    public void getMyTaskList(String userId, final RequestTaskListener listener, int isAnswer) {
        // Follows the same flow as getTaskListenerList but against the getMyTaskList endpoint.
        // Here the listener is the second parameter, while getAllTask and getPersonInfo take it
        // last.
        Api.with(ITask.class).getMyTaskList(userId, isAnswer)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   Log.e(TAG, s);
                                   TaskResult resultData = JackSonUtil.toObject(s, TaskResult.class);
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else if (resultData.getCode() == 401) {
                                       listener.onFail(401, resultData.getMessage());
                                   } else {
                                       listener.onFail(resultData.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onFail(mContext.getString(R.string.module_no_network));
                                Log.e(TAG, throwable.toString());
                            }
                        });
    }

    /**
     * get all task
     */
    @SuppressLint("CheckResult")
    public void getAllTask(String userId, String cid, String isAnswer, final RequestTaskListener listener) {
        // userId and cid are logged, joined by ";", before the request is built.
        Log.e(TAG, userId + ";" + cid);
        // cid and isAnswer are passed through unchanged as Strings.
        Api.with(ITask.class).getAllTask(userId, cid, isAnswer)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   Log.e(TAG, s);
                                   TaskResult resultData = JackSonUtil.toObject(s, TaskResult.class);
                                   // There is no 401 branch here, so a 401 reaches the
                                   // one-argument onFail like any other non-200 code.
                                   if (resultData.getCode() == 200)
                                       listener.onSuccess(resultData);
                                   else {
                                       listener.onFail(resultData.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onFail(mContext.getString(R.string.module_no_network));
                                Log.e(TAG, throwable.toString());
                            }
                        });
    }

}
