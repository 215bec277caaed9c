/*
 * Shows the score of a finished task in one of two layouts, chosen from the type extra in both
 * getLayoutId and init, so their defaults must agree. init binds the matching layout and asks
 * ScorePresenter for either the test answers or the read-aloud results. The presenter replies
 * through the matching onSuccess overload or through onFail. The test path computes a percentage
 * and fills a five-column grid whose taps open TaskDetailActivity. The read path keeps its result
 * so the review button can pass it on.
 */
package student.gotoschool.bamboo.ui.self.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.ClickReadModel;
import student.gotoschool.bamboo.api.model.TaskTestModel;
import student.gotoschool.bamboo.api.result.ClickReadQuestResult;
import student.gotoschool.bamboo.api.result.TaskTestRequestResult;
import student.gotoschool.bamboo.databinding.MineSelfScoreActivityBinding;
import student.gotoschool.bamboo.databinding.MineSelfScoreDetailActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.self.adapter.ScoreDeatilAdapter;
import student.gotoschool.bamboo.ui.self.presenter.ScorePresenter;
import student.gotoschool.bamboo.ui.task.view.TaskDetailActivity;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

/**
 * Score of a finished task. Extra "type" 0 is a test: its questions are numbered and marked right
 * or wrong, and a tap reviews that question. Type 1 is a listen-read task, reviewed in
 * SelfLessonTaskActivity's score view.
 */
public class ScoreActivity extends BaseActivity<ViewDataBinding> implements ScorePresenter.ScoreListener {
    /**
     * Any type other than 0 takes the read-aloud path, not only 1.
     */
    private static final int TYPE_TEST = 0;
    private static final int INTENT_SCORE = 4;
    private Context mContext;
    private int mType;
    private String mId;
    private String mTitle;
    private String mClassType;
    /**
     * mLocalResult arrives with the intent and mReadResult comes from the server; the review
     * button forwards them as result2 and result.
     */
    private ClickReadQuestResult mLocalResult;
    private ClickReadQuestResult mReadResult;
    private MineSelfScoreActivityBinding mReadBinding;
    private MineSelfScoreDetailActivityBinding mTestBinding;

    @Override
    public int getLayoutId() {
        // The layout depends on the task type, so the extras are read before binding.
        return getIntent().getIntExtra("type", TYPE_TEST) == TYPE_TEST
                ? R.layout.mine_self_score_detail_activity : R.layout.mine_self_score_activity;
    }

    @Override
    public void init() {
        mContext = this;
        Bundle extras = getIntent().getExtras();
        mType = extras.getInt("type", TYPE_TEST);
        mId = extras.getString("id");
        mTitle = extras.getString("title");
        // Defaults to "0" and is passed both to the read request and, as the type extra, to the
        // review screen.
        mClassType = extras.getString("classtype", "0");
        mLocalResult = extras.getParcelable("result");
        ScorePresenter presenter = new ScorePresenter(mContext, this);
        Toolbar toolbar;
        if (mType == TYPE_TEST) {
            mTestBinding = (MineSelfScoreDetailActivityBinding) getBinding();
            mTestBinding.tvTitle.setText(mTitle);
            mTestBinding.recy.setLayoutManager(new GridLayoutManager(mContext, 5));
            toolbar = mTestBinding.toolbar;
            presenter.getScoreList(AppUtils.getId(mContext), mId, this);
        } else {
            mReadBinding = (MineSelfScoreActivityBinding) getBinding();
            mReadBinding.tvTitle.setText(mTitle);
            // A score passed in is shown at once, and onSuccess for read results keeps it instead
            // of computing one.
            if (extras.get("score") != null) {
                mReadBinding.tvScore.setText(String.valueOf(extras.get("score")));
            }
            mReadBinding.tvReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until onSuccess has stored the read results.
                    if (mReadResult != null) {
                        Intent intent = new Intent(mContext, SelfLessonTaskActivity.class);
                        intent.putExtra("intent", INTENT_SCORE);
                        intent.putExtra("result", mReadResult);
                        intent.putExtra("result2", mLocalResult);
                        intent.putExtra("type", mClassType);
                        intent.putExtra("id", mId);
                        intent.putExtra("title", mTitle);
                        startActivity(intent);
                    }
                }
            });
            toolbar = mReadBinding.toolbar;
            presenter.getScoreReadList(AppUtils.getId(mContext), mId, mClassType, this);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every callback except onFail(int, String) hides this again; that one closes the screen
        // instead.
        setLoadingVisible(true);
    }

    @Override
    public void onSuccess(TaskTestRequestResult result) {
        setLoadingVisible(false);
        // A question counts as right only when isRight is the string "1"; any other value,
        // including null, counts as wrong.
        int right = 0;
        for (TaskTestModel model : result.getList()) {
            if ("1".equals(model.getIsRight())) {
                right++;
            }
        }
        int count = result.getList().size();
        // The percentage is rounded: 7 right of 9 gives 700 / 9 = 77.8, shown as 78. With no
        // questions the score is 0 rather than a division by zero.
        mTestBinding.tvScore.setText(String.valueOf(count == 0 ? 0 : Math.round(right * 100f / count)));
        mTestBinding.tvRight.setText("答对" + right + "题，共" + count + "题");
        final ScoreDeatilAdapter adapter = new ScoreDeatilAdapter(mContext, result.getList());
        adapter.setListener(new ScoreDeatilAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // The tapped cell is marked and the grid redrawn before TaskDetailActivity opens
                // at that position.
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(mContext, TaskDetailActivity.class);
                intent.putExtra("intent", INTENT_SCORE);
                intent.putExtra("id", mId);
                intent.putExtra("title", mTitle);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        mTestBinding.recy.setAdapter(adapter);
    }

    @Override
    public void onSuccess(ClickReadQuestResult result) {
        setLoadingVisible(false);
        mReadResult = result;
        if (getIntent().getExtras().get("score") != null) {
            return;
        }
        // Opened from a task list: the score is the mean of the graded sentences.
        int sum = 0;
        int count = 0;
        // Every answer on every page counts equally, so a page with more sentences weighs more.
        // For example, scores 80 and 90 on one page and 70 on another give 240 / 3 = 80.
        for (ClickReadModel page : result.getList()) {
            for (ClickReadModel.Answer answer : page.getAnswer()) {
                sum += answer.getScore();
                count++;
            }
        }
        // Float division keeps the fraction before rounding: 250 / 3 is 83.33, shown as 83. With
        // no answers the score is 0.
        mReadBinding.tvScore.setText(String.valueOf(count == 0 ? 0 : Math.round((float) sum / count)));
    }

    @Override
    public void onFail(String msg) {
        // A failed request only hides the loading state and shows the message; the screen stays
        // open with whatever it already shows.
        setLoadingVisible(false);
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void onFail(int code, String msg) {
        // Follows the same lost-login steps as LessonDetailListActivity: post AppExit, blank the
        // stored token, id and avatar, then open login with exit set and close.
        ToastUtil.show(mContext, msg);
        AppExit appExit = new AppExit();
        appExit.setExit(false);
        appExit.setLogin(true);
        EventBus.getDefault().post(appExit);
        SharedPreferencesHelper helper = new SharedPreferencesHelper(mContext);
        helper.put("token", "");
        helper.put("id", "");
        helper.put("avatar", "");
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        finish();
    }
}
