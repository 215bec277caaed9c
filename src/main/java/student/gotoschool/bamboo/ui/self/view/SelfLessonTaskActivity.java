/*
 * Runs one self-study click-read lesson. Each page shows an image with tappable boxes, and each
 * box is tied to an English sentence. The user can play the sentence's original audio, record a
 * reading, have it scored by the speech evaluator SDK and upload it through
 * SelfLessonTaskPresenter. Lesson data comes either from the launch extras or from the presenter's
 * onSuccess callback, and setEvent and setTask then build the page. Page changes send a "page"
 * extra that onNewIntent handles, and a bottom sheet holding the sentence, translation and score
 * gates recording. Scores and upload URLs collect on the shared model objects, the next-step
 * button serializes them page by page and the last page submits them. An intent value of
 * INTENT_SCORE turns the screen into a read-only review of a scored attempt.
 */
package student.gotoschool.bamboo.ui.self.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import student.gotoschool.bamboo.BaseActivity;
import student.gotoschool.bamboo.GlideApp;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.ClickReadModel;
import student.gotoschool.bamboo.api.result.ClickReadQuestResult;
import student.gotoschool.bamboo.api.result.ScoreResult;
import student.gotoschool.bamboo.api.result.VoiceResult;
import student.gotoschool.bamboo.databinding.MainSelfLessonTaskActivityBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.dialog.GuideTaskListenReadDialogFragment;
import student.gotoschool.bamboo.ui.dialog.UpLoadDialogFragment;
import student.gotoschool.bamboo.ui.self.presenter.SelfLessonTaskPresenter;
import student.gotoschool.bamboo.ui.self.vm.FinalResult;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.DimenUtils;
import student.gotoschool.bamboo.util.FileUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;
import student.gotoschool.bamboo.widget.MyScrollView;

/**
 * Annotated so PermissionsDispatcher generates SelfLessonTaskActivityPermissionsDispatcher. That
 * class wraps showRecordAudio in a RECORD_AUDIO check and handles permission results forwarded
 * from onRequestPermissionsResult.
 */
@RuntimePermissions
public class SelfLessonTaskActivity extends BaseActivity<MainSelfLessonTaskActivityBinding> implements SelfLessonTaskPresenter.ClickReadListener {

    private MainSelfLessonTaskActivityBinding mBinding;
    private int mDisplayW;
    /**
     * Created in init and cancelled whenever the user changes sentence or the screen pauses. It is
     * destroyed in onDestroy and must not be used after that.
     */
    private SpeechEvaluator mSpeechEvaluator;
    /**
     * The whole lesson, where the list index is the page number. During the session its answers
     * receive scores, local recording paths and upload URLs, and these are read again when the
     * answers are submitted.
     */
    private ClickReadQuestResult mResult;//数据对象
    /**
     * Read from the "result2" extra. In review mode with a type other than "0", the retry button
     * looks up local recordings in it by page and sentence index.
     */
    private ClickReadQuestResult mLocalResult;//重试数据
    /**
     * When the "intent" extra equals this value, the screen is a review: recording is blocked, the
     * next-step button skips serialization and scores come from the model.
     */
    final private int INTENT_SCORE = 4;//分数对象
    private MediaPlayer mediaPlayer;
    /**
     * Recordings scored so far. It starts from the server count in onSuccess and grows by one in
     * setAnimation, and it is compared with MOST_EVALUATING_NUM only while mTest is false.
     */
    private int mEvaluatingNum;//测评次数
    /**
     * The page currently shown. It is the same object held in mResult's list, so score and URL
     * updates on its answers also show up in mResult.
     */
    private ClickReadModel model;
    private SharedPreferencesHelper mHelper;
    final private int MOST_EVALUATING_NUM = 5;//测评最大次数
    private ImageView mArrow;
    private TextView mEnTextView, mCnTextView;
    private Context mContext;
    private LinearLayout mArrowLayout, mBottomLayout;
    private BottomSheetBehavior behavior;
    private ScrollView mScrollView2;
    private TextView mTvScore;
    private ImageView mIvVip;
    /**
     * Window position of the play button, filled just before the first-run guide is shown and
     * passed to it.
     */
    private int[] mPlayLocation = new int[2];
    private String TAG = "SelfLessonTaskActivity";
    /**
     * Set by a submit attempt that finds unscored sentences. From then on, boxes whose answer
     * score is 0 get the unpracticed background.
     */
    private boolean isSubmit = false;//是否提交
    /**
     * True while the sheet is open far enough to show the sentence controls. setArrow does nothing
     * while it is false.
     */
    private boolean mIsShow = false;//是否打开bottomsheet
    /**
     * One button per answer of the current page, in answer order, so a list index equals an
     * mCurrentButtonPosition value. setTask removes and rebuilds them for each page.
     */
    private ArrayList<Button> mButtons = new ArrayList<>();//button list
    private TextView mTrans;//翻译
    private int mCurrentButtonPosition = 0;//当前题目里第几条
    private String mTitle;
    private String mId;
    private MyScrollView mScrollView;
    private UpLoadDialogFragment mFragment;//加载dialog
    /**
     * True while at least one recording upload has no response yet. The next-step button will not
     * serialize or leave the page while it is set.
     */
    private boolean isLoading = false;//判断是否没有提交完成
    /**
     * Used first in, first out: each upload response or failure removes index 0. Pairing a
     * response with its answer therefore depends on responses arriving in the order the requests
     * were sent.
     */
    private ArrayList<ClickReadModel.Answer> mUploads = new ArrayList<>();//上传中的录音所属的题,按上传顺序
    private SelfLessonTaskPresenter mPresenter;
    private SelfLessonTaskPresenter.ClickReadListener mListener;
    private String mListenRead = "listenRead";//听读引导的存储key
    /**
     * Collects the serialized answers of the current page while next-step builds them. It is
     * emptied after every use, whether or not the page was left.
     */
    private StringBuffer mBuffer = new StringBuffer();//字符串生成器
    private String mType;
    private Boolean mRecord = false;//是否在录音
    private int mCurrentPage = 0;//当前第几道题
    private int mSum = 0;//总共多少页
    private int mIntentType = 0;//传递的信息
    /**
     * Screen positions of the floating center score and the sheet's score label. setAnimation uses
     * their vertical gap, and mScoreLocation is refreshed each time the sheet expands.
     */
    private int[] mLocation = new int[2];
    private int[] mScoreLocation = new int[2];
    /**
     * When true, recording is unlimited and reSet shows the new score; when false, the
     * MOST_EVALUATING_NUM limit applies and the label shows 0. It is true for types other than
     * "1", comes from the server flag for type "1", and is also set on a 204 failure.
     */
    private boolean mTest = false;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        // Created first because setXunF, setLast, setNext and the box handlers only check it for
        // null before use.
        mSpeechEvaluator = SpeechEvaluator.createEvaluator(this, null);
        Bundle bundle = getIntent().getExtras();
        mListener = this;
        mBinding = getBinding();
        // The screen starts in recording mode; review mode below changes the binding flags.
        mBinding.setRecord(true);
        mFragment = UpLoadDialogFragment.newInstance();

