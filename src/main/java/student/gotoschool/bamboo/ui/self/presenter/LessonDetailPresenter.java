/*
 * Fetches one book lesson from the self-study service and reports the result through a
 * LessonListener. getBookLesson sends the request on an IO thread and scopes it with the base
 * class's until(ActivityEvent.DESTROY) transformer. It parses the JSON reply on the main thread.
 * The reply's code picks the callback: 200 succeeds, 401 gets its own failure overload, and any
 * other code or request error fails with a message.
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
import student.gotoschool.bamboo.api.result.BookLessonQuestResult;
import student.gotoschool.bamboo.api.service.ISelf;
import student.gotoschool.bamboo.util.JackSonUtil;

public class LessonDetailPresenter extends BasePresenter<ActivityEvent> {
    private String TAG = "LessonDetailPresenter";
    /**
     * Used only to look up the no-network string when a request fails.
     */
    private Context mContext;

    public LessonDetailPresenter(Context context, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mContext = context;
    }

    /**
     * The returned Disposable is dropped, so this call is scoped only through the
     * until(ActivityEvent.DESTROY) transformer and the lifecycle provider given to the
     * constructor.
     */
    @SuppressLint("CheckResult")
    public void getBookLesson(String btId, String btlId, LessonListener listener) {
        Log.e(TAG, btId + ";" + btlId);
        Api.with(ISelf.class)
                .getBookLesson(btId, btlId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        // If parsing throws, RxJava sends the exception to the error consumer
                        // below, so the listener gets the no-network message.
                        BookLessonQuestResult result = JackSonUtil.toObject(s, BookLessonQuestResult.class);
                        // Example: code 401 calls onFail(401, message), while code 500 calls
                        // onFail(message) with no code.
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
                        listener.onFail(mContext.getString(R.string.module_no_network));
                        Log.e(TAG, throwable.getMessage());
                    }
                });
    }

    /**
     * The int overload of onFail only ever receives 401 from this presenter.
     */
    public interface LessonListener {
        void onSuccess(BookLessonQuestResult result);

        void onFail(String msg);

        void onFail(int code, String msg);
    }
}
