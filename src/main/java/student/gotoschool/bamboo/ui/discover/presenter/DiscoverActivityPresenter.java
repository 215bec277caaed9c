/*
 * Uploads and submits voice recordings for a task and reports the results to a RecordListener on
 * the main thread. Each call runs its ITaskOnLine request on the io scheduler, passes it through
 * the base presenter's until transformer for ActivityEvent.DESTROY, then switches to the main
 * thread to parse the string reply with JackSonUtil. The two calls are independent. Neither checks
 * a code in the reply, so any reply that parses goes to onSuccess, and only a thrown error reaches
 * onFail.
 */
package student.gotoschool.bamboo.ui.discover.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;

import okhttp3.MultipartBody;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.api.result.TaskRecordOnLineResult;
import student.gotoschool.bamboo.api.service.ITaskOnLine;
import student.gotoschool.bamboo.util.JackSonUtil;

public class DiscoverActivityPresenter extends BasePresenter<ActivityEvent> {


	private String TAG = "DiscoverActivityPresenter";

	private Context mContext;

	public DiscoverActivityPresenter(Context context, LifecycleProvider<ActivityEvent> provider) {
		super(provider);
		mContext = context;
	}

	/**
	 * Sends the multipart voice part with the ids and an int length. The reply is read as a
	 * TaskRecordOnLineResult and goes to the matching onSuccess overload.
	 */
	@SuppressLint("CheckResult")
	public void saveAudio(String openId, String taskId, String courseId, int timeLen, MultipartBody.Part voice, final RecordListener listener) {

		Log.e(TAG,"saveAudio");
		Api.with(ITaskOnLine.class)
				.saveVoice(openId, taskId, courseId, timeLen, voice)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(super.<String>until(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
						Log.e(TAG, s);
						// If parsing throws here, RxJava passes the exception to the error
						// consumer below. The listener then gets the no-network message.
						TaskRecordOnLineResult result = JackSonUtil.toObject(s, TaskRecordOnLineResult.class);
						listener.onSuccess(result);

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						Log.e(TAG, throwable.toString());
						// A missing recording (FileNotFoundException) is reported with its own message
						// rather than the no-network one.
						if (!(throwable instanceof FileNotFoundException))
							listener.onFail(mContext.getString(R.string.module_no_network));
						else
							listener.onFail(String.valueOf(throwable.getMessage()));
					}
				});

	}


	/**
	 * wavTime is a string here, while saveAudio takes an int length. The reply is parsed as a
	 * plain Result. Every error, including a FileNotFoundException, is reported with the
	 * no-network message.
	 */
	@SuppressLint("CheckResult")
	public void submitAudio(String openId,String taskId,String wavTime,String courseId,final RecordListener listener) {
		Api.with(ITaskOnLine.class)
				.submitAudio(openId, taskId,wavTime,courseId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(super.<String>until(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
						Log.e(TAG, s);
                        Result result = JackSonUtil.toObject(s, Result.class);
                        listener.onSuccess(result);

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						Log.e(TAG, String.valueOf(throwable.getMessage()));
						listener.onFail(mContext.getString(R.string.module_no_network));

					}
				});
	}
    /**
     * One onSuccess overload per request: TaskRecordOnLineResult for saveAudio and Result for
     * submitAudio. Both requests share onFail.
     */
    public interface RecordListener {

        void onFail(String errorMsg);

        void onSuccess(TaskRecordOnLineResult taskRecordResult);
        void onSuccess(Result result);

    }

}
