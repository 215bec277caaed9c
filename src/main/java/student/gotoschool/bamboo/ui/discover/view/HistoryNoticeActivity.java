/*
 * Lists the user's campus notices and opens a detail screen for the one tapped. init sets up the
 * back button and requests notices by the stored user id. Everything else, including the list, the
 * refresh header and the click handler, is set up in onSuccess. The refresh and load-more handlers
 * only stop their own spinner and request nothing, so the list stays as first loaded.
 */
package student.gotoschool.bamboo.ui.discover.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.Notice;
import student.gotoschool.bamboo.api.result.NoticeResult;
import student.gotoschool.bamboo.databinding.MainDiscoverHistoryNoticeActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.discover.adapter.NoticeHistoryAdapter;
import student.gotoschool.bamboo.ui.discover.presenter.HistoryNoticePresenter;
import student.gotoschool.bamboo.ui.discover.vm.NoticeVm;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;
import student.gotoschool.bamboo.widget.refresh.QSXBezierCircleHeader;

/**
 * 校园通历史界面
 */
public class HistoryNoticeActivity extends
        BaseActivity<MainDiscoverHistoryNoticeActivityBinding> implements
        HistoryNoticePresenter.NoticeListener {

    private MainDiscoverHistoryNoticeActivityBinding mBinding;
    private NoticeHistoryAdapter mAdapter;
    private Context mContext;
    private HistoryNoticePresenter mPresenter;

    @Override
    public void init() {
        mContext = this;
        mBinding = getBinding();
        mPresenter = new HistoryNoticePresenter(mContext, this);
        // The toolbar's back works whether or not the notices arrive.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Notices are loaded once. The list and the refresh handlers are only wired up when this
        // call succeeds.
        mPresenter.getNotices(AppUtils.getId(mContext), this);
    }

    @Override
    public void onSuccess(NoticeResult result) {
        // The adapter is built directly from the returned list. This is the only place the list
        // gets an adapter or layout manager.
        mAdapter = new NoticeHistoryAdapter(result.getList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recy.setLayoutManager(layoutManager);
        mBinding.recy.setAdapter(mAdapter);
        mBinding.refresh.setRefreshHeader(new QSXBezierCircleHeader(mContext));
        // No paging here. Load-more ends at once without a request, and a pull-down does the same.
        mBinding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mBinding.refresh.finishLoadMore();
            }
        });
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mBinding.refresh.finishRefresh();
            }
        });
        // A tapped Notice is wrapped in a NoticeVm under the "notice" key, the same extra the
        // discover screen sends and NoticeDetailActivity reads.
        mAdapter.setListener(new NoticeHistoryAdapter.OnItemClickListener() {
            @Override
            public void click(int position, Notice notice) {
                Intent intent = new Intent(mContext, NoticeDetailActivity.class);
                intent.putExtra("notice", new NoticeVm(notice));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFail(String msg) {
        // Unlike the discover fragment, every failure here is shown.
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(this, msg);
        AppExit exit = new AppExit();
        exit.setExit(false);
        exit.setLogin(true);
        EventBus.getDefault().post(exit);
        SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
        helper.put("token", "");
        helper.put("id", "");
        helper.put("avatar", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_discover_history_notice_activity;
    }
}
