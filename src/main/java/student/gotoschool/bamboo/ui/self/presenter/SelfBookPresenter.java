/*
 * Requests book data for the self-study screens from the self service and reports every reply
 * through one shared BookListRequestListener. getBookList and getList both parse into
 * BookListQuestResult, while getBookClassList parses into ClassQuestResult. The static type of the
 * parsed result therefore decides which onSuccess overload runs. Every method runs its request on
 * an IO thread, scopes it with the base class's until(ActivityEvent.DESTROY) transformer, and
 * handles the JSON reply on the main thread. Code 200 succeeds, 401 goes to onFail(401, message),
 * other codes go to onFail(message), and request errors go to onFail with the no-network string.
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
import student.gotoschool.bamboo.api.result.BookListQuestResult;
import student.gotoschool.bamboo.api.result.ClassQuestResult;
import student.gotoschool.bamboo.api.service.ISelf;
import student.gotoschool.bamboo.util.JackSonUtil;

public class SelfBookPresenter extends BasePresenter<ActivityEvent> {
    private String TAG = "SelfBookPresenter";
    /**
     * Used only to load the no-network string resource when a request fails.
     */
    private Context mContext;

    public SelfBookPresenter(Context context, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mContext = context;
    }

    /**
     * Passes the token to the service as given and logs each raw reply under TAG before parsing
     * it.
     */
    @SuppressLint("CheckResult")
    public void getBookList(String token, BookListRequestListener listener) {
        Api.with(ISelf.class)
                .getBookList(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        // If parsing throws, RxJava routes the exception to the error consumer, so
                        // the caller sees the no-network message instead of any server message.
                        BookListQuestResult result = JackSonUtil.toObject(s, BookListQuestResult.class);
                        // Example: code 200 calls onSuccess(BookListQuestResult), code 401 calls
                        // onFail(401, message), and code 500 calls onFail(message).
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
                        // The throwable itself is discarded, so only the fixed no-network string
                        // reaches the listener.
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Sends btId and btoId to getBookClassList; because the reply is parsed as a ClassQuestResult,
     * the listener's ClassQuestResult overload of onSuccess receives it.
     */
    @SuppressLint("CheckResult")
    public void getBookClassList(String btId, String btoId, BookListRequestListener listener) {
        Api.with(ISelf.class)
                .getBookClassList(btId, btoId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        ClassQuestResult result = JackSonUtil.toObject(s, ClassQuestResult.class);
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
                    }
                });
    }


    /**
     * Sends id, page and kind as strings to getList. The reply uses the same BookListQuestResult
     * type as getBookList, so a listener shared by both requests cannot tell from the overload
     * which one answered.
     */
    @SuppressLint("CheckResult")
    public void getList(String id, String page, String kind, BookListRequestListener listener) {
        Api.with(ISelf.class)
                .getList(id, page, kind)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        BookListQuestResult result = JackSonUtil.toObject(s, BookListQuestResult.class);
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
                    }
                });
    }

    /**
     * One listener type covers all three requests; the int onFail only ever receives 401 from this
     * class.
     */
    public interface BookListRequestListener {
        void onSuccess();

        void onSuccess(BookListQuestResult result);

        void onSuccess(ClassQuestResult classResult);

        void onFail(String msg);

        void onFail(int code, String msg);
    }
}
