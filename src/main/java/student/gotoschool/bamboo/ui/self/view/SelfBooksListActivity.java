/*
 * Shows a three-column grid of books for one id, with the id and screen title both read from the
 * launching Intent. init picks one of two loading paths by title. For the school-book title it
 * first asks the presenter for a class list, then loads books for the first class, and lets the
 * user pick another class from a collapsible list under the title. Any other title loads the book
 * list directly. Presenter results come back through the overloaded onSuccess and onFail
 * callbacks, which hide the progress bar and fill the shared book adapter, while a coded failure
 * clears the stored login.
 */
package student.gotoschool.bamboo.ui.self.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.BookListQuestResult;
import student.gotoschool.bamboo.api.result.ClassQuestResult;
import student.gotoschool.bamboo.databinding.MainSeftBooksListActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.dialog.GuideSelfBookDialogFragment;
import student.gotoschool.bamboo.ui.self.adapter.LessonAdapter;
import student.gotoschool.bamboo.ui.self.adapter.SelfBookAdapter;
import student.gotoschool.bamboo.ui.self.presenter.SelfBookPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;
import student.gotoschool.bamboo.widget.refresh.QSXBezierCircleHeader;

/**
 * Acts as both the title's click listener and the presenter's callback target, so every request
 * result from this screen lands in the onSuccess and onFail overloads below.
 */
public class SelfBooksListActivity extends BaseActivity<MainSeftBooksListActivityBinding> implements View.OnClickListener, SelfBookPresenter.BookListRequestListener {

    /**
     * ID
     */
    private String mId;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * Binding
     */
    private MainSeftBooksListActivityBinding mBinding;
    /**
     * 列表展示Adapter
     */
    private SelfBookAdapter mBookAdapter;
    /**
     * 课程展示Adapter
     */
    private LessonAdapter mAdapter;
    /**
     * 数据请求presenter
     */
    private SelfBookPresenter mPresenter;
    /**
     * Bundle
     */
    private Bundle mBundle;
    /**
     * 展示标题
     */
    private String mTitle = "";
    /** save sharedpreference */
    private SharedPreferencesHelper mHelper;
    /** 学校课本 标记   用于第一次进入界面进行引导 */
    private final String selfGuide = "guide_self_book";

    @Override
    public int getLayoutId() {
        return R.layout.main_seft_books_list_activity;
    }

    @Override
    public void init() {
        mContext = this;
        mBinding = getBinding();
        // With no extras, mId stays null and mTitle stays empty, so the default branch of the
        // title switch runs.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mId = mBundle.getString("id");
            mTitle = mBundle.getString("title");
        }
        mBinding.tvTitle.setText(mTitle);
        mPresenter = new SelfBookPresenter(mContext, this);

        // Three columns per row, scrolling vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recy.setLayoutManager(mLayoutManager);
        mBookAdapter = new SelfBookAdapter(mContext, true);
        mBinding.recy.setAdapter(mBookAdapter);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SmartRefreshLayout mSmartRefreshLayout = findViewById(R.id.smart_layout);
        // Pull-to-refresh and load-more are both switched off, so the header and listener below
        // only take effect if these are re-enabled; the listener just redraws the current books
        // and ends the load-more state.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setRefreshHeader(new QSXBezierCircleHeader(this));
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mBookAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadMore();
            }
        });

        // The title chooses the flow: the school-book title needs a class before books can be
        // listed, so it requests classes first and turns the title into a toggle for the class
        // list.
        switch (mTitle) {
            case "学校课本":
                mBinding.tvArrow.setVisibility(View.VISIBLE);
                mBinding.tvTitle.setOnClickListener(this);
                // The helper is created only in this branch, and onSuccess(ClassQuestResult) reads
                // it for the first-visit guide flag.
                mHelper = new SharedPreferencesHelper(this);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mBinding.recyLesson.setLayoutManager(manager);
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mPresenter.getBookClassList(mId, AppUtils.getId(mContext),this);
                break;

            default:
                mBinding.tvArrow.setVisibility(View.INVISIBLE);
                mBinding.recyLesson.setVisibility(View.GONE);
                mBinding.tvTitle.setOnClickListener(null);
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mPresenter.getBookList(mId,this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                // Each tap on the title flips the class list between visible and gone.
                if (mBinding.recyLesson != null) {
                    if (mBinding.recyLesson.getVisibility() == View.VISIBLE) {
                        mBinding.recyLesson.setVisibility(View.GONE);
                    } else {
                        mBinding.recyLesson.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * The no-argument success callback needs no UI change on this screen.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccess(BookListQuestResult result) {
        mBinding.progressBar.setVisibility(View.GONE);
        // A null or empty list shows the tip view instead of books; the progress bar is hidden in
        // both cases.
        if (result.getList() != null && result.getList().size() != 0) {
            // addAll appends, so switching class clears the adapter first.
            mBinding.tvTip.setVisibility(View.GONE);
            mBookAdapter.addAll(result.getList());
            mBookAdapter.notifyDataSetChanged();
            return;
        }
        mBinding.tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ClassQuestResult result) {
        // The class adapter is rebuilt from scratch on every class-list result.
        mAdapter = new LessonAdapter(mContext, result.getList());
        mBinding.progressBar.setVisibility(View.GONE);
        mAdapter.setListener(new LessonAdapter.ItemClickListener() {
            @Override
            public void onClick(String id, String name) {
                /** 设置点击后的新的名字 */
                mBinding.tvTitle.setText(name);
                mBinding.recyLesson.setVisibility(View.GONE);
                // Clearing before the new request keeps books of the previously chosen class from
                // mixing with the new class's results.
                mBookAdapter.clearAll();
                mBookAdapter.notifyDataSetChanged();
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mPresenter.getList(mId, AppUtils.getId(mContext), id,SelfBooksListActivity.this);
            }
        });
        mBinding.recyLesson.setAdapter(mAdapter);
        // The first class is loaded right away so the grid is filled before the user picks a
        // class.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            mPresenter.getList(mId, AppUtils.getId(mContext), result.getList().get(0).getId(), this);
        }

        // The guide flag defaults to true, so the dialog appears on the first class-list result
        // ever, and storing false stops it from appearing again.
        if ((Boolean) mHelper.getSharedPreference(selfGuide, true)){
            new GuideSelfBookDialogFragment().show(getSupportFragmentManager().beginTransaction(),"guide");
            mHelper.put(selfGuide,false);
        }

    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(mContext, msg);
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(this, msg);
        AppExit exit = new AppExit();
        exit.setExit(false);
        exit.setLogin(true);
        EventBus.getDefault().post(exit);
        final SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
        helper.put("token", "");
        helper.put("id", "");
        helper.put("avatar", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        finish();
    }
}
