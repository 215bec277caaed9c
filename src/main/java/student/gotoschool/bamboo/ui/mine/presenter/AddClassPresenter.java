/*
 * Sends a user ID and a code to the class service's addClass call and passes the outcome to a
 * ClassListener. The request runs on an IO thread, is bound to the activity's DESTROY event
 * through the base presenter's until, and delivers its result on the main thread.
 */
package student.gotoschool.bamboo.ui.mine.presenter;

import android.annotation.SuppressLint;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.service.IClass;

public class AddClassPresenter extends BasePresenter<ActivityEvent> {
    public AddClassPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    /**
     * The body is handed over unparsed, so an error reported inside the response still reaches
     * onSuccess. Only errors in the stream itself reach onFail.
     */
    @SuppressLint("CheckResult")
    public void addClass(String userId, String code, final ClassListener listener){
        Api.with(IClass.class)
                .addClass(userId,code)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(super.<String>until(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        listener.onSuccess(string);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // getMessage can be null for some throwables, and that null is passed
                        // straight to the listener.
                        listener.onFail(e.getMessage());
                    }
                });
    }

    public interface ClassListener{
        void onSuccess(String info);
        void onFail(String msg);
    }
}
