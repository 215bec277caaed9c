/*
 * Loads notices and paged news for a fragment and uploads a voice answer, reporting results
 * through NoticeListener. Each request runs on the io scheduler, is bound through until to
 * FragmentEvent.DESTROY, and is handled on the main thread after JackSonUtil parses the string
 * reply. Replies are sorted by code: 200 means success, 401 is handled apart, and any other code
 * passes the server message to onFail. Network and parse errors give the no-network string, which
 * is the only thing the Context field is used to look up.
 */
package student.gotoschool.bamboo.ui.discover.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import student.gotoschool.bamboo.BasePresenter;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.NewsRequestResult;
import student.gotoschool.bamboo.api.result.NoticeResult;
import student.gotoschool.bamboo.api.service.IDiscover;
import student.gotoschool.bamboo.api.service.INews;
import student.gotoschool.bamboo.api.service.ITaskOnLine;
import student.gotoschool.bamboo.util.JackSonUtil;

public class DiscoverPresenter extends BasePresenter<FragmentEvent> {

	private String TAG = "DiscoverPresenter";

	private Context mContext;

	public DiscoverPresenter(Context context, LifecycleProvider<FragmentEvent> provider) {
		super(provider);
		mContext = context;
	}

	/**
	 * A 200 reply whose list is null or empty counts as a failure with a fixed no-notices message,
	 * so onSuccess always receives at least one notice. A 401 reply calls no listener method at
	 * all, so the caller gets no answer for it.
	 */
	@SuppressLint("CheckResult")
	public void getNotices(String id, final NoticeListener listener) {

		Api.with(IDiscover.class)
				.getNotices(id)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(super.<String>until(FragmentEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) throws Exception {
						NoticeResult result = JackSonUtil.toObject(s, NoticeResult.class);
						// The null check comes first, so getList().size() is never called on null.
						if (result.getCode()==200) {
							if (result.getList() != null&&result.getList().size()!=0){
								listener.onSuccess(result);
							}else {
								listener.onFail("暂时没有通知！");
							}
						}else if (result.getCode()!=401) {
                            listener.onFail(result.getMessage());
                        }

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) throws Exception {
						Log.e(TAG, String.valueOf(e.getMessage()));
						listener.onFail(mContext.getString(R.string.module_no_network));
					}
				});


	}
	/**
	 * Requests the page, sent as a string. refreshType is returned unchanged with a success, a
	 * non-401 server failure or a network error, so the caller can match the reply to its request.
	 */
	@SuppressLint("CheckResult")
	public void getNews(int page, final NoticeListener listener, final int refreshType) {

		// page+"" turns the int into its decimal string, so 2 becomes "2".
		Api.with(INews.class)
				.getNews(page+"")
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(super.<String>until(FragmentEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String response) throws Exception {
						NewsRequestResult result = JackSonUtil.toObject(response, NewsRequestResult.class);
                        // The log runs after parsing, so a reply that fails to parse is not logged
                        // here; it goes straight to the error consumer.
                        Log.e(TAG,response);
						if (result.getCode()==200) {

							listener.onSuccess(result,refreshType);
						}else if(result.getCode()==401){
                            // This overload has no refreshType, so a 401 cannot be tied to a request.
                            listener.onFail(401,result.getMessage());

                        }else {
							listener.onFail(result.getMessage(),refreshType);
						}

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable e) throws Exception {
						Log.e(TAG, String.valueOf(e.getMessage()));
						// A network or parse error carries refreshType too, so the spinner stops.
						listener.onFail(mContext.getString(R.string.module_no_network), refreshType);
					}
				});


	}

    /**
     * Uploads a voice part with "1" as the task id and questionId in the slot that
     * DiscoverActivityPresenter fills with courseId. It takes no listener, so the reply and any
     * error are only logged.
     */
    @SuppressLint("CheckResult")
    public void saveAudio(String userId, String questionId, int time, MultipartBody.Part part) {
		Api.with(ITaskOnLine.class)
				.saveVoice(userId, "1",questionId,time,part)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.compose(super.<String>until(FragmentEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String response) throws Exception {
                        Log.e(TAG,response);

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						Log.e(TAG, String.valueOf(throwable.getMessage()));

					}
				});

    }

    /**
     * onFail(String) is for getNotice's network errors and empty notices, onFail(int, String) is
     * for 401, and the refreshType overloads are for getNews, network errors included.
     */
    public interface NoticeListener {

        void onFail(String errorMsg);
        void onFail(int code,String errorMsg);
        void onFail(String errorMsg,int refreshType);

        void onSuccess(NoticeResult result);
        void onSuccess(NewsRequestResult result,int refreshType);
    }
}