        mContext = this;
        if (bundle != null) {
            mTitle = bundle.getString("title", "");
            mId = bundle.getString("id");
            // Type "1" loads lesson detail by user id and takes its evaluation flag from the
            // server. Any other value, including the default "0", uses the click-read endpoint and
            // unlimited evaluation.
            mType = bundle.getString("type", "0");
            Log.e(TAG, "init=======================: " + mType);

            mBinding.tvTitle.setText(mTitle);
            mResult = bundle.getParcelable("result");
            mLocalResult = bundle.getParcelable("result2");
            // mIntentType starts at 0, so the first init always reads "intent" from the extras.
            if (mIntentType == 0) {
                mIntentType = bundle.getInt("intent");

            }
            if (mIntentType == INTENT_SCORE) {

                // Review mode hides ok, shows the score, turns recording off and keeps play
                // usable. The null record listener is replaced further down, so the INTENT_SCORE
                // check inside that later listener is what actually blocks recording.
                mBinding.setOk(false);
                mBinding.setScore(true);
                mBinding.setRecord(false);
                mBinding.ivPlay.setEnabled(true);
                mBinding.ivRecord.setOnClickListener(null);

            }


        }

        // The screen width drives box scaling and the image height computed in setTask.
        mDisplayW = DimenUtils.getDisplayW(mContext);
        mediaPlayer = new MediaPlayer();
        mPresenter = new SelfLessonTaskPresenter(mContext, this);
        mHelper = new SharedPreferencesHelper(this);


        mBottomLayout = findViewById(R.id.bottom_sheet);
        mEnTextView = mBottomLayout.findViewById(R.id.tv_en);
        mCnTextView = mBottomLayout.findViewById(R.id.tv_cn);
        mScrollView = mBottomLayout.findViewById(R.id.sv_en);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //为true时,子控件自己处理OnTouch事件,不交给父控件处理.false,就交给父控件处理.
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_HOVER_ENTER:
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_BUTTON_PRESS:
                    case MotionEvent.ACTION_MOVE:
                        // Stops the bottom sheet from taking the gesture so the sentence text can
                        // scroll. Because the listener returns false, the ScrollView still handles
                        // the event itself.
                        mBottomLayout.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger gives the sheet back its ability to intercept drags.
                        mBottomLayout.requestDisallowInterceptTouchEvent(false);
                        break;
                }


                return false;
            }
        });
        mIvVip = mBottomLayout.findViewById(R.id.iv_vip);

        mTvScore = mBottomLayout.findViewById(R.id.tv_score);
        mTrans = mBottomLayout.findViewById(R.id.tv_trans);
        mArrow = mBottomLayout.findViewById(R.id.tv_arrow);
        mArrowLayout = mBottomLayout.findViewById(R.id.ll_trans);
        // Data passed in the extras is shown at once. Otherwise a loading dialog stays up until
        // the presenter calls onSuccess or onFail.
        if (mResult != null) {
            setEvent(mResult);
        } else {
            if (mType.equals("1")) {
                setLoadingVisible(true);//开启dialog
                mPresenter.getClickLessonReadDetail(AppUtils.getId(mContext), mId, this);
            } else {
                setLoadingVisible(true);//开启dialog
                mPresenter.getClickReadDetail(mId, this);
            }
        }
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page, back leaves the screen. On other pages the current model is
                // stored back at its index, and the previous index is sent in an intent whose
                // "page" extra onNewIntent reads.
                if (mCurrentPage == 0) {
                    finish();
                } else {
                    mResult.getList().set(mCurrentPage, model);
                    mCurrentPage--;
                    Intent intent = new Intent(mContext, SelfLessonTaskActivity.class);
                    intent.putExtra("page", mCurrentPage);
                    startActivity(intent);

                }
            }
        });

        mBinding.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelfLessonTaskActivity.class);
                // Review mode skips serialization and only moves between pages.
                if (mIntentType != INTENT_SCORE) {
                    if (mCurrentPage == 0) {
                        // Serializes this page as "id":"scores;urls". For example, id 7 with
                        // scores 80 and 60 and URLs a and b gives "7":"80,60;a,b". Pages after the
                        // first get a leading comma so the joined pages form one object body.
                        mBuffer.append("\"" + model.getId() + "\"" + ":");
                    } else {
                        mBuffer.append("," + "\"" + model.getId() + "\"" + ":");
                    }
                    for (int i = 0; i < model.getAnswer().size(); i++) {
                        if (i == 0) {
                            mBuffer.append("\"" + model.getAnswer().get(i).getScore());
                        } else {
                            mBuffer.append(model.getAnswer().get(i).getScore());
                        }
                        if (i == model.getAnswer().size() - 1) {
                            for (int j = 0; j < model.getAnswer().size(); j++) {
                                if (j == 0) {
                                    mBuffer.append(";" + model.getAnswer().get(j).getUserSoundsUrl());
                                } else {
                                    mBuffer.append("," + model.getAnswer().get(j).getUserSoundsUrl());
                                }
                            }
                            mBuffer.append("\"");

                        } else {
                            mBuffer.append(",");
                        }

                    }
                    Log.e(TAG, mBuffer.toString());
                    // A pending upload means a URL may still be missing. The upload dialog is
                    // shown, the half-built text is thrown away and the page stays; the whole
                    // string is rebuilt on the next tap.
                    if (isLoading) {
//            有请求没有完成
                        mFragment.showNow(getSupportFragmentManager(), "upload");
                        mBuffer.setLength(0);
                        return;
                    }


//答案存入model
                    model.setInfo(mBuffer.toString());
                    mBuffer.setLength(0);
                }


