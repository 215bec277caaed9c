/*
 * Presents one test's questions as horizontally snapping pages, either for answering and
 * submitting or, when the "intent" extra equals INTENT_SCORE, for reviewing a scored attempt. init
 * picks the presenter request for the mode and wires the buttons. The presenter replies through
 * the TaskDetailListener callbacks: the test result builds the adapter and pager, and the plain
 * result handles a submission. mCurrentIndex is shared by the next and previous buttons and by the
 * scroll listener, which resets it to the settled page and relabels the buttons. The adapter holds
 * a media player that scrolling resets and leaving the screen releases.
 */
package student.gotoschool.bamboo.ui.task.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.RequestResult;
import student.gotoschool.bamboo.api.result.TaskTestRequestResult;
import student.gotoschool.bamboo.databinding.MainTaskDetailActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.self.view.ScoreActivity;
import student.gotoschool.bamboo.ui.task.adapter.TaskDetailAdapter;
import student.gotoschool.bamboo.ui.task.presenter.TaskDetailPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class TaskDetailActivity extends BaseActivity<MainTaskDetailActivityBinding> implements TaskDetailPresenter.TaskDetailListener {

    private final String TAG = "TaskDetailActivity";
    private MainTaskDetailActivityBinding mBinding;
    private Context mContext;
    private String mTestId;
    private TaskDetailAdapter mAdapter;

    private int mIntentType;

    /**
     * INTENT_SCORE is the "intent" value that turns on review mode. POSITION is passed to
     * ScoreActivity as its "position" extra.
     */
    private final String INTENT_POSITION="position";
    private final int POSITION=1;
    private final int INTENT_SCORE=4;

    TaskDetailPresenter mPresenter;
    private TaskDetailPresenter.TaskDetailListener mListener;

    /**
     * Index of the current page; it starts from the "position" extra, so the pager can open on a
     * chosen question.
     */
    private int mCurrentIndex=0;
    private boolean mReviewMode=false;
    private String mTitle;


    @Override
    public void init() {
        mBinding = getBinding();
        mContext = this;
        // Kept so that the submit call inside the anonymous click listener can pass this activity,
        // since this there means the listener object.
        mListener=this;
        mPresenter = new TaskDetailPresenter(TaskDetailActivity.this, this);
        Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
            mIntentType=extras.getInt("intent");
            mTestId = extras.getString("id");
            mTitle = extras.getString("title");
            mCurrentIndex = extras.getInt("position");
            if(mIntentType==INTENT_SCORE)
            {
                mReviewMode=true;
            }
        }
        if (mReviewMode) {
            // Review mode fetches the user's scored answers for the test; answer mode fetches the
            // questions.
            mPresenter.getScoreList(AppUtils.getId(mContext), mTestId, this);
        } else {
            mPresenter.getTaskDetail(mTestId, this);
        }

        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the test has loaded there is no page to go to.
                if (mAdapter == null) {
                    return;
                }
                mBinding.tvLast.setVisibility(View.VISIBLE);
                // With 5 pages, taps at indices 0 to 3 move forward one page; at index 4, in
                // answer mode only, the tap submits.
                if (mCurrentIndex < mAdapter.getItemCount() - 1) {
                    mBinding.recy.smoothScrollToPosition(++mCurrentIndex);
                } else if (!mReviewMode && mCurrentIndex == mAdapter.getItemCount() - 1) {
                    // The adapter's map holds the answers chosen so far. Its size must match the
                    // question count, so 5 questions with 4 answers give a toast and no
                    // submission.
                    if (mAdapter.getData().size() != mAdapter.getMap().size()) {

                        Log.e(TAG, "data size=" + mAdapter.getData().size() + "map size:" + mAdapter.getMap().size());
                        ToastUtil.show(mContext, "答完所有题才可以提交");
                        return;
                    }
                    // Sends the answer map as a JSON string, together with the current system time
                    // as text.
                    mPresenter.submitTask(mTestId, "" + AppUtils.getSystemTime(), JackSonUtil.getJsonString(mAdapter.getMap()), mListener);
                }

            }
        });


        mBinding.recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement stops a playing clip by resetting the player.
                if (mAdapter != null && mAdapter.getMediaPlayer() != null) {
                    if (mAdapter.getMediaPlayer().isPlaying()) {
                        mAdapter.getMediaPlayer().reset();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page change forgets the option clip last started, so an option of the new
                // page starts its own clip even while another clip still plays.
                if (mAdapter != null) {
                    mAdapter.reSetCurrentSelection();
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The index follows the page that settles, not the button presses, so swipes keep
                // it correct as well.
                mCurrentIndex = layoutManager.findFirstVisibleItemPosition();
                if (mCurrentIndex == 0) {
                    mBinding.tvLast.setVisibility(View.GONE);
                } else {
                    mBinding.tvLast.setVisibility(View.VISIBLE);
                }

                // In review mode the last page shows an empty next label. In answer mode it shows
                // the submit label, and on the other pages the next label comes back only if the
                // button held the submit label or nothing.
                if(mReviewMode)
                {
                    if(mCurrentIndex==mAdapter.getItemCount()-1)
                    {
                        mBinding.tvNext.setText("");
                    }else
                    {
                        mBinding.tvNext.setText("下一题");
                    }
                }else {
                    if (mCurrentIndex == mAdapter.getItemCount() - 1) {
                        mBinding.tvNext.setText("提交");
                    } else {
                        if (mBinding.tvNext.getText().toString().equals("提交")
                                || mBinding.tvNext.getText().toString().equals("")) {

                            mBinding.tvNext.setText("下一题");
                        }
                    }
                }
            }
        });


        mBinding.tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentIndex > 0) {
                    // Decrements before scrolling; at index 0 the tap does nothing.
                    mBinding.recy.smoothScrollToPosition(--mCurrentIndex);
                }
            }
        });

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is stopped and released before the screen closes.
                if(mAdapter!=null)
                {
                    if(mAdapter.getMediaPlayer()!=null)
                    {
                        mAdapter.getMediaPlayer().stop();
                        mAdapter.getMediaPlayer().release();
                    }
                }
                finish();
            }
        });
    }

    @Override
    public void onSuccess(TaskTestRequestResult requestResult) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(TaskDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        PagerSnapHelper snapHelper = new PagerSnapHelper();

        // The adapter is created only here, which is why the handlers check it for null until the
        // test arrives.
        mAdapter = new TaskDetailAdapter(mContext,mReviewMode, requestResult.getList());
        mBinding.recy.setLayoutManager(layoutManager);
        mBinding.recy.setAdapter(mAdapter);
        // Opens on the page from the "position" extra, and hides the previous button when that is
        // the first page.
        mBinding.recy.scrollToPosition(mCurrentIndex);
        if(mCurrentIndex==0)
        {
            mBinding.tvLast.setVisibility(View.GONE);
        }
        // PagerSnapHelper makes each fling settle on exactly one page.
        snapHelper.attachToRecyclerView(mBinding.recy);
    }

    @Override
    public void onSuccess(RequestResult requestResult) {
        ToastUtil.show(mContext, requestResult.getMessage());
        // A code of 200 means the submission was accepted. ScoreActivity is then opened for this
        // test with the title, type 0 and POSITION, and this screen finishes, so back does not
        // return to the submitted test.
        if (requestResult.getCode() == 200) {
            Intent intent = new Intent(this, ScoreActivity.class);
            intent.putExtra("position", POSITION);
            intent.putExtra("title", mTitle);
            intent.putExtra("type", 0);
            intent.putExtra("id", mTestId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFail(String message) {
        // A failure without a code only shows its message.
        ToastUtil.show(mContext, message);
    }



    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(TaskDetailActivity.this, msg);
        AppExit appExit = new AppExit();
        appExit.setExit(false);
        appExit.setLogin(true);
        EventBus.getDefault().post(appExit);
        SharedPreferencesHelper helper = new SharedPreferencesHelper(TaskDetailActivity.this);
        helper.put("token", "");
        helper.put("id", "");
        helper.put("avatar", "");

        Intent intent = new Intent(TaskDetailActivity.this, LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        finish();
    }




    /**
     * However the screen is left, the adapter's player is released with it.
     */
    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter.getMediaPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_task_detail_activity;
    }


}
