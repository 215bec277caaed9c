/*
 * Drives a self-study lesson task: it fetches click-read content, submits answers and uploads
 * voice recordings, and reports each through one ClickReadListener. Every request runs on an IO
 * thread and is scoped with the base class's until(ActivityEvent.DESTROY) transformer. Its JSON
 * reply is handled on the main thread. The two fetch methods treat a 200 reply with a missing or
 * empty list as a failure. The parsed type picks the onSuccess overload, and the three onFail
 * overloads let the caller tell a plain message, a coded failure and an upload failure apart.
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

import okhttp3.MultipartBody;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.ClickReadQuestResult;
import student.gotoschool.bamboo.api.result.ScoreResult;
import student.gotoschool.bamboo.api.result.VoiceResult;
import student.gotoschool.bamboo.api.service.ISelf;
import student.gotoschool.bamboo.api.service.ITask;
import student.gotoschool.bamboo.util.JackSonUtil;

public class SelfLessonTaskPresenter extends BasePresenter<ActivityEvent> {
    private String TAG = "SelfLessonTaskPresenter";
    /**
     * Used to load the no-network string for request errors in every method except submitAns.
     */
    private Context mContext;

    /**
     * Takes a raw LifecycleProvider; the until(ActivityEvent.DESTROY) calls below rely on it
     * emitting activity events.
     */
    public SelfLessonTaskPresenter(Context context, LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
        mContext = context;
    }

    /**
     * Fetches click-read content by id from the task service and parses the reply as
     * ClickReadQuestResult.
     */
    @SuppressLint("CheckResult")
    public void getClickReadDetail(String id, final ClickReadListener listener) {
        Log.e(TAG, id);
        Api.with(ITask.class)
                .getReadDetail(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        ClickReadQuestResult result = JackSonUtil.toObject(s, ClickReadQuestResult.class);
                        if (result.getCode() == 200) {
                            // A 200 reply with no items still counts as a failure, so onSuccess
                            // always gets at least one entry; for example, code 200 with an empty
                            // list calls onFail(message).
                            if (result.getList() == null || result.getList().size() == 0) {
                                listener.onFail(result.getMessage());
                            } else {
                                listener.onSuccess(result);
                            }
                        } else if (result.getCode() == 401) {
                            listener.onFail(401, result.getMessage());
                        } else {
                            listener.onFail(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Works like getClickReadDetail but is keyed by btId and btlId, and only btlId is logged.
     */
    @SuppressLint("CheckResult")
    public void getClickLessonReadDetail(String btId, String btlId, final ClickReadListener listener) {
        Log.e(TAG, btlId);
        Api.with(ITask.class)
                .getReadLessonReadDetail(btId, btlId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        ClickReadQuestResult result = JackSonUtil.toObject(s, ClickReadQuestResult.class);
                        if (result.getCode() == 200) {
                            if (result.getList() == null || result.getList().size() == 0) {
                                listener.onFail(result.getMessage());
                            } else {
                                listener.onSuccess(result);
                            }
                        } else if (result.getCode() == 401) {
                            listener.onFail(401, result.getMessage());
                        } else {
                            // This branch also uses onFail(code, message), so every non-200 code
                            // reaches the int overload here; for example, code 500 becomes
                            // onFail(500, message).
                            listener.onFail(result.getCode(), result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "accept: "+throwable.toString() );
                        // Request errors still use the single-string onFail, so the caller can
                        // tell a request error from a server reply code.
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }


    /**
     * 提交作业
     */
    public void submitAns(String btId, String btoId, String ansTime, String ansList, String groupType, final ClickReadListener listener) {
        // Logs all five request values under a separate tag before sending them to the self
        // service's submitAns.
        Log.e("SelfLessonTaskActivity", "id:" + btId + ";testId:" + btoId + ";time:" + ansTime + ";ans:" + ansList + ";type:" + groupType);
        Api.with(ISelf.class)
                .submitAns(btId, btoId, ansTime, ansList, groupType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The reply parses as ScoreResult, so a 200 reply carries the score back
                        // through onSuccess(ScoreResult).
                        ScoreResult result = JackSonUtil.toObject(s, ScoreResult.class);
                        if (result.getCode() == 200) {
                            listener.onSuccess(result);
                        } else if (result.getCode() == 401) {
                            listener.onFail(401, result.getMessage());
                        } else {
                            listener.onFail(result.getMessage());
                        }
                        // The raw reply is logged only after dispatch; if a listener call above
                        // throws, RxJava sends that exception to the error consumer and this log
                        // line is skipped.
                        Log.e(TAG, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, String.valueOf(throwable.getMessage()));
                        // Request errors here pass the throwable's own message instead of the
                        // no-network string used by the other methods.
                        listener.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * 录音上传
     */
    @SuppressLint("CheckResult")
    public void save(String btId, String btoId, String ansTime, String type, String bstId, MultipartBody.Part voice, final ClickReadListener listener) {
        // Sends the recording part to saveVoice as given, together with the answer fields btId,
        // btoId, ansTime, type and bstId.
        Api.with(ISelf.class)
                .saveVoice(btId, btoId, ansTime, type, bstId, voice)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        VoiceResult result = JackSonUtil.toObject(s, VoiceResult.class);
                        // Every non-200 code, including 401, and a failed request go to
                        // onFail(message, 1001). Only this upload uses that overload, so a caller
                        // can tell upload failures apart from the others.
                        if (result.getCode() == 200) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFail(result.getMessage(), 1001);
                        }
                        // Logged after dispatch, as in submitAns.
                        Log.e(TAG, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, throwable.toString());
                        // The same 1001 flag marks request errors, so the caller can handle every
                        // upload failure in one place however it arose.
                        listener.onFail(mContext.getString(R.string.module_no_network), 1001);
                    }
                });
    }

    /**
     * onFail(String, int) puts the message first, unlike onFail(int, String); the argument order
     * picks the overload, so swapping the arguments changes which handler runs.
     */
    public interface ClickReadListener {
        void onSuccess(ClickReadQuestResult result);

        void onSuccess(ScoreResult result);

        void onSuccess(VoiceResult result);

        void onFail(String msg);

        void onFail(int code, String msg);

        void onFail(String msg, int flag);
    }
}