//下一步

                if (mCurrentPage == mSum - 1) {
                    for (int j = 0; j < mResult.getList().size(); j++) {
                        ClickReadModel clickReadModel = mResult.getList().get(j);
                        for (int i = 0; i < clickReadModel.getAnswer().size(); i++) {
                            if (clickReadModel.getAnswer().get(i).getScore() == 0) {
//                    跳出提示
                                ToastUtil.show(mContext, "做完所有的题才能提交。");
                                // From now on unscored boxes are marked; setTask redraws the
                                // current page so they show the unpracticed background at once.
                                isSubmit = true;
                                setTask(mCurrentPage);
                                return;


                            }
                        }
                    }


                    // Wraps the page texts in braces, e.g. {"7":"80,60;a,b","9":"70;c"}. This
                    // relies on every page having passed through next-step so its info is set.
                    StringBuffer buffer = new StringBuffer();
                    for (int j = 0; j < mResult.getList().size(); j++) {
                        String str = mResult.getList().get(j).getInfo();
                        if (j == 0) {
                            buffer.append("{");
                        }
                        buffer.append(str);
                        if (j == mResult.getList().size() - 1) {
                            buffer.append("}");
                        }

                    }

                    Log.e(TAG, buffer.toString());

                    // Sends the user id, lesson id, submit time, joined answers and type.
                    // onSuccess(ScoreResult) opens the score screen, and the failure callbacks
                    // close the loading state.
                    mPresenter.submitAns(AppUtils.getId(mContext), mId, "" + AppUtils.getSystemTime(), buffer.toString(), mType, mListener);


                } else {
                    // Every page except the last moves forward through onNewIntent with the
                    // incremented index.
                    mCurrentPage++;
                    intent.putExtra("page", mCurrentPage);
                    startActivity(intent);
                }


            }
        });

        // Toggles the Chinese line. When it is hidden it fades in and the arrow flips; when it is
        // visible it is hidden and the arrow restored.
        mTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCnTextView.getVisibility() == View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.main_tran_alpha_anim);
                    mCnTextView.startAnimation(animation);
                    mCnTextView.setVisibility(View.VISIBLE);
                    mArrow.setImageResource(R.mipmap.main_self_task_listen_arrow2);
                } else if (mCnTextView.getVisibility() == View.VISIBLE) {
                    mCnTextView.setVisibility(View.GONE);
                    mArrow.setImageResource(R.mipmap.main_self_task_listen_arrow);
                }
            }
        });
        // Same toggle for the arrow row, so both the label and the row open the translation.
        mArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCnTextView.getVisibility() == View.GONE) {
                    mArrow.setImageResource(R.mipmap.main_self_task_listen_arrow2);
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.main_tran_alpha_anim);
                    mCnTextView.startAnimation(animation);
                    mCnTextView.setVisibility(View.VISIBLE);
                } else if (mCnTextView.getVisibility() == View.VISIBLE) {
                    mCnTextView.setVisibility(View.GONE);
                    mArrow.setImageResource(R.mipmap.main_self_task_listen_arrow);
                }
            }
        });


//            初始化BottomSheetBehavior
        behavior = BottomSheetBehavior.from(mBottomLayout); // 获取到BottomSheetBehavior
        // The sheet starts hidden; the first tap on the record button or a box expands it.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);//默认隐藏bottom
//录音按钮点击事件
        mBinding.ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording needs the sheet fully expanded; a tap in any other state only expands
                // it. While recording, a second tap stops evaluation, and the final score then
                // arrives in onResult.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
