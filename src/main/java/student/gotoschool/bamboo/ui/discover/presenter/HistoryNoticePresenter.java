/*
 * Fetches notices for an activity screen and reports them to its own NoticeListener. The request
 * runs on the io scheduler, is bound through until to ActivityEvent.DESTROY, and its string reply
 * is parsed on the main thread. Unlike DiscoverPresenter.getNotices, a 200 reply goes to onSuccess
 * even when its list is empty, and a 401 reaches onFail(int, String) instead of being dropped.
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

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.NoticeResult;
import student.gotoschool.bamboo.api.service.IDiscover;
import student.gotoschool.bamboo.util.JackSonUtil;

public class HistoryNoticePresenter extends BasePresenter<ActivityEvent> {

	private String TAG = "HistoryNoticePresenter";

	private Context mContext;

	public HistoryNoticePresenter(Context context, LifecycleProvider<ActivityEvent> provider) {
		super(provider);
		mContext = context;
	}

	@SuppressLint("CheckResult")
	public void getNotices(String id, final NoticeListener listener) {

		Api.with(IDiscover.class)
				.getNotices(id)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(super.<String>until(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
						NoticeResult result = JackSonUtil.toObject(s, NoticeResult.class);
						if (result.getCode()==200) {
							listener.onSuccess(result);
						}else if(result.getCode()==401){
							listener.onFail(401,result.getMessage());
						}else {
                            listener.onFail(result.getMessage());

                        }
						// This log runs after the listener call, so it records every parsed reply
						// whatever its code. A parse failure skips it and goes to the error
						// consumer.
						Log.e(TAG,result.toString());

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) throws Exception {
						Log.e(TAG, String.valueOf(e.getMessage()));
						// Network and parse errors share the no-network message from resources;
						// the Context is kept only for this lookup.
						listener.onFail(mContext.getString(R.string.module_no_network));
					}
				});


	}
	/**
	 * There are two failure forms: a code-bearing one used only for 401, and a message-only one
	 * for other codes and thrown errors.
	 */
	public interface NoticeListener {

		void onFail(String errorMsg);
        void onFail(int code,String errorMsg);

        void onSuccess(NoticeResult result);
	}
}
