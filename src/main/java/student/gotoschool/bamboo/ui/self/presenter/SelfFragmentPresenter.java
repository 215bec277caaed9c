/*
 * Loads the self-study home data for a fragment: banner images, categories and books, each fetched
 * from the self service and reported through a shared SelfListener. Each request runs on an IO
 * thread and is scoped with the base class's until(FragmentEvent.DESTROY) transformer. Its JSON
 * reply is parsed on the main thread into the type that selects the matching onSuccess overload.
 * Only getBanner forwards a 401 reply to onFail(401, message); the other two give no callback for
 * it.
 */
package student.gotoschool.bamboo.ui.self.presenter;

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
import student.gotoschool.bamboo.api.result.BookQuestRusult;
import student.gotoschool.bamboo.api.result.CategoryQuestResult;
import student.gotoschool.bamboo.api.result.ImageQuestResult;
import student.gotoschool.bamboo.api.service.ISelf;
import student.gotoschool.bamboo.util.JackSonUtil;

public class SelfFragmentPresenter extends BasePresenter<FragmentEvent> {
    private String TAG = "SelfFragmentPresenter";
    /**
     * Used only for the no-network string resource in the error consumers.
     */
    private Context mContext;

    /**
     * The provider is a raw type, so nothing at compile time ties it to FragmentEvent; the
     * until(FragmentEvent.DESTROY) scoping below relies on it emitting fragment events.
     */
    public SelfFragmentPresenter(Context context, LifecycleProvider lifecycleProvider) {
        super(lifecycleProvider);
        mContext = context;
    }

    /**
     * Parses the reply as ImageQuestResult; code 200 calls onSuccess(ImageQuestResult), 401 calls
     * onFail(401, message), and any other code calls onFail(message).
     */
    @SuppressLint("CheckResult")
    public void getBanner(final SelfListener listener) {
        Api.with(ISelf.class)
                .getBanner()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        // A parse exception here is routed by RxJava to the error consumer and
                        // reaches the listener as the no-network message.
                        ImageQuestResult result = JackSonUtil.toObject(s, ImageQuestResult.class);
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
                        // Request errors carry no detail to the listener, only the fixed
                        // no-network string.
                        listener.onFail(mContext.getString(R.string.module_no_network));
                    }
                });
    }

    /**
     * Same flow as getBanner, but the reply is parsed as CategoryQuestResult and a 401 reply is
     * handled differently.
     */
    @SuppressLint("CheckResult")
    public void getCategory(final SelfListener listener) {
        Api.with(ISelf.class)
                .getCategory()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        CategoryQuestResult result = JackSonUtil.toObject(s, CategoryQuestResult.class);
                        // Example: code 200 calls onSuccess(CategoryQuestResult) and code 500
                        // calls onFail(message), while code 401 reaches neither callback, so the
                        // listener hears nothing for that reply.
                        if (result.getCode() == 200) {
                            listener.onSuccess(result);
                        } else if (result.getCode() != 401) {
                            // 401 is ignored here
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
     * Same flow with BookQuestRusult; here too a 401 reply produces no callback at all.
     */
    @SuppressLint("CheckResult")
    public void getBook(final SelfListener listener) {
        Api.with(ISelf.class)
                .getBook()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, s);
                        BookQuestRusult rusult = JackSonUtil.toObject(s, BookQuestRusult.class);
                        if (rusult.getCode() == 200) {
                            listener.onSuccess(rusult);
                        } else if (rusult.getCode() != 401) {
                            // 401 is ignored here
                            listener.onFail(rusult.getMessage());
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
     * Implementations need all three onSuccess overloads, and the int onFail is reached only from
     * getBanner with code 401.
     */
    public interface SelfListener {
        void onSuccess(ImageQuestResult result);

        void onSuccess(CategoryQuestResult result);

        void onSuccess(BookQuestRusult rusult);

        void onFail(String msg);

        void onFail(int code, String msg);
    }
}