//成绩页不能录音
                    if (mIntentType == INTENT_SCORE) {
                        return;
                    }


                    if (!mRecord) {
                        // Goes through the generated dispatcher, so showRecordAudio runs only once
                        // RECORD_AUDIO is granted.
                        SelfLessonTaskActivityPermissionsDispatcher.showRecordAudioWithPermissionCheck(SelfLessonTaskActivity.this);
                    } else {
//            结束测评
                        mSpeechEvaluator.stopEvaluating();

                    }
                } else {
                    behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);//伸展bottom

                }
            }

        });
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            /**
             * Bottom sheet 状态发生改变回调该方法
             */
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {


                switch (newState) {
                    // Dragging shows the sentence controls and then falls through into the
                    // settling case, so both states reset the peek height to 122 dp.
                    case BottomSheetBehavior.STATE_DRAGGING: {

                        setBehaviorInfo();


                    }
                    case BottomSheetBehavior.STATE_SETTLING: {

                        behavior.setPeekHeight(DimenUtils.dip2px(mContext, 122));

                        break;
                    }
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // The label's screen position is captured here because setAnimation flies
                        // the center score toward it.
                        mTvScore.getLocationOnScreen(mScoreLocation);
                        mEnTextView.setVisibility(View.VISIBLE);
                        // Only once opened: the first layout moves a hidden sheet off screen only
                        // while it is hideable.
                        behavior.setHideable(false);
                        break;
                    default:
                        break;
                }
                // Runs on every state change and shows the stored score of the selected sentence,
                // overwriting whatever the label held before.
                mTvScore.setText(model.getAnswer().get(mCurrentButtonPosition).getScore() + "");



            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e(TAG, "" + slideOffset);
                // Between 0.5 and 0.7 nothing changes, so small drags near the middle do not make
                // the controls flicker.
                if (slideOffset < 0.5f) {//条目隐藏（向下滑动）
                    mIsShow = false;
                    mBinding.ivLast.setVisibility(View.INVISIBLE);
                    mBinding.ivNext.setVisibility(View.INVISIBLE);
                    mEnTextView.setVisibility(View.INVISIBLE);
                    mCnTextView.setVisibility(View.GONE);
                    mArrow.setVisibility(View.INVISIBLE);
                    mTrans.setVisibility(View.INVISIBLE);
                } else if (slideOffset > 0.7f) {//条目显示（向上滑动）

                    mIsShow = true;
                    mBinding.ivLast.setVisibility(View.VISIBLE);
                    mBinding.ivNext.setVisibility(View.VISIBLE);
                    setArrow();
                    mEnTextView.setVisibility(View.VISIBLE);
                    mArrow.setVisibility(View.VISIBLE);
                    mTrans.setVisibility(View.VISIBLE);
                    mIvVip.setVisibility(View.GONE);
                    // Applies once the sheet is fully open with the limit used up in limited mode.
                    // Review mode keeps showing the stored score, while task mode shows the VIP
                    // badge and 0.
                    if (mEvaluatingNum >= MOST_EVALUATING_NUM && !mTest && slideOffset == 1.0f) {//测评次数用完并且视图完全显示出来
                        if (mIntentType == INTENT_SCORE) {
                            mTvScore.setText(model.getAnswer().get(mCurrentButtonPosition).getScore() + "");
                            Log.e(TAG, "onSlide: ");
                        } else {
                            mIvVip.setVisibility(View.VISIBLE);
                            mTvScore.setText(0 + "");
                        }
                    }
                }


            }
        });
    }


    /**
     * 缩放动画移动动画
     */
    private void setAnimation(final View view, final float total_score) {
        // Scales the evaluator's total score by 20 and truncates it to an int, so 4.5 becomes 90
        // and 3.25 becomes 65.
        final int score = (int) (total_score * 20);
        final String scoreText = "" + score;
        // The relative path saved in setXunF is resolved against external storage and sent with a
        // 1-based sentence index. The answer is queued in mUploads so the response can attach its
        // URL to it.
        MultipartBody.Part part = FileUtils.getPart(Environment.getExternalStorageDirectory() + model.getAnswer().get(mCurrentButtonPosition).getUserSoundsPath());
        // The count goes up before the limit check below. In limited mode starting from 0, the
        // first four recordings animate and the fifth locks evaluation without animating.
        mEvaluatingNum++;
        mUploads.add(model.getAnswer().get(mCurrentButtonPosition));
        isLoading = true;
        mPresenter.save(AppUtils.getId(mContext), mType, mId, model.getId(), (mCurrentButtonPosition + 1) + "", part, this);//单条声音上传

        // The score is written to the model before the UI changes, so serialization and later
        // sentence switches read it.
        model.getAnswer().get(mCurrentButtonPosition).setScore(score);
        mBinding.tvCenterScore.setText(scoreText);
        mBinding.tvCenterScore.setVisibility(View.VISIBLE);

        // The fly distance is the vertical gap between the center score and the sheet label;
        // positions 900 and 300 give a 600 px move upward. The move starts after 600 ms and lasts
        // 300 ms.
        mBinding.tvCenterScore.getLocationOnScreen(mLocation);
        AnimationSet animationSet = new AnimationSet(true);
        Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.main_task_score_anim);
        animationSet.addAnimation(alphaAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0,
                mScoreLocation[1] - mLocation[1]);
        translateAnimation.setStartOffset(600);
        translateAnimation.setDuration(300);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // After the animation the label is updated, and reaching the limit at this point
                // locks further evaluation.
                reSet(scoreText);
                if (!mTest && mEvaluatingNum >= MOST_EVALUATING_NUM) {
                    setEvaluating();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // In limited mode at or past the limit, the score skips the animation and evaluation is
        // locked at once.
        if (mTest || mEvaluatingNum < MOST_EVALUATING_NUM) {
            view.startAnimation(animationSet);
        } else {
            reSet(scoreText);
            if (mEvaluatingNum >= MOST_EVALUATING_NUM) {
                setEvaluating();
            }
        }
    }


    /**
     * Handles a page change: it stops playback, selects the first sentence, rebuilds the page and
     * sets the next-step label. Extras without "page" give page 0, the default of getInt.
     */
    @Override
    protected void onNewIntent(Intent intent) {//跳页时触发
        super.onNewIntent(intent);
        setLoadingVisible(false);
        if (intent.getExtras() == null) {
            return;
        }

        Log.e(TAG, "onNewIntent" + intent.getExtras().toString());

        mCurrentPage = intent.getExtras().getInt("page");
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        mBinding.ivPlay.setChecked(true);
        mCurrentButtonPosition = 0;
        setTask(mCurrentPage);

        // On the last page, unlimited task mode shows a submit label, while limited task mode and
        // review mode hide the button.
        if (mCurrentPage == mResult.getList().size() - 1) {
            if (mIntentType != INTENT_SCORE) {
                if (mTest) {
                    mBinding.nextStep.setText("提交");
                } else {
                    mBinding.nextStep.setVisibility(View.INVISIBLE);
                }
            } else {
                mBinding.nextStep.setVisibility(View.INVISIBLE);
            }

        } else {
            mBinding.nextStep.setVisibility(View.VISIBLE);
            mBinding.nextStep.setText("下一页");
        }


    }

    /**
     * Shows the first-run guide dialog, pointed at the given horizontal position.
     */
    private void showGuide(int location) {
        GuideTaskListenReadDialogFragment guideTaskListenReadDialogFragment = GuideTaskListenReadDialogFragment.newInstance(location);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        guideTaskListenReadDialogFragment.show(ft, "guide");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (mPlayLocation[0] != 0) {
                return;
            }
        }
    }

    /**
     * 讯飞参数设置
     */
    private void setXunF() {
        // Configures the evaluator for the selected sentence and starts it. The listener's
        // callbacks end each attempt by calling either reSet or setAnimation.
        if (mSpeechEvaluator != null) {
            mSpeechEvaluator.setParameter("language", "en_us");// 设置评测语种
            final String answer = model.getAnswer().get(mCurrentButtonPosition).getEnglish();

            // Value 0 uses the chapter category only for texts of 300 or more characters, values 1
            // and 2 always use it, and any other value sets no category here.
            switch (model.getAnswer().get(mCurrentButtonPosition).getLongOrShort()) {
                case 0:
                    if (answer.length() >= 300) {
                        mSpeechEvaluator.setParameter("category", "read_chapter");
                        Log.e(TAG, "read_chapter");

                    } else {
                        mSpeechEvaluator.setParameter("category", "read_sentence");
                        Log.e(TAG, "read_sentence");

                    }
                    break;
                case 1:
                    mSpeechEvaluator.setParameter("category", "read_chapter");
                    break;
                case 2:
                    mSpeechEvaluator.setParameter("category", "read_chapter");
                    break;
                default:
                    break;
            }
            mSpeechEvaluator.setParameter("result_level", "plain");// 设置结果等级
            mSpeechEvaluator.setParameter("vad_bos", "15000");// 设置语音前端点
            mSpeechEvaluator.setParameter("vad_eos", "180000");// 设置语音后端点
            mSpeechEvaluator.setParameter("audio_format", "wav");// 设置音频格式

            // The file name comes from the current time. The path is stored relative so that
            // playback and upload can both add the storage root later.
            String path = "/swt/" + AppUtils.getSystemTime() + ".wav";
            mSpeechEvaluator.setParameter("ise_audio_path", Environment.getExternalStorageDirectory() + path);// 保存评测音频到sd卡的swt目录
            //设置声音路径
            model.getAnswer().get(mCurrentButtonPosition).setUserSoundsPath(path);


            // The sentence's English is the reference text; the SDK records and scores it
            // asynchronously through the listener.
            mSpeechEvaluator.startEvaluating(answer, null, new EvaluatorListener() {


                @Override
                public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
                    // Only the last result is parsed; earlier partial results just reset the
                    // record button.
                    if (isLast) {
                        FinalResult finalResult = null;
                        try {
                            // A parse failure leaves finalResult null, which leads to the toast
                            // and reset below.
                            finalResult = XmlPull(evaluatorResult.getResultString());//xml解析
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e(TAG, "onResult:" + finalResult);
                        if (finalResult != null) {
                            int ret = finalResult.getRet();
                            // These ret values are accepted as scorable; any other value resets
                            // the screen with a score of 0.
                            switch (ret) {
                                case 0:
                                case 28673:
                                case 28676:
                                case 28680:
                                case 28690:
                                    setAnimation(mBinding.tvCenterScore, finalResult.getTotal_score());//结果展示
                                    break;
                                default:
                                    reSet("0");
                                    break;
                            }
                        } else {
                            ToastUtil.show(mContext, "没有获取到结果,请重录");
                            reSet("0");
                        }

                    } else {
                        reSet("0");
                    }

                }

                @Override
                public void onVolumeChanged(int volume, byte[] data) {//当前音量和数据
                }

                @Override
                public void onBeginOfSpeech() {//录制开始


                }

                @Override
                public void onEndOfSpeech() {


                }

                @Override
                public void onError(SpeechError speechError) {

                    // Errors show the SDK message and put the record button back to idle.
                    ToastUtil.show(mContext, speechError.toString());
                    reSet("0");

                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {
                    Log.e(TAG, "onEvent");
                }

            });
        }
    }


    /**
     * Reads ret and total_score from the first attribute of tags with those names, by position.
     * When a name occurs more than once, the last occurrence wins. A non-numeric value throws, and
     * the caller then treats the result as missing.
     */
    private FinalResult XmlPull(String xmlInfo) throws Exception {
        XmlPullParserFactory factory;
        FinalResult result = new FinalResult();
        // 获取解析工厂
        factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xmlPullParser = factory.newPullParser();
        // 按照字符串流方式开始解析文档
        xmlPullParser.setInput(new StringReader(xmlInfo));
        // 获取第一个事件，就是当前事件状态
        int eventType = xmlPullParser.getEventType();
        String currentTag;
        // 循环判断直到读完跳出循环
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // 获取xml中的节点名称
            currentTag = xmlPullParser.getName();
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (TextUtils.equals("ret", currentTag)) {
                        String ret = xmlPullParser.getAttributeValue(0);//获取该节点的第一个属性
                        result.setRet(Integer.parseInt(ret));

                    }
                    if (TextUtils.equals("total_score", currentTag)) {
                        String total_score = xmlPullParser.getAttributeValue(0);//获取该节点的第一个属性
                        result.setTotal_score(Float.parseFloat(total_score));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
                case XmlPullParser.END_DOCUMENT:

                    return result;
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
        return result;
    }

    /**
     * Ends a recording attempt: it hides the center score, re-enables play and restores the idle
     * record icon. In unlimited mode the label shows the given score; otherwise it shows 0.
     */
    private void reSet(String s) {
        mBinding.tvCenterScore.setVisibility(View.INVISIBLE);
        if (mTest) {
            Log.e(TAG, "reSet: ");
            mTvScore.setText(s);
        } else {
            mTvScore.setText(0 + "");
        }
        mRecord = false;
        mBinding.ivPlay.setEnabled(true);
        Glide.with(mContext).load(R.mipmap.main_self_task_listen_record).into(mBinding.ivRecord);
    }

    /**
     * The same reset without touching the score label, used when an attempt is cancelled by
     * changing sentence.
     */
    private void reSet() {
        mBinding.tvCenterScore.setVisibility(View.INVISIBLE);

        mRecord = false;
        mBinding.ivPlay.setEnabled(true);
        Glide.with(mContext).load(R.mipmap.main_self_task_listen_record).into(mBinding.ivRecord);
    }

    @Override
    public void onSuccess(ClickReadQuestResult result) {
        setLoadingVisible(false);//关闭dialog

        // The evaluation count and, for type "1", the evaluation flag come from the first page
        // only.
        mEvaluatingNum = result.getList().get(0).getEvaluatingNum();//获取测评次数

        if (mType.equals("1")) {
            mTest = result.getList().get(0).getEvaluating() == 1;

            ArrayList<ClickReadModel> list = result.getList();
            // For type "1", every score is set to 0, so this session starts unscored and the
            // submit check requires a new recording for each sentence.
            for (int i = 0; i < list.size(); i++) {
                List<ClickReadModel.Answer> answers = list.get(i).getAnswer();
                if (answers != null && answers.size() > 0) {
                    for (int j = 0; j < answers.size(); j++) {
                        result.getList().get(i).getAnswer().get(j).setScore(0);
                    }
                }
            }
        } else {
            mTest = true;//直接为测试
        }
        // A limit already used up before any recording locks the score label straight away.
        if (!mTest && mEvaluatingNum >= MOST_EVALUATING_NUM) {
            setEvaluating();
        }
        Log.e(TAG, mEvaluatingNum + "");
        this.mResult = result;
        setEvent(mResult);

        //第一次打开引导
        if ((Boolean) mHelper.getSharedPreference(mListenRead, true)) {
            // The guide flag defaults to true and is cleared after the first display, so the guide
            // appears once per install.
            mBinding.ivPlay.getLocationInWindow(mPlayLocation);
            mBinding.ivRetry.getLocationInWindow(mLocation);
            showGuide(mPlayLocation[0]);
            mHelper.put(mListenRead, false);
        }

    }

    @Override
    public void onSuccess(VoiceResult result) {
        // isLoading is computed before the removal and stays true only if another upload is still
        // waiting. Two pending uploads give true; one gives false.
        isLoading = mUploads.size() > 1;
        if (mFragment != null && mFragment.isAdded()) {
            mFragment.dismissAllowingStateLoss();
        }
        // The URL goes to the answer of the oldest upload still pending, not to the current one.
        mUploads.remove(0).setUserSoundsUrl(result.getData().getUrl());
    }


    /**
     * Treated as the failure of the oldest pending upload, with the same isLoading rule as a
     * success; that answer keeps no URL.
     */
    @Override
    public void onFail(String info, int status) {
        isLoading = mUploads.size() > 1;
        mUploads.remove(0);
        if (mFragment != null && mFragment.isAdded())
            mFragment.dismissAllowingStateLoss();
        setLoadingVisible(false);//关闭dialog
        ToastUtil.show(mContext, info);
    }

    @Override
    public void onSuccess(ScoreResult result) {


        setLoadingVisible(false);//关闭dialog
        // Hands the submitted score, type, title and id to ScoreActivity and closes this screen.
        // Only type "1" also passes the full result.
        Intent intent = new Intent(mContext, ScoreActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("classtype", mType);
        intent.putExtra("score", result.getData().getScore());
        intent.putExtra("title", mTitle);
        intent.putExtra("id", mId);
        if (mType.equals("1")) {
            intent.putExtra("result", mResult);
        }
        startActivity(intent);
        finish();

    }

    /**
     * 上一步操作
     */
    private void setLast() {
        // Any running evaluation is cancelled before moving.
        if (mSpeechEvaluator != null) {
            mSpeechEvaluator.cancel();
            reSet();
        }
        mBinding.ivPlay.setChecked(true);
        // Moves back with wraparound, so from the first of three sentences it goes to index 2.
        if (mCurrentButtonPosition > 0) {
            mCurrentButtonPosition--;
            mBinding.setAns(model.getAnswer().get(mCurrentButtonPosition));

        } else {
            mCurrentButtonPosition = mButtons.size() - 1;
            mBinding.setAns(model.getAnswer().get(mCurrentButtonPosition));

        }

        if (mTest) {
            mTvScore.setText("" + model.getAnswer().get(mCurrentButtonPosition).getScore());
            Log.e(TAG, "setLast: ");
        }
        setArrow();

        resetButton();


    }

    /**
     * 下一个按钮
     */
    private void setNext() {
        mBinding.ivPlay.setChecked(true);
        if (mSpeechEvaluator != null) {
            mSpeechEvaluator.cancel();
            reSet();
        }
        // Moves forward with wraparound, so from index 2 of three sentences it returns to 0.
        if (mCurrentButtonPosition < mButtons.size() - 1) {
            mCurrentButtonPosition++;
            mBinding.setAns(model.getAnswer().get(mCurrentButtonPosition));
        } else {
            mCurrentButtonPosition = 0;
            mBinding.setAns(model.getAnswer().get(mCurrentButtonPosition));

        }
        setArrow();
        if (mTest) {
            mTvScore.setText("" + model.getAnswer().get(mCurrentButtonPosition).getScore());
            Log.e(TAG, "setNext: ");
        }
        resetButton();


    }

    /**
     * Shows the texts of the selected sentence and moves the selected background to its box.
     * Review mode also shows that sentence's stored score.
     */
    private void resetButton() {
        ClickReadModel.Answer answer = model.getAnswer().get(mCurrentButtonPosition);
        mBinding.tvContent.setText(answer.getEnglish());
        mEnTextView.setText(answer.getEnglish());
        mCnTextView.setText(answer.getChina());
        if (mIntentType == INTENT_SCORE && mTvScore != null) {
            mTvScore.setText("" + answer.getScore());
            Log.e(TAG, "resetButton: ");
        }
        for (int i = 0; i < mButtons.size(); i++) {
            mButtons.get(i).setBackgroundResource(R.drawable.main_task_click_read_bg);
        }
        mButtons.get(mCurrentButtonPosition).setBackgroundResource(R.drawable.main_task_click_read_bg2);

    }

    @Override
    public void onFail(String string) {
        Log.e(TAG, String.valueOf(string));
        // The exact message 没有内容 disables next-step, play and record. Every message is shown as a
        // toast.
        if ("没有内容".equals(string)) {
            mBinding.nextStep.setVisibility(View.INVISIBLE);
            mBinding.ivPlay.setEnabled(false);
            mBinding.ivRecord.setEnabled(false);
        }
        setLoadingVisible(false);//关闭dialog
        ToastUtil.show(mContext, string);

    }

    @Override
    public void onFail(int code, String info) {
        // A 401 clears the stored token, id and avatar, posts an AppExit event asking for login
        // and opens LoginActivity. A 204 disables the controls, switches to unlimited mode and
        // locks the score label.
        if (code == 401) { //跳转到登录页面
//                            token验证失败
            ToastUtil.show(this, info);
            AppExit appExit = new AppExit();
            appExit.setExit(false);
            appExit.setLogin(true);
            EventBus.getDefault().post(appExit);
            SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
            helper.put("token", "");
            helper.put("id", "");
            helper.put("avatar", "");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("exit", true);
            startActivity(intent);
            finish();
        } else if (code == 204) {
            mBinding.nextStep.setVisibility(View.INVISIBLE);
            mBinding.ivPlay.setEnabled(false);
            mBinding.ivRecord.setEnabled(false);
            mTest = true;
            ToastUtil.show(mContext, info);
            setEvaluating();
        }
        setLoadingVisible(false);//关闭dialog

    }

    /**
     * 设置多媒体
     */
    private void setMedia(final MediaPlayer mediaPlayer, final String url) {
        // Resetting first lets the same player take a new data source.
        mediaPlayer.reset();
        Log.e(TAG, "setMedia: " + url);
        // A url without "http" is treated as a local file and passed as a file descriptor; the
        // stream is closed right after setDataSource.
        if (!url.contains("http")) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(url));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.show(mContext, e.getMessage());
                mBinding.ivPlay.setChecked(true);
                return;

            }
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(mContext, e.getMessage());
                mBinding.ivPlay.setChecked(true);

            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                mediaPlayer.setDataSource(url);
            } catch (IOException e) {

                e.printStackTrace();
                ToastUtil.show(mContext, e.getMessage());
                mBinding.ivPlay.setChecked(true);

            }
        }


        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Playback starts in onPrepared once the asynchronous preparation finishes.
        mediaPlayer.prepareAsync();


        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();

            }
        });


        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion and error both set the play toggle back to checked, and its listener
                // then resets the player.
                mBinding.ivPlay.setChecked(true);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mBinding.ivPlay.setChecked(true);
                return false;
            }
        });
    }


    /**
     * Builds one page. It removes the previous page's buttons, sets the score label and loads the
     * image, then adds one button per answer at that answer's box; button i selects answer i.
     */
    private void setTask(int position) {
        mCurrentButtonPosition = 0;
        model = mResult.getList().get(position);
        // Review mode shows the page's own score; other modes start the label at 0.
        if (mIntentType == INTENT_SCORE && mTvScore != null) {
            mTvScore.setText("" + model.getScore());
            Log.e(TAG, "setTask: ");
        } else {
            mTvScore.setText(0 + "");

        }

        if (model.getAnswer() != null && model.getAnswer().size() > mCurrentButtonPosition) {
            mBinding.setAns(model.getAnswer().get(mCurrentButtonPosition));
        }
        for (int i = 0; i < mButtons.size(); i++) {
            mBinding.rlLayout.removeView(mButtons.get(i));
        }
        mButtons.clear();
//                上一个按钮隐藏
        mBinding.ivLast.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(mResult.getList().get(position).getImg()).into(mBinding.ivImg);//图片展示
//                根据题目点切换题目
        for (int i = 0; i < model.getAnswer().size(); i++) {

            final ClickReadModel.Answer answer = model.getAnswer().get(i);
            // Box corners and image size arrive as strings, so a non-numeric value throws
            // NumberFormatException.
            int bh = Integer.parseInt(answer.getImgInfo().getH());
            int bw = Integer.parseInt(answer.getImgInfo().getW());

            int x0 = Integer.parseInt(answer.getPoint1().getX());
            int y0 = Integer.parseInt(answer.getPoint1().getY());

            int x1 = Integer.parseInt(answer.getPoint2().getX());
            int y1 = Integer.parseInt(answer.getPoint2().getY());
            // Scales the image height to the screen width. A 1080 px screen with a 750×1000 image
            // gives 1080·1000/750 = 1440, and ratio 750/1080 ≈ 0.69 goes to getPosition with the
            // box size and origin in image pixels.
            final int displayH = mDisplayW * bh / bw;
            // A final copy of the index for the click handler.
            final int j = i;


            double ratio = bw / (double) mDisplayW;//图片原始宽与屏幕宽的比例
            Button button = new Button(this);
            RelativeLayout.LayoutParams params = DimenUtils.getPosition(ratio, x1 - x0, y1 - y0, x0, y0); //根据坐标生成对应的布局参数


            mBinding.ivImg.getLayoutParams().height = displayH;
            mBinding.ivImg.getLayoutParams().width = mDisplayW;


            button.setBackgroundResource(R.drawable.main_task_click_read_bg);

            mBinding.rlLayout.addView(button, params);

            if (mCurrentButtonPosition == i) {
                button.setBackgroundResource(R.drawable.main_task_click_read_bg2);
                mBinding.tvContent.setText(answer.getEnglish());
                mEnTextView.setText(answer.getEnglish());
                mCnTextView.setText(answer.getChina());
            }
            if (mTest) {
                mTvScore.setText("" + model.getAnswer().get(mCurrentButtonPosition).getScore());
                Log.e(TAG, "setTask: ");
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap opens the sheet if needed, stops audio and evaluation, and selects
                    // this sentence. It then unchecks play, which starts the original audio
                    // through the toggle listener.
                    mIsShow = true;
                    if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        setBehaviorInfo();

                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    mBinding.ivPlay.setChecked(true);
                    mCurrentButtonPosition = j;
                    mBinding.setAns(model.getAnswer().get(mCurrentButtonPosition));
                    if (mSpeechEvaluator != null) {
                        mSpeechEvaluator.cancel();
                        reSet();
                    }
                    setArrow();
                    if (mTest || mIntentType == INTENT_SCORE) {
                        mTvScore.setText("" + model.getAnswer().get(mCurrentButtonPosition).getScore());
                        Log.e(TAG, "onClick: ");
                    }
                    if (j < mButtons.size()) {
                        for (int k = 0; k < mButtons.size(); k++) {
                            mButtons.get(k).setBackgroundResource(R.drawable.main_task_click_read_bg);
                            Log.e(TAG, "onClick: 1111111." + "position:" + k + ";" + "score:" + model.getAnswer().get(k).getScore());
                            // After a failed submit, boxes with score 0 keep the unpracticed look,
                            // and only the tapped box gets the selected one.
                            if (isSubmit && model.getAnswer().get(k).getScore() == 0) {
                                mButtons.get(k).setBackgroundResource(R.drawable.main_task_click_unprictice_bg);

                            }
                        }
                        mButtons.get(j).setBackgroundResource(R.drawable.main_task_click_read_bg2);
                    }

//                                显示英文和中文


                    mBinding.tvContent.setText(answer.getEnglish());
                    mEnTextView.setText(answer.getEnglish());
                    mCnTextView.setText(answer.getChina());


//                                开始播放原音

                    mBinding.ivPlay.setChecked(false);

                }
            });


            mButtons.add(button);
        }//题目框选完成位置
        // A page with one answer never shows the next arrow.
        if (model.getAnswer().size() == 1) {
            mBinding.ivNext.setVisibility(View.INVISIBLE);
        } else if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBinding.ivNext.setVisibility(View.VISIBLE);

        }
        // Backgrounds are set once more by score, so after a failed submit, zero-score boxes get
        // the unpracticed look.
        for (int i = 0; i < model.getAnswer().size(); i++) {
            if (isSubmit && model.getAnswer().get(i).getScore() == 0) {
                mButtons.get(i).setBackgroundResource(R.drawable.main_task_click_unprictice_bg);
            } else {
                mButtons.get(i).setBackgroundResource(R.drawable.main_task_click_read_bg);
            }
        }

    }

    /**
     * Sets the page count, builds the current page and wires the controls that do not depend on
     * the page. It reads mIntentType and mCurrentPage, so those must be set first.
     */
    public void setEvent(ClickReadQuestResult result) {
        mSum = result.getList().size();
        // With one page, the button submits at once in task mode and is blank in review mode.
        if (mSum == 1) {
            if (mIntentType == INTENT_SCORE) {
                mBinding.nextStep.setText("");
            } else {
                mBinding.nextStep.setText("提交");
            }

        }
        setTask(mCurrentPage);
        mBinding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNext();
            }
        });
        mBinding.ivLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLast();

            }
        });

        mBinding.ivPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Checked means idle: checking resets the player, and unchecking plays the
                // selected sentence's original audio.
                if (isChecked) {
                    mediaPlayer.reset();
                } else {
                    if (model.getAnswer() != null && model.getAnswer().size() > mCurrentButtonPosition) {
                        setMedia(mediaPlayer, model.getAnswer().get(mCurrentButtonPosition).getUrl());//多媒体处理
                    }

                }
            }
        });

        mBinding.ivRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放本地录音文件
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }


                // No recording path means there is nothing to replay.
                if (model.getAnswer() == null || model.getAnswer().get(mCurrentButtonPosition).getUserSoundsPath() == null || "".equals(model.getAnswer().get(mCurrentButtonPosition).getUserSoundsPath())) {
                    return;
                } else {
                    // Review mode of type "0" plays the uploaded answer URL. Other review types
                    // play the local file in mLocalResult at the same page and index, and task
                    // mode plays this session's file.
                    if (mIntentType == INTENT_SCORE) {//成绩
                        if (mType.equals("0")) {
                            setMedia(mediaPlayer, model.getAnswer().get(mCurrentButtonPosition).getAnswerUrl());
                        } else {
                            setMedia(mediaPlayer, Environment.getExternalStorageDirectory() + mLocalResult.getList().get(mCurrentPage).getAnswer().get(mCurrentButtonPosition).getUserSoundsPath());
                        }
                    } else {//任务页
                        setMedia(mediaPlayer, Environment.getExternalStorageDirectory() + model.getAnswer().get(mCurrentButtonPosition).getUserSoundsPath());

                    }
                }

            }
        });


        // Default completion handler; setMedia replaces it with one that resets through the play
        // toggle.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
            }
        });


    }

    /**
     * Shows the previous arrow except on the first sentence and the next arrow except on the last,
     * but only while the sheet is shown. With no answers, both arrows are hidden.
     */
    private void setArrow() {
        if (!mIsShow) return;
        if (model == null || model.getAnswer() == null || model.getAnswer().size() == 0) {
            mBinding.ivLast.setVisibility(View.INVISIBLE);
            mBinding.ivNext.setVisibility(View.INVISIBLE);
            return;
        }


        if (mCurrentButtonPosition == 0) {
            mBinding.ivLast.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivLast.setVisibility(View.VISIBLE);
        }
        if (mCurrentButtonPosition == model.getAnswer().size() - 1 || model.getAnswer().size() == 1) {
            mBinding.ivNext.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivNext.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen cancels evaluation and stops playback, so neither continues in the
        // background.
        if (mSpeechEvaluator != null) {
            mSpeechEvaluator.cancel();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.reset();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The evaluator is destroyed and the player released here, so neither may be used
        // afterwards.
        if (mSpeechEvaluator != null) {
            mSpeechEvaluator.destroy();

        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.reset();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Locks scoring in the UI by clearing the label and giving it the disabled background. It adds
     * the VIP badge when the sheet is expanded outside review mode.
     */
    public void setEvaluating() {//不能再评测
        mTvScore.setText("");
        mTvScore.setBackgroundResource(R.mipmap.main_self_task_listen_score_unable);
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (mIntentType == INTENT_SCORE) {
                return;
            }
            mIvVip.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_self_lesson_task_activity;
    }

    /**
     * Shows the sheet's sentence controls. Both arrows are made visible first, and setArrow then
     * hides whichever one does not apply.
     */
    private void setBehaviorInfo() {
        mBinding.ivLast.setVisibility(View.VISIBLE);
        mBinding.ivNext.setVisibility(View.VISIBLE);
        setArrow();

        mEnTextView.setVisibility(View.VISIBLE);
        mArrow.setVisibility(View.VISIBLE);
        mTrans.setVisibility(View.VISIBLE);
        mIvVip.setVisibility(View.GONE);
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void showRecordAudio() {
        // Runs after RECORD_AUDIO is granted. It stops playback, marks recording, disables play,
        // shows the recording icon and starts evaluation.
        mBinding.ivPlay.setChecked(true);
        mRecord = true;
        mBinding.ivPlay.setEnabled(false);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_task_record).placeholder(R.mipmap.main_task_record);
        GlideApp.with(mContext).load(R.mipmap.main_task_record).apply(options).into(mBinding.ivRecord);
        setXunF();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher so the annotated handlers run.
        SelfLessonTaskActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    void showRationale(final PermissionRequest request) {
        // Explains why the permission is needed. Confirming retries the request, and cancelling
        // drops it.
        new AlertDialog.Builder(this)
                .setMessage("请开启录音权限才可以进行语音评测")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void showDeniedForCamera() {
        // Shown when the user denies the permission, so recording does not start.
        Toast.makeText(this, "请开启录音权限才可以进行语音评测", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    void showNeverAskForCamera() {
        // Shown when the system will no longer ask, pointing the user to the settings.
        Toast.makeText(this, "如需语音评测请前往设置开启录音权限", Toast.LENGTH_SHORT)
                .show();
    }


}
