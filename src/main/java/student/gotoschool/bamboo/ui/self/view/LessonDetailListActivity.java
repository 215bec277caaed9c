/*
 * Shows one book's details and lessons. init reads the extras, sets up a three-column grid, shows
 * the loading state and asks LessonDetailPresenter for the book using the stored user id. The
 * presenter answers through one of three callbacks. onSuccess fills the header and the grid,
 * onFail(String) shows the tip and a toast, and onFail(int, String) treats the answer as a lost
 * login and sends the user to the login screen.
 */
package student.gotoschool.bamboo.ui.self.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.BookLesson;
import student.gotoschool.bamboo.api.result.BookLessonQuestResult;
import student.gotoschool.bamboo.databinding.MainSelfLessonDetailActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.self.adapter.SelfBookAdapter;
import student.gotoschool.bamboo.ui.self.presenter.LessonDetailPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

/**
 * One book ("id" extra, optional "title"): its cover, title and description, and a grid of its
 * lessons. A lesson opens SelfLessonTaskActivity with type "1".
 */
public class LessonDetailListActivity extends BaseActivity<MainSelfLessonDetailActivityBinding> implements LessonDetailPresenter.LessonListener {

    private MainSelfLessonDetailActivityBinding mBinding;

    private SelfBookAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_self_lesson_detail_activity;
    }

    @Override
    public void init() {
        mBinding = getBinding();
        Bundle bundle = getIntent().getExtras();
        // The extras must be present, since bundle is used without a null check. A missing title
        // leaves the text empty, which onSuccess checks later.
        mBinding.tvTitle.setText(bundle.getString("title", ""));
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The refresh layout only wraps the grid: pull-to-refresh and load-more are both off,
        // because the book is requested once in init.
        mBinding.refresh.setEnableRefresh(false);
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.recy.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recy.setNestedScrollingEnabled(false);
        mAdapter = new SelfBookAdapter(this, false);
        mBinding.recy.setAdapter(mAdapter);

        setLoadingVisible(true);
        new LessonDetailPresenter(this, this).getBookLesson(AppUtils.getId(this), bundle.getString("id"), this);
    }

    @Override
    public void onSuccess(BookLessonQuestResult result) {
        setLoadingVisible(false);
        BookLesson book = result.getModel();
        // Callers from the self tab send no title; the book's own title stands in.
        if (TextUtils.isEmpty(mBinding.tvTitle.getText())) {
            mBinding.tvTitle.setText(book.getTitle());
        }
        mBinding.tvTitle2.setText(book.getTitle());
        mBinding.tvContent.setText(book.getContent());
        Glide.with(this).load(book.getImg()).into(mBinding.ivLesson);
        // A missing or empty lesson list shows the tip and returns before the adapter is touched,
        // so the grid stays empty.
        if (book.getList() == null || book.getList().size() == 0) {
            mBinding.tvTip.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter learns of the new items only through the notify call that follows; without
        // it the grid would keep showing nothing.
        mAdapter.addAll(book.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        setLoadingVisible(false);
        mBinding.tvTip.setVisibility(View.VISIBLE);
        ToastUtil.show(this, msg);
    }

    /**
     * Lost login: the same steps as the other self screens, then this screen closes.
     */
    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(this, msg);
        // The AppExit posted with exit false and login true goes to the other screens subscribed
        // on EventBus. The stored token, id and avatar are then overwritten with empty text.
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
}
