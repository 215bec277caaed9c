/*
 * Shows campus news in a pull-to-refresh list, with the newest campus notice above it. init sets
 * up the list, refresh header and click handlers, then asks DiscoverPresenter for notices and
 * starts an automatic refresh that fetches news page 1. The presenter answers through this
 * fragment's NoticeListener methods. The refreshType given to getNews comes back in onSuccess or
 * onFail, which use it to stop the right spinner and to either replace or extend the list.
 * mCurrentPage and mTotalNum are shared between the load-more handler and those callbacks.
 */
package student.gotoschool.bamboo.ui.discover.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseFragment;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.NewsRequestResult;
import student.gotoschool.bamboo.api.result.NoticeResult;
import student.gotoschool.bamboo.databinding.MainDiscoverFragmentBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.discover.adapter.DiscoverAdapter;
import student.gotoschool.bamboo.ui.discover.presenter.DiscoverPresenter;
import student.gotoschool.bamboo.ui.discover.vm.NoticeVm;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;
import student.gotoschool.bamboo.widget.refresh.QSXBezierCircleHeader;

/**
 * 发现 fragment
 */
public class DiscoverFragment extends
        BaseFragment<MainDiscoverFragmentBinding> implements DiscoverPresenter.NoticeListener {

    private String TAG = "DiscoverFragment";

    /**
     * mCurrentPage is the last page asked for and mTotalNum is the page count from the latest news
     * response. With both at 1, a load-more before any response reports that no more data remains.
     */
    private int
            mCurrentPage = 1,
            mTotalNum = 1;
    /**
     * These tags travel through getNews and back into onSuccess or onFail, so a callback knows
     * whether a pull-down or a load-more started the request.
     */
    final int REFRESH_LOAD_MORE = 1;
    final int REFRESH_REFRESH = 2;

    private MainDiscoverFragmentBinding mBinding;

    private NoticeVm mNoticeVm;

    private DiscoverAdapter mAdapter;

    private DiscoverPresenter.NoticeListener mListener;

    private DiscoverPresenter mPresenter;


    /**
     * Set to false by the first onFail(String), so only that first message is shown as a toast.
     */
    private boolean mToast = true;

    private Context mContext;


    @Override
    public void init() {
        mContext = getContext();
        mBinding = getBinding();
        // Kept so the anonymous refresh listeners can pass the fragment itself, because inside
        // them this is the listener object.
        mListener = this;
        mPresenter = new DiscoverPresenter(getContext(), this);
        //设置recyclerview的样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recy.setLayoutManager(layoutManager);
        //增加刷新的样式
        mBinding.refresh.setRefreshHeader(new QSXBezierCircleHeader(mContext));
        //设置刷新事件
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, so later load-more requests count up from
                // there.
                mCurrentPage = 1;
                mPresenter.getNews(mCurrentPage, mListener, REFRESH_REFRESH);
            }
        });
        //设置加载事件
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With mTotalNum 3, load-more fetches pages 2 and 3. At page 3 the condition fails
                // and the footer shows that all content is loaded.
                if (mCurrentPage < mTotalNum) {
                    mCurrentPage++;
                    mPresenter.getNews(mCurrentPage, mListener, REFRESH_LOAD_MORE);
                } else {
                    //设置提示全部内容加载完成
                    mBinding.refresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
        //校园通点击事件
        mBinding.llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到校园通历史页面
                Intent intent = new Intent(mContext, HistoryNoticeActivity.class);
                startActivity(intent);
            }
        });
        //最新一条校园通点击事件
        mBinding.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到校园通详情页面
                Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                // mNoticeVm is only set in onSuccess(NoticeResult), so a tap before notices arrive
                // sends a null extra. NoticeDetailActivity reads it back under the same "notice"
                // key.
                intent.putExtra("notice", mNoticeVm);
                startActivity(intent);
            }
        });
        //加载校园通
        mPresenter.getNotices(AppUtils.getId(mContext), this);
        //加载校园新闻
        mBinding.refresh.autoRefresh();
    }

    @Override
    public void onSuccess(NoticeResult result) {
        //显示校园通
        mNoticeVm = new NoticeVm(result.getList().get(0));
        mBinding.setVm(mNoticeVm);
    }

    @Override
    public void onSuccess(NewsRequestResult result, int refreshType) {
        // Updated on every news response, so the load-more check uses the latest total.
        mTotalNum = result.getResult().getTotalNum();
        Log.e(TAG, result.toString());
        switch (refreshType) {
            case REFRESH_LOAD_MORE:
                mBinding.refresh.finishLoadMore();
                mAdapter.addList(result.getResult().getList());
                mAdapter.notifyDataSetChanged();
                break;
            case REFRESH_REFRESH:
                mBinding.refresh.finishRefresh();
                // The adapter is built on the first refresh. Later refreshes empty it and refill
                // it with page 1 instead of making a new one.
                if (mAdapter == null) {
                    mAdapter = new DiscoverAdapter(mContext, result.getResult().getList());
                } else {
                    mAdapter.clearList();
                    mAdapter.addList(result.getResult().getList());
                }
                mAdapter.notifyDataSetChanged();
                mBinding.recy.setAdapter(mAdapter);
                // The tip shows while page 1 comes back empty.
                if (mAdapter.getItemCount() == 0) {
                    mBinding.tvTip.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvTip.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onFail(String msg) {
        if (mToast) {
            ToastUtil.show(getContext(), msg);
        }
        mToast = false;
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(getContext(), msg);
        AppExit exit = new AppExit();
        exit.setExit(false);
        exit.setLogin(true);
        EventBus.getDefault().post(exit);
        SharedPreferencesHelper helper = new SharedPreferencesHelper(getContext());
        helper.put("token", "");
        helper.put("id", "");
        helper.put("avatar", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }

    @Override
    public void onFail(String msg, int refreshType) {
        switch (refreshType) {
            case REFRESH_LOAD_MORE:
                mBinding.refresh.finishLoadMore();
                // The failed page is asked for again by the next load-more.
                mCurrentPage--;
                break;
            case REFRESH_REFRESH:
                mBinding.refresh.finishRefresh();
                break;
        }
        // Unlike onFail(String), paged failures always show their message.
        ToastUtil.show(mContext, msg);
    }

    @Override
    public int getLayout() {
        return R.layout.main_discover_fragment;
    }
}
