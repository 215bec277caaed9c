/*
 * Shows a list of quiz questions in a RecyclerView, one question per row, and picks each row's
 * layout and holder from the question's numeric type: 1 to 7, with any other value getting a
 * static placeholder. In answering mode the user picks one of four options, A to D, and each pick
 * is stored twice: in mArray under the row position, so a rebound row can restore it, and in mMap
 * as a letter under the question id, which callers read through getMap. In review mode, which is
 * set only by the constructor, the holders make their options unclickable. Each bind then colours
 * the student's recorded option red or blue according to the model's isRight value, and shows the
 * correct letter when the answer was wrong. A single MediaPlayer shared by every row plays the
 * audio for a title or an option, and a tap while it is playing stops it. Every bind also sets a
 * percentage progress bar and an "n/total" counter.
 */
package student.gotoschool.bamboo.ui.task.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.model.TaskTestModel;

/**
 * 练习适配器
 */

public class TaskDetailAdapter extends RecyclerView.Adapter<TaskDetailAdapter.TaskHolder> {
    /**
     * Used for layout inflation, Glide requests and colour lookups. It has to stay valid for as
     * long as any holder is being bound.
     */
    private Context mContext;
    /**
     * True means graded review: getStudentAns reads model answers, and every holder built later
     * disables its option buttons. False means the user is answering. Only the constructor assigns
     * it.
     */
    private boolean mReviewMode;
    /**
     * The same list object the caller passed in, not a copy. Its size drives getItemCount and the
     * progress maths, so changing it without notifying the adapter leaves the positions out of
     * step.
     */
    ArrayList<TaskTestModel> mList;
    /**
     * Holds the chosen answer for each question, keyed by the model id, as the letters "A" to "D".
     * The selection listeners write it. The checkbox-based types (2, 4 and 6) also remove an entry
     * when a bind finds no stored choice for that position.
     */
    private HashMap<Integer, String> mMap;
    /**
     * The layout position of the holder whose selection listener fired last. Every listener writes
     * it just before or as it records a choice.
     */
    private int mLayoutPosition;
    private final String TAG = "TaskDetailAdapter";
    /**
     * Maps each adapter position to the chosen option: 1 to 4 for A to D, and 0 (the default of
     * get) for none. Binds read it to restore the checked state of a recycled holder. It is keyed
     * by position, not by id, so it follows the list order.
     */
    private SparseIntArray mArray;


    /**
     * 构造方法
     *
     * @param mContext 上下文
     * @param isDrawno isDrawno是返回是否是做题，true是解析
     * @param data     题目列表
     */
    public TaskDetailAdapter(Context mContext, boolean isDrawno, ArrayList<TaskTestModel> data) {
        // Holder constructors read mReviewMode once, so a holder keeps the clickable state it was
        // created with.
        this.mContext = mContext;
        // Only this assignment sets the flag, so the review or answering mode is fixed for the
        // whole life of this adapter.
        this.mReviewMode = isDrawno;
        Log.e("TaskDetailPresenter", mReviewMode + "");
        this.mList = data;
        // Both answer stores start empty, so every question begins unanswered until a listener
        // records a choice.
        this.mMap = new HashMap<>();
        this.mArray = new SparseIntArray();
    }

    /**
     * Returns the live map of question id to answer letter, not a copy. A caller that edits it
     * changes what later binds leave in place.
     */
    public HashMap<Integer, String> getMap() {
        return mMap;
    }

    /**
     * Returns the same list the adapter binds from, so its size and order are exactly what the
     * progress counters use.
     */
    public ArrayList<TaskTestModel> getData() {
        return mList;
    }

    /**
     * One player shared by every voice button in every row. Starting any clip first resets it, so
     * at most one clip plays at a time. Exposed through getMediaPlayer so the owner can stop or
     * release it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Which Type4 option clip (1 to 4) was started last, or 0 if none. It is adapter-wide rather
     * than per row, so option A on any Type4 question counts as selection 1.
     */
    private int currentSelection = 0;

    /**
     * Puts the Type4 clip tracking back to "none", so the next tap on any voice option starts a
     * clip instead of comparing against an older one.
     */
    public void reSetCurrentSelection() {
        currentSelection = 0;
    }

    /**
     * The view type int here comes from getItemViewType, which is the model's getType(). Types 1
     * to 7 each inflate their own layout, with parent and attach false so that RecyclerView can
     * add the row itself.
     */
    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        switch (i) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type1_item, viewGroup, false);
                return new Type1(view);
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type2_item, viewGroup, false);
                return new Type2(view);
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type3_item, viewGroup, false);
                return new Type3(view);
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type4_item, viewGroup, false);
                return new Type4(view);
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type5_item, viewGroup, false);
                return new Type5(view);
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type6_item, viewGroup, false);
                return new Type6(view);
            case 7:
                view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type7_item, viewGroup, false);
                return new Type7(view);
        }
        // Any type outside 1 to 7, for example 0 or 8, reaches this point. It gets a placeholder
        // layout whose holder has no fields, and onBindViewHolder leaves it as inflated.
        view = LayoutInflater.from(mContext).inflate(R.layout.main_task_detail_type_unkonw_item, viewGroup, false);
        return new TypeUnKnow(view);
    }

    /**
     * Dispatches to the init method that matches the holder's class. No branch matches TypeUnKnow,
     * so such a row is never bound. The checked IOException that initType2 and initType6 declare
     * is caught and printed here, so a bind never passes it to RecyclerView.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull TaskHolder taskHolder, int i) {
        if (taskHolder instanceof Type1) {
            initType1((Type1) taskHolder, i);
        } else if (taskHolder instanceof Type2) {
            // initType2 declares IOException, so Java requires this call to be inside a try.
            try {
                initType2((Type2) taskHolder, i);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (taskHolder instanceof Type3) {
            initType3((Type3) taskHolder, i);
        } else if (taskHolder instanceof Type4) {
            initType4((Type4) taskHolder, i);
        } else if (taskHolder instanceof Type5) {
            initType5((Type5) taskHolder, i);
        } else if (taskHolder instanceof Type6) {
            try {
                initType6((Type6) taskHolder, i);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (taskHolder instanceof Type7) {
            initType7((Type7) taskHolder, i);
        }
    }

    /**
     * One row per question. Every bind also divides by this count for the progress bar. It is
     * never zero while a row is bound, because a row exists only when the list is non-empty.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The model's own type number is the view type, so RecyclerView recycles holders only between
     * questions that share a type. This matters because each init method casts to its own holder
     * class. It logs every call.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e(TAG, "getItemViewType: " + position);
        return mList.get(position).getType();
    }

    /**
     * 初始化选项为单选的type
     *
     * @param type1    单选的type
     * @param position 下标
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initType1(Type1 type1, int position) {

        // Binds a four-option single-choice question with a title image. The order is fixed: text
        // and image first, then the selection listener, then restoring the stored choice, and
        // finally the review styling and progress.
        final TaskTestModel model = mList.get(position);
        final TaskTestModel.TestTitle title = model.getTitle();
        Log.e(TAG, "initType1: " + position);

        final TaskTestModel.TestQuestion options = model.getOptions();

        // Questions are numbered from 1. For example, position 4 with the title "xyz" shows
        // "5.xyz".
        type1.mTitle.setText((position + 1) + "." + title.getTitle());
        // Glide loads the title image from whatever getImg returns, asynchronously, into this
        // row's ImageView.
        Glide.with(mContext).load(title.getImg()).into(type1.mImg);

        // Each option label gets its letter as a prefix, for example "A " followed by the option's
        // title text.
        type1.mRadioButton1.setText("A " + options.getA().getTitle());
        type1.mRadioButton2.setText("B " + options.getB().getTitle());
        type1.mRadioButton3.setText("C " + options.getC().getTitle());
        type1.mRadioButton4.setText("D " + options.getD().getTitle());

        // The new listener is installed before the stored choice is restored below. Otherwise
        // check() would fire the listener left from the holder's earlier bind, and would write
        // this choice under that earlier question's position and id.
        type1.mSelected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mLayoutPosition = type1.getLayoutPosition();


                switch (checkedId) {
                    case R.id.rb1:
                        // SparseIntArray.append falls back to a plain put when the key is not
                        // larger than every existing key. So choosing again for the same position
                        // overwrites the earlier choice instead of adding a second entry.
                        mArray.append(position, 1);
                        mMap.put(model.getId(), "A");
                        break;
                    case R.id.rb2:
                        mArray.append(position, 2);
                        mMap.put(model.getId(), "B");
                        break;
                    case R.id.rb3:
                        mArray.append(position, 3);
                        mMap.put(model.getId(), "C");
                        break;
                    case R.id.rb4:
                        mArray.append(position, 4);
                        mMap.put(model.getId(), "D");
                        break;
                }
            }
        });

        // Restores the stored choice on this possibly recycled holder. For example, a stored 3
        // checks rb3, and that check re-enters the listener, which writes 3 and "C" again for this
        // position.
        switch (mArray.get(position, 0)) {
            case 1:
                type1.mSelected.check(R.id.rb1);
                break;
            case 2:
                type1.mSelected.check(R.id.rb2);
                break;
            case 3:
                type1.mSelected.check(R.id.rb3);
                break;
            case 4:
                type1.mSelected.check(R.id.rb4);
                break;
            default:
                // When nothing is stored, clearCheck reports checkedId -1 to the listener. That
                // matches no case, so neither store is changed for this question.
                type1.mSelected.clearCheck();
                break;
        }

        // mReviewMode true shows the graded view. All four buttons are first reset to the plain
        // style, because the holder may still carry the highlight of another question from an
        // earlier bind.
        if (mReviewMode) {
            type1.mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_normal);
            type1.mRadioButton1.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type1.mRadioButton2.setBackgroundResource(R.drawable.main_task_detail_normal);
            type1.mRadioButton2.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type1.mRadioButton3.setBackgroundResource(R.drawable.main_task_detail_normal);
            type1.mRadioButton3.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type1.mRadioButton4.setBackgroundResource(R.drawable.main_task_detail_normal);
            type1.mRadioButton4.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            // A wrong answer shows the wrong banner and the correct-answer text. Only the
            // student's own option is turned red; the correct option is named in the text, not
            // highlighted.
            if (isError(model)) {
                type1.mWrongLayout.setVisibility(View.VISIBLE);
                type1.mTextView.setVisibility(View.VISIBLE);
                // getStudentAns turns the student's letter into 1 to 4. Any other letter gives 0,
                // which matches no case and leaves all four buttons in the plain style.
                switch (getStudentAns(model)) {
                    case 1:
                        setRadioWrongBg(type1.mRadioButton1);
                        break;
                    case 2:
                        setRadioWrongBg(type1.mRadioButton2);
                        break;
                    case 3:
                        setRadioWrongBg(type1.mRadioButton3);
                        break;
                    case 4:
                        setRadioWrongBg(type1.mRadioButton4);
                        break;
                }
                // For example, an answer "B" sets the tip to the correct-option label followed by
                // B.
                setTextView(type1.mTextView, model.getAnswer());
                type1.mRightLayout.setVisibility(View.GONE);
            } else {
                // A correct answer gets the selected style on the student's option and shows the
                // right banner. Both wrong-answer views are hidden, because a recycled holder may
                // have shown them for an earlier question.
                switch (getStudentAns(model)) {
                    case 1:
                        setRadioRightBg(type1.mRadioButton1);
                        break;
                    case 2:
                        setRadioRightBg(type1.mRadioButton2);
                        break;
                    case 3:
                        setRadioRightBg(type1.mRadioButton3);
                        break;
                    case 4:
                        setRadioRightBg(type1.mRadioButton4);
                        break;
                }
                type1.mRightLayout.setVisibility(View.VISIBLE);
                type1.mWrongLayout.setVisibility(View.GONE);
                type1.mTextView.setVisibility(View.GONE);
            }
        } else {
            // In answering mode none of the three feedback views may show, whatever a recycled
            // holder displayed before.
            type1.mRightLayout.setVisibility(View.GONE);
            type1.mWrongLayout.setVisibility(View.GONE);
            type1.mTextView.setVisibility(View.GONE);
        }
        // Integer percent of the questions reached so far. With 8 questions, position 2 gives
        // 100*3/8 = 37, and the last position always gives exactly 100.
        type1.mBar.setProgress((100 * (position + 1)) / getItemCount());
        // For example, position 2 of 8 shows "3/8".
        type1.mTip.setText((position + 1) + "/" + getItemCount());

    }

    /**
     * 初始化选项为多选图片的type
     *
     * @param type2    type2
     * @param position 下标
     */
    @TargetApi(24)
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initType2(Type2 type2, final int position) throws IOException {
        // Binds a question with image options A to D and a title audio clip. The four checkboxes
        // behave as a single choice, and tapping an image checks its box. Listeners are replaced
        // before the stored choice is restored at the end, for the same reason as in initType1.
        final TaskTestModel model = mList.get(position);
        final TaskTestModel.TestQuestion options = model.getOptions();

        // Toggles the title clip on the shared player. If any clip is playing, even one from
        // another row, the tap only stops it. Otherwise it starts this question's clip through
        // setMedia. The button stays clickable in review mode.
        type2.mVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.reset();
                } else {
                    setMedia(mediaPlayer, model.getTitle().getMusic());
                }
            }
        });

        // The title here is text only. The images in this layout belong to the four options, not
        // to the title.
        type2.mTitle.setText((position + 1) + "." + model.getTitle().getTitle());
        Glide.with(mContext).load(options.getA().getImg()).into(type2.mViewA);
        Glide.with(mContext).load(options.getB().getImg()).into(type2.mViewB);
        Glide.with(mContext).load(options.getC().getImg()).into(type2.mViewC);
        Glide.with(mContext).load(options.getD().getImg()).into(type2.mViewD);

        // Review styling first strips each checkbox's background to none, rather than to a plain
        // drawable, and restores the dark text. This clears the red or blue circle a recycled
        // holder may still carry.
        if (mReviewMode) {
            type2.mCheckBoxA.setBackground(null);
            type2.mCheckBoxA.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type2.mCheckBoxB.setBackground(null);
            type2.mCheckBoxB.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type2.mCheckBoxC.setBackground(null);
            type2.mCheckBoxC.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type2.mCheckBoxD.setBackground(null);
            type2.mCheckBoxD.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            // The student's option gets a red circle with white text. The wrong banner and the
            // correct-answer text are then shown.
            if (isError(model)) {
                switch (getStudentAns(model)) {
                    case 1:
                        type2.mCheckBoxA.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type2.mCheckBoxA.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type2.mCheckBoxB.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type2.mCheckBoxB.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        type2.mCheckBoxC.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type2.mCheckBoxC.setTextColor(Color.WHITE);
                        break;
                    case 4:
                        type2.mCheckBoxD.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type2.mCheckBoxD.setTextColor(Color.WHITE);
                        break;
                }
                // These visibility calls run after the switch, so the banner and tip show even
                // when the student's letter matched no option.
                type2.mWrongLayout.setVisibility(View.VISIBLE);
                type2.mTextView.setVisibility(View.VISIBLE);
                setTextView(type2.mTextView, model.getAnswer());
                type2.mRightLayout.setVisibility(View.GONE);
            } else {
                switch (getStudentAns(model)) {
                    case 1:
                        type2.mCheckBoxA.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type2.mCheckBoxA.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type2.mCheckBoxB.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type2.mCheckBoxB.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        type2.mCheckBoxC.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type2.mCheckBoxC.setTextColor(Color.WHITE);
                        break;
                    case 4:
                        type2.mCheckBoxD.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type2.mCheckBoxD.setTextColor(Color.WHITE);
                        break;
                }
                type2.mRightLayout.setVisibility(View.VISIBLE);
                type2.mWrongLayout.setVisibility(View.GONE);
                type2.mTextView.setVisibility(View.GONE);
            }
        } else {
            type2.mRightLayout.setVisibility(View.GONE);
            type2.mWrongLayout.setVisibility(View.GONE);
            type2.mTextView.setVisibility(View.GONE);
        }
        // Progress is computed the same way as in initType1. With 10 questions, position 0 shows
        // 10 and "1/10".
        type2.mBar.setProgress((100 * (position + 1)) / getItemCount());
        type2.mTip.setText((position + 1) + "/" + getItemCount());

        // Checking one box unchecks the other three, which turns the checkboxes into a single
        // choice. Each check records 1 to 4 in mArray and the letter in mMap.
        type2.mCheckBoxA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLayoutPosition = type2.getLayoutPosition();
                    mArray.append(position, 1);
                    // The unchecks below re-enter those boxes' listeners with b false, and those
                    // do nothing. So one tap causes exactly one write to each store.
                    type2.mCheckBoxB.setChecked(false);
                    type2.mCheckBoxC.setChecked(false);
                    type2.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "A");
                }
            }
        });

        type2.mCheckBoxB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLayoutPosition = type2.getLayoutPosition();
                    mArray.append(position, 2);
                    type2.mCheckBoxA.setChecked(false);
                    type2.mCheckBoxC.setChecked(false);
                    type2.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "B");
                }
            }
        });

        type2.mCheckBoxC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mArray.append(position, 3);
                    mLayoutPosition = type2.getLayoutPosition();
                    type2.mCheckBoxA.setChecked(false);
                    type2.mCheckBoxB.setChecked(false);
                    type2.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "C");
                }
            }
        });

        type2.mCheckBoxD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLayoutPosition = type2.getLayoutPosition();
                    mArray.append(position, 4);
                    type2.mCheckBoxA.setChecked(false);
                    type2.mCheckBoxB.setChecked(false);
                    type2.mCheckBoxC.setChecked(false);
                    mMap.put(model.getId(), "D");
                }
            }
        });

        // A tap on an option image checks its checkbox, and that runs the checkbox listener above.
        // Checking a box that is already checked raises no change event, so nothing is written
        // again.
        type2.mViewA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type2.mCheckBoxA.setChecked(true);
            }
        });
        type2.mViewB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type2.mCheckBoxB.setChecked(true);
            }
        });
        type2.mViewC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type2.mCheckBoxC.setChecked(true);
            }
        });
        type2.mViewD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type2.mCheckBoxD.setChecked(true);
            }
        });

        // Restores the stored choice. setChecked only notifies on a real change, so a box already
        // checked from an earlier bind of the same value fires nothing, and the stores already
        // hold that value.
        switch (mArray.get(position, 0)) {
            case 1:
                type2.mCheckBoxA.setChecked(true);
                break;
            case 2:
                type2.mCheckBoxB.setChecked(true);
                break;
            case 3:
                type2.mCheckBoxC.setChecked(true);
                break;
            case 4:
                type2.mCheckBoxD.setChecked(true);
                break;
            default:
                type2.mCheckBoxA.setChecked(false);
                type2.mCheckBoxB.setChecked(false);
                type2.mCheckBoxC.setChecked(false);
                type2.mCheckBoxD.setChecked(false);
                // With no stored choice, all boxes are cleared and the id's letter is dropped,
                // which keeps mMap in step with mArray for this question.
                mMap.remove(model.getId());
                break;
        }

    }

    /**
     * 初始化type3，带语音的文字单选
     *
     * @param type3    type3
     * @param position 下标
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initType3(Type3 type3, final int position) {
        // Binds a single-choice text question with a title audio clip. It keeps the same order as
        // the other radio types: the listener is replaced first, then the stored choice is
        // restored, then the audio button, progress, labels and review styling are set.
        final TaskTestModel model = mList.get(position);

        final TaskTestModel.TestQuestion options = model.getOptions();
        final TaskTestModel.TestTitle title = model.getTitle();
        // Records the picked option in both stores, in the same way as initType1. The group keeps
        // the selection exclusive, so no manual unchecking is needed.
        type3.mSelected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mLayoutPosition = type3.getLayoutPosition();


                switch (checkedId) {
                    case R.id.rb1:
                        mMap.put(model.getId(), "A");
                        mArray.append(position, 1);
                        break;
                    case R.id.rb2:
                        mMap.put(model.getId(), "B");
                        mArray.append(position, 2);
                        break;
                    case R.id.rb3:
                        mMap.put(model.getId(), "C");
                        mArray.append(position, 3);

                        break;
                    case R.id.rb4:
                        mMap.put(model.getId(), "D");
                        mArray.append(position, 4);

                        break;
                }
            }
        });

        // check() re-enters the listener just installed. A stored 0 clears the group, and the
        // resulting -1 id writes nothing.
        switch (mArray.get(position, 0)) {
            case 1:
                type3.mSelected.check(R.id.rb1);
                break;
            case 2:
                type3.mSelected.check(R.id.rb2);
                break;
            case 3:
                type3.mSelected.check(R.id.rb3);
                break;
            case 4:
                type3.mSelected.check(R.id.rb4);
                break;
            default:
                type3.mSelected.clearCheck();
                break;
        }

        // Works the same as the title audio toggle in initType2: a tap while anything is playing
        // stops it, and otherwise this title's clip starts.
        type3.mVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.reset();
                } else {
                    setMedia(mediaPlayer, model.getTitle().getMusic());
                }
            }
        });

        // Progress and counter come before the labels here. The order does not matter, because
        // neither depends on the other.
        type3.mBar.setProgress((100 * (position + 1)) / getItemCount());
        type3.mTip.setText((position + 1) + "/" + getItemCount());

        type3.mTitle.setText((position + 1) + "." + title.getTitle());
        type3.mRb1.setText("A " + options.getA().getTitle());
        type3.mRb2.setText("B " + options.getB().getTitle());
        type3.mRb3.setText("C " + options.getC().getTitle());
        type3.mRb4.setText("D " + options.getD().getTitle());
        // Review styling resets all four buttons to the plain drawable and dark text, then marks
        // the student's option as wrong or selected, and toggles the feedback views as the other
        // radio types do.
        if (mReviewMode) {
            type3.mRb1.setBackgroundResource(R.drawable.main_task_detail_normal);
            type3.mRb1.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type3.mRb2.setBackgroundResource(R.drawable.main_task_detail_normal);
            type3.mRb2.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type3.mRb3.setBackgroundResource(R.drawable.main_task_detail_normal);
            type3.mRb3.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type3.mRb4.setBackgroundResource(R.drawable.main_task_detail_normal);
            type3.mRb4.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            if (isError(model)) {
                switch (getStudentAns(model)) {
                    case 1:
                        type3.mRb1.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type3.mRb1.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type3.mRb2.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type3.mRb2.setTextColor(Color.WHITE);

                        break;
                    case 3:
                        type3.mRb3.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type3.mRb3.setTextColor(Color.WHITE);

                        break;
                    case 4:
                        type3.mRb4.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type3.mRb4.setTextColor(Color.WHITE);

                        break;
                }
                type3.mWrongLayout.setVisibility(View.VISIBLE);
                type3.mTextView.setVisibility(View.VISIBLE);
                setTextView(type3.mTextView, model.getAnswer());
                type3.mRightLayout.setVisibility(View.GONE);
            } else {
                switch (getStudentAns(model)) {
                    case 1:
                        type3.mRb1.setBackgroundResource(R.drawable.main_task_detail_select);
                        type3.mRb1.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type3.mRb2.setBackgroundResource(R.drawable.main_task_detail_select);
                        type3.mRb2.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        type3.mRb3.setBackgroundResource(R.drawable.main_task_detail_select);
                        type3.mRb3.setTextColor(Color.WHITE);
                        break;
                    case 4:
                        type3.mRb4.setBackgroundResource(R.drawable.main_task_detail_select);
                        type3.mRb4.setTextColor(Color.WHITE);
                        break;
                }
                type3.mRightLayout.setVisibility(View.VISIBLE);
                type3.mWrongLayout.setVisibility(View.GONE);
                type3.mTextView.setVisibility(View.GONE);
            }
        } else {
            // Outside review mode, getStudentAns always returns 0, so this switch restyles no
            // button. Only the three feedback views are hidden.
            switch (getStudentAns(model)) {
                case 1:
                    type3.mRb1.setBackgroundResource(R.drawable.main_task_detail_select);
                    type3.mRb1.setTextColor(Color.WHITE);
                    break;
                case 2:
                    type3.mRb2.setBackgroundResource(R.drawable.main_task_detail_select);
                    type3.mRb2.setTextColor(Color.WHITE);
                    break;
                case 3:
                    type3.mRb3.setBackgroundResource(R.drawable.main_task_detail_select);
                    type3.mRb3.setTextColor(Color.WHITE);
                    break;
                case 4:
                    type3.mRb4.setBackgroundResource(R.drawable.main_task_detail_select);
                    type3.mRb4.setTextColor(Color.WHITE);
                    break;
            }
            type3.mRightLayout.setVisibility(View.GONE);
            type3.mWrongLayout.setVisibility(View.GONE);
            type3.mTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化type4，多选，几个选项都有音频
     *
     * @param type4    type4
     * @param position 下标
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initType4(Type4 type4, final int position) {
        // Binds a question with a title image, a separate audio clip for each of the options A to
        // D, and four checkboxes that act as a single choice. In review mode only the checkboxes
        // are disabled, so the option clips can still be played.
        final TaskTestModel model = mList.get(position);
        final TaskTestModel.TestQuestion question = model.getOptions();
        final TaskTestModel.TestTitle title = model.getTitle();
        type4.mBar.setProgress((100 * (position + 1)) / getItemCount());
        type4.mTip.setText((position + 1) + "/" + getItemCount());
        type4.mTitle.setText((position + 1) + "." + title.getTitle());
        // The title image goes into mImg. The option checkboxes carry no images in this type.
        Glide.with(mContext).load(title.getImg()).into(type4.mImg);

        // Tapping option A's voice button: if A's clip is the one playing, the tap only stops it.
        // If another clip is playing, it switches to A. If nothing is playing, it starts A. For
        // example, after playing B, a tap on A while B still plays resets the player and starts A,
        // with currentSelection set to 1.
        type4.mVoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    if (currentSelection == 1) {
                        mediaPlayer.reset();
                        currentSelection = 1;
                    } else {
                        mediaPlayer.reset();
                        setMedia(mediaPlayer, question.getA().getMusic());
                        currentSelection = 1;
                    }
                } else {
                    setMedia(mediaPlayer, question.getA().getMusic());
                    currentSelection = 1;
                }
            }
        });
        // Follows the same rules as option A, with B's clip and selection 2. A clip that has ended
        // no longer counts as playing, so tapping the same option again restarts it.
        type4.mVoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    if (currentSelection == 2) {
                        mediaPlayer.reset();
                        currentSelection = 2;
                    } else {
                        mediaPlayer.reset();
                        setMedia(mediaPlayer, question.getB().getMusic());
                        currentSelection = 2;
                    }
                } else {
                    setMedia(mediaPlayer, question.getB().getMusic());
                    currentSelection = 2;
                }
            }
        });
        type4.mVoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    if (currentSelection == 3) {
                        mediaPlayer.reset();
                        currentSelection = 3;
                    } else {
                        mediaPlayer.reset();
                        setMedia(mediaPlayer, question.getC().getMusic());
                        currentSelection = 3;
                    }
                } else {
                    setMedia(mediaPlayer, question.getC().getMusic());
                    currentSelection = 3;
                }

            }
        });
        type4.mVoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    if (currentSelection == 4) {
                        mediaPlayer.reset();
                        currentSelection = 4;
                    } else {
                        mediaPlayer.reset();
                        setMedia(mediaPlayer, question.getD().getMusic());
                        currentSelection = 4;
                    }
                } else {
                    setMedia(mediaPlayer, question.getD().getMusic());
                    currentSelection = 4;
                }
            }
        });

        // Review styling works as in initType2: the backgrounds are removed, the student's option
        // gets a red circle if wrong or a blue circle if right, and the matching banner is shown.
        if (mReviewMode) {
            type4.mCheckBoxA.setBackground(null);
            type4.mCheckBoxA.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type4.mCheckBoxB.setBackground(null);
            type4.mCheckBoxB.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type4.mCheckBoxC.setBackground(null);
            type4.mCheckBoxC.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type4.mCheckBoxD.setBackground(null);
            type4.mCheckBoxD.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            if (isError(model)) {
                switch (getStudentAns(model)) {
                    case 1:
                        type4.mCheckBoxA.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type4.mCheckBoxA.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type4.mCheckBoxB.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type4.mCheckBoxB.setTextColor(Color.WHITE);

                        break;
                    case 3:
                        type4.mCheckBoxC.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type4.mCheckBoxC.setTextColor(Color.WHITE);

                        break;
                    case 4:
                        type4.mCheckBoxD.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type4.mCheckBoxD.setTextColor(Color.WHITE);

                        break;
                }
                type4.mWrongLayout.setVisibility(View.VISIBLE);
                type4.mTextView.setVisibility(View.VISIBLE);
                setTextView(type4.mTextView, model.getAnswer());
                type4.mRightLayout.setVisibility(View.GONE);
            } else {
                switch (getStudentAns(model)) {
                    case 1:
                        type4.mCheckBoxA.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type4.mCheckBoxA.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type4.mCheckBoxB.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type4.mCheckBoxB.setTextColor(Color.WHITE);

                        break;
                    case 3:
                        type4.mCheckBoxC.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type4.mCheckBoxC.setTextColor(Color.WHITE);

                        break;
                    case 4:
                        type4.mCheckBoxD.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type4.mCheckBoxD.setTextColor(Color.WHITE);

                        break;
                }
                type4.mRightLayout.setVisibility(View.VISIBLE);
                type4.mWrongLayout.setVisibility(View.GONE);
                type4.mTextView.setVisibility(View.GONE);
            }
        } else {
            type4.mRightLayout.setVisibility(View.GONE);
            type4.mWrongLayout.setVisibility(View.GONE);
            type4.mTextView.setVisibility(View.GONE);
        }

        // This listener records the layout position before testing b, so even an uncheck updates
        // mLayoutPosition. The stores are written only when the box becomes checked.
        type4.mCheckBoxA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Updated on every change event, including the unchecks that the other boxes'
                // listeners cause.
                mLayoutPosition = type4.getLayoutPosition();
                if (b) {
                    type4.mCheckBoxB.setChecked(false);
                    type4.mCheckBoxC.setChecked(false);
                    type4.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "A");
                    mArray.append(position, 1);

                }
            }
        });

        type4.mCheckBoxB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mLayoutPosition = type4.getLayoutPosition();

                if (b) {
                    type4.mCheckBoxA.setChecked(false);
                    type4.mCheckBoxC.setChecked(false);
                    type4.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "B");
                    mArray.append(position, 2);

                }
            }
        });

        type4.mCheckBoxC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mLayoutPosition = type4.getLayoutPosition();

                if (b) {
                    type4.mCheckBoxA.setChecked(false);
                    type4.mCheckBoxB.setChecked(false);
                    type4.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "C");
                    mArray.append(position, 3);
                }
            }
        });

        type4.mCheckBoxD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mLayoutPosition = type4.getLayoutPosition();
                if (b) {
                    type4.mCheckBoxA.setChecked(false);
                    type4.mCheckBoxB.setChecked(false);
                    type4.mCheckBoxC.setChecked(false);
                    mMap.put(model.getId(), "D");
                    mArray.append(position, 4);

                }
            }
        });

        // Restores the stored choice on the possibly recycled holder. The default branch unchecks
        // from D down to A; each uncheck only updates mLayoutPosition. It then drops the
        // question's letter from mMap.
        switch (mArray.get(position, 0)) {
            case 1:
                type4.mCheckBoxA.setChecked(true);
                break;
            case 2:
                type4.mCheckBoxB.setChecked(true);
                break;
            case 3:
                type4.mCheckBoxC.setChecked(true);
                break;
            case 4:
                type4.mCheckBoxD.setChecked(true);
                break;
            default:
                type4.mCheckBoxD.setChecked(false);
                type4.mCheckBoxC.setChecked(false);
                type4.mCheckBoxB.setChecked(false);
                type4.mCheckBoxA.setChecked(false);
                mMap.remove(model.getId());
                break;
        }

    }

    /**
     * 初始化选项为文字多选
     *
     * @param type5    type5
     * @param position 下标
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initType5(Type5 type5, final int position) {
        // Binds a four-option text question through a RadioGroup, so exactly one option can be
        // chosen. It has no image or audio. The steps run in the order used by initType1, minus
        // the title image.
        final TaskTestModel model = mList.get(position);
        final TaskTestModel.TestQuestion options = model.getOptions();
        final TaskTestModel.TestTitle title = model.getTitle();
        type5.mTitle.setText((position + 1) + "." + title.getTitle());
        type5.mRadioButton1.setText("A " + options.getA().getTitle());
        type5.mRadioButton2.setText("B " + options.getB().getTitle());
        type5.mRadioButton3.setText("C " + options.getC().getTitle());
        type5.mRadioButton4.setText("D " + options.getD().getTitle());

        // Like the other radio types, it writes the letter to mMap under the model id and the
        // index 1 to 4 to mArray under this position.
        type5.mSelected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mLayoutPosition = type5.getLayoutPosition();


                switch (checkedId) {
                    case R.id.rb1:
                        mMap.put(model.getId(), "A");
                        mArray.append(position, 1);
                        break;
                    case R.id.rb2:
                        mMap.put(model.getId(), "B");
                        mArray.append(position, 2);
                        break;
                    case R.id.rb3:
                        mMap.put(model.getId(), "C");
                        mArray.append(position, 3);

                        break;
                    case R.id.rb4:
                        mMap.put(model.getId(), "D");
                        mArray.append(position, 4);
                        break;
                }
            }
        });

        // Restoring goes through check() and the listener just installed. A stored 0 clears the
        // group without writing anything.
        switch (mArray.get(position, 0)) {
            case 1:
                type5.mSelected.check(R.id.rb1);
                break;
            case 2:
                type5.mSelected.check(R.id.rb2);
                break;
            case 3:
                type5.mSelected.check(R.id.rb3);
                break;
            case 4:
                type5.mSelected.check(R.id.rb4);
                break;
            default:
                type5.mSelected.clearCheck();
                break;
        }
        type5.mBar.setProgress((100 * (position + 1)) / getItemCount());
        type5.mTip.setText((position + 1) + "/" + getItemCount());

        // Review styling: reset to the plain drawable and dark text, then the red or selected
        // drawable with white text on the student's option, along with the matching banner.
        if (mReviewMode) {
            type5.mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_normal);
            type5.mRadioButton1.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type5.mRadioButton2.setBackgroundResource(R.drawable.main_task_detail_normal);
            type5.mRadioButton2.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type5.mRadioButton3.setBackgroundResource(R.drawable.main_task_detail_normal);
            type5.mRadioButton3.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type5.mRadioButton4.setBackgroundResource(R.drawable.main_task_detail_normal);
            type5.mRadioButton4.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            if (isError(model)) {
                switch (getStudentAns(model)) {
                    case 1:
                        type5.mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type5.mRadioButton1.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type5.mRadioButton2.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type5.mRadioButton2.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        type5.mRadioButton3.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type5.mRadioButton3.setTextColor(Color.WHITE);
                        break;
                    case 4:
                        type5.mRadioButton4.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type5.mRadioButton4.setTextColor(Color.WHITE);
                        break;
                }
                type5.mWrongLayout.setVisibility(View.VISIBLE);
                type5.mTextView.setVisibility(View.VISIBLE);
                setTextView(type5.mTextView, model.getAnswer());
                type5.mRightLayout.setVisibility(View.GONE);
            } else {
                switch (getStudentAns(model)) {
                    case 1:
                        type5.mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_select);
                        type5.mRadioButton1.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type5.mRadioButton2.setBackgroundResource(R.drawable.main_task_detail_select);
                        type5.mRadioButton2.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        type5.mRadioButton3.setBackgroundResource(R.drawable.main_task_detail_select);
                        type5.mRadioButton3.setTextColor(Color.WHITE);
                        break;
                    case 4:
                        type5.mRadioButton4.setBackgroundResource(R.drawable.main_task_detail_select);
                        type5.mRadioButton4.setTextColor(Color.WHITE);
                        break;
                }
                type5.mRightLayout.setVisibility(View.VISIBLE);
                type5.mWrongLayout.setVisibility(View.GONE);
                type5.mTextView.setVisibility(View.GONE);
            }
        } else {
            type5.mRightLayout.setVisibility(View.GONE);
            type5.mWrongLayout.setVisibility(View.GONE);
            type5.mTextView.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化选项为图片单选
     *
     * @param type6    type6
     * @param position 下标
     * @throws IOException
     */
    @TargetApi(24)
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initType6(Type6 type6, final int position) throws IOException {
        // Binds a single-choice question whose options are images, with checkboxes acting as the
        // choice. It has no audio button. Otherwise it matches initType2: review styling,
        // progress, exclusive checkbox listeners, image taps, then restoring the stored choice.
        final TaskTestModel model = mList.get(position);
        final TaskTestModel.TestQuestion options = model.getOptions();


        type6.mTitle.setText((position + 1) + "." + model.getTitle().getTitle());
        Glide.with(mContext).load(options.getA().getImg()).into(type6.mViewA);
        Glide.with(mContext).load(options.getB().getImg()).into(type6.mViewB);
        Glide.with(mContext).load(options.getC().getImg()).into(type6.mViewC);
        Glide.with(mContext).load(options.getD().getImg()).into(type6.mViewD);

        // Clears each checkbox's background and text colour before marking the student's option,
        // so a recycled holder keeps no circle from another question.
        if (mReviewMode) {
            type6.mCheckBoxA.setBackground(null);
            type6.mCheckBoxA.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type6.mCheckBoxB.setBackground(null);
            type6.mCheckBoxB.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type6.mCheckBoxC.setBackground(null);
            type6.mCheckBoxC.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type6.mCheckBoxD.setBackground(null);
            type6.mCheckBoxD.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            if (isError(model)) {
                switch (getStudentAns(model)) {
                    case 1:
                        type6.mCheckBoxA.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type6.mCheckBoxA.setTextColor(Color.WHITE);

                        break;
                    case 2:
                        type6.mCheckBoxB.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type6.mCheckBoxB.setTextColor(Color.WHITE);

                        break;
                    case 3:
                        type6.mCheckBoxC.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type6.mCheckBoxC.setTextColor(Color.WHITE);

                        break;
                    case 4:
                        type6.mCheckBoxD.setBackgroundResource(R.drawable.main_task_detail_item_red_circle);
                        type6.mCheckBoxD.setTextColor(Color.WHITE);

                        break;
                }
                type6.mWrongLayout.setVisibility(View.VISIBLE);
                type6.mTextView.setVisibility(View.VISIBLE);
                setTextView(type6.mTextView, model.getAnswer());
                type6.mRightLayout.setVisibility(View.GONE);
            } else {
                switch (getStudentAns(model)) {
                    case 1:
                        type6.mCheckBoxA.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type6.mCheckBoxA.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type6.mCheckBoxB.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type6.mCheckBoxB.setTextColor(Color.WHITE);

                        break;
                    case 3:
                        type6.mCheckBoxC.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type6.mCheckBoxC.setTextColor(Color.WHITE);

                        break;
                    case 4:
                        type6.mCheckBoxD.setBackgroundResource(R.drawable.main_task_detail_item_blue_circle);
                        type6.mCheckBoxD.setTextColor(Color.WHITE);

                        break;
                }
                type6.mRightLayout.setVisibility(View.VISIBLE);
                type6.mWrongLayout.setVisibility(View.GONE);
                type6.mTextView.setVisibility(View.GONE);
            }
        } else {
            type6.mRightLayout.setVisibility(View.GONE);
            type6.mWrongLayout.setVisibility(View.GONE);
            type6.mTextView.setVisibility(View.GONE);
        }
        type6.mBar.setProgress((100 * (position + 1)) / getItemCount());
        type6.mTip.setText((position + 1) + "/" + getItemCount());
        // Checking any box unchecks the other three and records 1 to 4 and the letter. The
        // unchecks re-enter the other listeners with b false, and those ignore it.
        type6.mCheckBoxA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLayoutPosition = type6.getLayoutPosition();

                    mArray.append(position, 1);
                    type6.mCheckBoxB.setChecked(false);
                    type6.mCheckBoxC.setChecked(false);
                    type6.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "A");
                }
            }
        });

        type6.mCheckBoxB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLayoutPosition = type6.getLayoutPosition();

                    mArray.append(position, 2);
                    type6.mCheckBoxA.setChecked(false);
                    type6.mCheckBoxC.setChecked(false);
                    type6.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "B");
                }
            }
        });

        type6.mCheckBoxC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mArray.append(position, 3);
                    mLayoutPosition = type6.getLayoutPosition();
                    type6.mCheckBoxA.setChecked(false);
                    type6.mCheckBoxB.setChecked(false);
                    type6.mCheckBoxD.setChecked(false);
                    mMap.put(model.getId(), "C");
                }
            }
        });

        type6.mCheckBoxD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLayoutPosition = type6.getLayoutPosition();

                    mArray.append(position, 4);
                    type6.mCheckBoxA.setChecked(false);
                    type6.mCheckBoxB.setChecked(false);
                    type6.mCheckBoxC.setChecked(false);
                    mMap.put(model.getId(), "D");
                }
            }
        });

        // Option images act as larger tap targets for their checkboxes. In review mode the
        // constructor has already made them unclickable.
        type6.mViewA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type6.mCheckBoxA.setChecked(true);
            }
        });
        type6.mViewB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type6.mCheckBoxB.setChecked(true);
            }
        });
        type6.mViewC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type6.mCheckBoxC.setChecked(true);
            }
        });
        type6.mViewD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type6.mCheckBoxD.setChecked(true);
            }
        });

        // setChecked(true) here runs the listener above, which records the same value again and
        // clears the other boxes. A 0 clears all four and removes the id from mMap.
        switch (mArray.get(position, 0)) {
            case 1:
                type6.mCheckBoxA.setChecked(true);
                break;
            case 2:
                type6.mCheckBoxB.setChecked(true);
                break;
            case 3:
                type6.mCheckBoxC.setChecked(true);
                break;
            case 4:
                type6.mCheckBoxD.setChecked(true);
                break;
            default:
                type6.mCheckBoxA.setChecked(false);
                type6.mCheckBoxB.setChecked(false);
                type6.mCheckBoxC.setChecked(false);
                type6.mCheckBoxD.setChecked(false);
                mMap.remove(model.getId());
                break;
        }
    }

    /**
     * 初始化带题目图片和语音的单选
     *
     * @param type7    type7
     * @param position 下标
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initType7(Type7 type7, final int position) {
        // Binds a single-choice text question that has both a title image and a title clip. It
        // combines initType1's layout with the audio toggle that initType3 uses.
        final TaskTestModel model = mList.get(position);
        final TaskTestModel.TestTitle title = model.getTitle();
        final TaskTestModel.TestQuestion options = model.getOptions();


        type7.mTitle.setText((position + 1) + "." + title.getTitle());
        Glide.with(mContext).load(title.getImg()).into(type7.mImg);

        type7.mRadioButton1.setText("A " + options.getA().getTitle());
        type7.mRadioButton2.setText("B " + options.getB().getTitle());
        type7.mRadioButton3.setText("C " + options.getC().getTitle());
        type7.mRadioButton4.setText("D " + options.getD().getTitle());

        // A tap while any clip plays only stops it; otherwise it starts this title's music URL on
        // the shared player.
        type7.mVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.reset();
                } else {
                    setMedia(mediaPlayer, model.getTitle().getMusic());
                }
            }
        });

        // Replaced before the restore below, so a check on a recycled holder is recorded under
        // this position and this model's id.
        type7.mSelected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mLayoutPosition = type7.getLayoutPosition();
                switch (checkedId) {
                    case R.id.rb1:
                        mArray.append(position, 1);
                        mMap.put(model.getId(), "A");

                        break;
                    case R.id.rb2:
                        mArray.append(position, 2);
                        mMap.put(model.getId(), "B");
                        break;
                    case R.id.rb3:
                        mArray.append(position, 3);
                        mMap.put(model.getId(), "C");

                        break;
                    case R.id.rb4:
                        mArray.append(position, 4);
                        mMap.put(model.getId(), "D");
                        break;
                }
            }
        });

        // Same restore as the other radio types: 1 to 4 checks rb1 to rb4, and anything else
        // clears the group.
        switch (mArray.get(position, 0)) {
            case 1:
                type7.mSelected.check(R.id.rb1);
                break;
            case 2:
                type7.mSelected.check(R.id.rb2);
                break;
            case 3:
                type7.mSelected.check(R.id.rb3);
                break;
            case 4:
                type7.mSelected.check(R.id.rb4);
                break;
            default:
                type7.mSelected.clearCheck();
                break;
        }
        // Resets all four buttons before any highlight, because the same holder may have shown
        // another question's red or selected option.
        if (mReviewMode) {
            type7.mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_normal);
            type7.mRadioButton1.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type7.mRadioButton2.setBackgroundResource(R.drawable.main_task_detail_normal);
            type7.mRadioButton2.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type7.mRadioButton3.setBackgroundResource(R.drawable.main_task_detail_normal);
            type7.mRadioButton3.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            type7.mRadioButton4.setBackgroundResource(R.drawable.main_task_detail_normal);
            type7.mRadioButton4.setTextColor(mContext.getResources().getColor(R.color.person_title_dark));
            // The wrong banner and tip are shown before the switch. The outcome matches initType1,
            // where the red option is set first.
            if (isError(model)) {
                type7.mWrongLayout.setVisibility(View.VISIBLE);
                type7.mTextView.setVisibility(View.VISIBLE);
                switch (getStudentAns(model)) {
                    case 1:
                        type7.mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type7.mRadioButton1.setTextColor(Color.WHITE);

                        break;
                    case 2:
                        type7.mRadioButton2.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type7.mRadioButton2.setTextColor(Color.WHITE);

                        break;
                    case 3:
                        type7.mRadioButton3.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type7.mRadioButton3.setTextColor(Color.WHITE);

                        break;
                    case 4:
                        type7.mRadioButton4.setBackgroundResource(R.drawable.main_task_detail_wrrong);
                        type7.mRadioButton4.setTextColor(Color.WHITE);
                        break;
                }
                setTextView(type7.mTextView, model.getAnswer());
                type7.mRightLayout.setVisibility(View.GONE);
            } else {
                switch (getStudentAns(model)) {
                    case 1:
                        type7.mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_select);
                        type7.mRadioButton1.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        type7.mRadioButton2.setBackgroundResource(R.drawable.main_task_detail_select);
                        type7.mRadioButton2.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        type7.mRadioButton3.setBackgroundResource(R.drawable.main_task_detail_select);
                        type7.mRadioButton3.setTextColor(Color.WHITE);
                        break;
                    case 4:
                        type7.mRadioButton4.setBackgroundResource(R.drawable.main_task_detail_select);
                        type7.mRadioButton4.setTextColor(Color.WHITE);
                        break;
                }
                type7.mRightLayout.setVisibility(View.VISIBLE);
                type7.mWrongLayout.setVisibility(View.GONE);
                type7.mTextView.setVisibility(View.GONE);
            }
        } else {
            type7.mRightLayout.setVisibility(View.GONE);
            type7.mWrongLayout.setVisibility(View.GONE);
            type7.mTextView.setVisibility(View.GONE);
        }
        // Progress and counter are set last here. For example, with 5 questions, position 4 shows
        // 100 and "5/5".
        type7.mBar.setProgress((100 * (position + 1)) / getItemCount());
        type7.mTip.setText((position + 1) + "/" + getItemCount());
    }

    /**
     * 判断题目是否正确
     *
     * @param model bean
     * @return false正确，true错误
     */
    private boolean isError(TaskTestModel model) {
        // Only the exact string "1" counts as correct. Anything else, including "0" or "", is
        // treated as wrong. getIsRight must not return null here, because equals is called on it.
        return !model.getIsRight().equals("1");
    }

    /**
     * 设置媒体，音频
     *
     * @param mediaPlayer 播放器
     * @param url         地址
     */
    private void setMedia(MediaPlayer mediaPlayer, String url) {
        // reset returns the player to the idle state from any state, and setDataSource is only
        // accepted in the idle state. The player can therefore be reused after a finished, stopped
        // or failed clip.
        mediaPlayer.reset();
        //设置媒体路径
        try {
            // The string is passed as a path or URL exactly as the model provides it.
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            // A clip that cannot be loaded leaves the player idle, where it cannot be prepared.
            e.printStackTrace();
            return;
        }
        // 设置播放流类型
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 预加载播放源
        mediaPlayer.prepareAsync();
        // 为播放器绑定一个准备完毕监听器
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // prepareAsync returns at once. Playback begins only when preparation finishes and
            // this callback runs, so a tap shows no sound until the clip is ready.
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts the adapter's shared player. Every call in this class passes that same
                // player as the parameter, so the two are one object.
                mediaPlayer.start();
            }
        });
    }

    /**
     * 设置textView
     *
     * @param textView textView
     * @param string   正确选项
     */
    private void setTextView(TextView textView, String string) {
        // Shows the correct option after a fixed label that reads, in Chinese, "correct option for
        // this question:". For example, "C" is shown after that label.
        textView.setText("本题正确选项：" + string);
    }


    /**
     * 获取学生的答案
     *
     * @param model bean
     * @return 返回答案
     */
    private int getStudentAns(TaskTestModel model) {
        // Maps the student's letter to the option index used by the review switches: "A" gives 1
        // and "D" gives 4. In review mode getStudentAnswer must not return null, since a switch on
        // a null String throws NullPointerException.
        if (mReviewMode) {
            switch (model.getStudentAnswer()) {
                case "A":
                    return 1;
                case "B":
                    return 2;
                case "C":
                    return 3;
                case "D":
                    return 4;
            }
        }
        // Reached outside review mode and for any letter other than A to D. Every caller's switch
        // treats 0 as "highlight nothing".
        return 0;
    }

    /**
     * 未知
     */
    public class TypeUnKnow extends TaskHolder {

        /**
         * Holder for question types this adapter does not know. It keeps no views, and
         * onBindViewHolder binds nothing into it.
         */
        public TypeUnKnow(View itemView) {
            super(itemView);
        }
    }

    /**
     * 初始化选项为单选的viewHolder
     */
    public class Type1 extends TaskHolder {
        /**
         * Views for a type 1 row: the review feedback (tip text, wrong and right banners), the
         * radio group with its four buttons, the title and title image, and the progress widgets.
         * The ids rb1 to rb4 are the ones that initType1's listener compares.
         */
        private TextView mTextView;
        private LinearLayout mWrongLayout;
        private LinearLayout mRightLayout;
        private RadioGroup mSelected;
        private TextView mTitle;
        private ImageView mImg;
        private RadioButton mRadioButton1;
        private RadioButton mRadioButton2;
        private RadioButton mRadioButton3;
        private RadioButton mRadioButton4;
        private ProgressBar mBar;
        private TextView mTip;

        /**
         * Finds each view once, so binds can reuse them. The casts assume the type 1 layout holds
         * these ids with these widget classes.
         */
        public Type1(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tip);
            mWrongLayout = (LinearLayout) itemView.findViewById(R.id.ll_wrong);
            mRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mSelected = (RadioGroup) itemView.findViewById(R.id.rg_select);
            mTitle = (TextView) itemView.findViewById(R.id.tv_test_tt);
            mImg = (ImageView) itemView.findViewById(R.id.iv_img);
            mRadioButton1 = (RadioButton) itemView.findViewById(R.id.rb1);
            mRadioButton2 = (RadioButton) itemView.findViewById(R.id.rb2);
            mRadioButton3 = (RadioButton) itemView.findViewById(R.id.rb3);
            mRadioButton4 = (RadioButton) itemView.findViewById(R.id.rb4);
            mBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            mTip = (TextView) itemView.findViewById(R.id.tv_num);
            // Making the buttons unclickable stops taps from changing the group in review mode.
            // Binds can still check options through the group in code.
            if (mReviewMode) {
                mRadioButton1.setClickable(false);
                mRadioButton2.setClickable(false);
                mRadioButton3.setClickable(false);
                mRadioButton4.setClickable(false);
            }
        }
    }

    /**
     * 初始化选项为多选图片的viewHolder
     */
    public class Type2 extends TaskHolder {
        /**
         * Views for a type 2 row: four option checkboxes, their four option images, a title voice
         * button, the review feedback views and the progress widgets.
         */
        private CheckBox mCheckBoxA;
        private CheckBox mCheckBoxB;
        private CheckBox mCheckBoxC;
        private CheckBox mCheckBoxD;
        private TextView mTitle;
        private ImageView mVoice;
        private ImageView mViewA;
        private ImageView mViewB;
        private ImageView mViewC;
        private ImageView mViewD;
        private TextView mTextView;
        private LinearLayout mWrongLayout;
        private LinearLayout mRightLayout;
        private ProgressBar mBar;
        private TextView mTip;

        /**
         * Looks up every view once, by the ids shared with the other layouts, such as tv_tip,
         * ll_wrong and progressBar.
         */
        public Type2(View itemView) {
            super(itemView);
            mCheckBoxA = (CheckBox) itemView.findViewById(R.id.cb_A);
            mCheckBoxB = (CheckBox) itemView.findViewById(R.id.cb_B);
            mCheckBoxC = (CheckBox) itemView.findViewById(R.id.cb_C);
            mCheckBoxD = (CheckBox) itemView.findViewById(R.id.cb_D);
            mTitle = (TextView) itemView.findViewById(R.id.tv_test_tt);
            mVoice = (ImageView) itemView.findViewById(R.id.iv_voice);
            mViewA = (ImageView) itemView.findViewById(R.id.iv_A);
            mViewB = (ImageView) itemView.findViewById(R.id.iv_B);
            mViewC = (ImageView) itemView.findViewById(R.id.iv_C);
            mViewD = (ImageView) itemView.findViewById(R.id.iv_D);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tip);
            mWrongLayout = (LinearLayout) itemView.findViewById(R.id.ll_wrong);
            mRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            mTip = (TextView) itemView.findViewById(R.id.tv_num);
            // Both the checkboxes and the option images are disabled in review mode, because
            // tapping an image would otherwise check its box through the image listener. The voice
            // button is not disabled.
            if (mReviewMode) {
                mCheckBoxA.setClickable(false);
                mCheckBoxB.setClickable(false);
                mCheckBoxC.setClickable(false);
                mCheckBoxD.setClickable(false);
                mViewA.setClickable(false);
                mViewB.setClickable(false);
                mViewC.setClickable(false);
                mViewD.setClickable(false);
            }

        }
    }

    /**
     * 初始化type3，带语音的文字单选的viewHolder
     */
    public class Type3 extends TaskHolder {
        /**
         * Views for a type 3 row: the radio group and its four buttons, the title with its voice
         * button, the review feedback views and the progress widgets. It has no title image.
         */
        private RadioGroup mSelected;
        private TextView mTextView;
        private LinearLayout mWrongLayout;
        private LinearLayout mRightLayout;
        private ProgressBar mBar;
        private TextView mTip;
        private TextView mTitle;
        private ImageView mVoice;
        private RadioButton mRb1;
        private RadioButton mRb2;
        private RadioButton mRb3;
        private RadioButton mRb4;

        public Type3(View itemView) {
            super(itemView);
            mSelected = (RadioGroup) itemView.findViewById(R.id.rg_select);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tip);
            mWrongLayout = (LinearLayout) itemView.findViewById(R.id.ll_wrong);
            mRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            mTip = (TextView) itemView.findViewById(R.id.tv_num);
            mTitle = (TextView) itemView.findViewById(R.id.tv_test_tt);
            mVoice = (ImageView) itemView.findViewById(R.id.iv_voice);
            mRb1 = (RadioButton) itemView.findViewById(R.id.rb1);
            mRb2 = (RadioButton) itemView.findViewById(R.id.rb2);
            mRb3 = (RadioButton) itemView.findViewById(R.id.rb3);
            mRb4 = (RadioButton) itemView.findViewById(R.id.rb4);
            // Only the radio buttons are made unclickable in review mode; the voice button still
            // plays the title clip.
            if (mReviewMode) {
                mRb1.setClickable(false);
                mRb2.setClickable(false);
                mRb3.setClickable(false);
                mRb4.setClickable(false);
            }
        }
    }

    /**
     * 初始化选项为多选，多语音的viewHolder
     */
    public class Type4 extends TaskHolder {
        /**
         * Views for a type 4 row: four option checkboxes, four matching voice buttons (voice1 to
         * voice4 for A to D), the title and its image, the review feedback and the progress
         * widgets.
         */
        private CheckBox mCheckBoxA;
        private CheckBox mCheckBoxB;
        private CheckBox mCheckBoxC;
        private CheckBox mCheckBoxD;
        private ImageView mVoice1;
        private ImageView mVoice2;
        private ImageView mVoice3;
        private ImageView mVoice4;
        private TextView mTextView;
        private LinearLayout mWrongLayout;
        private LinearLayout mRightLayout;
        private ProgressBar mBar;
        private TextView mTip;
        private TextView mTitle;
        private ImageView mImg;

        public Type4(View itemView) {
            super(itemView);
            mCheckBoxA = (CheckBox) itemView.findViewById(R.id.cb_A);
            mCheckBoxB = (CheckBox) itemView.findViewById(R.id.cb_B);
            mCheckBoxC = (CheckBox) itemView.findViewById(R.id.cb_C);
            mCheckBoxD = (CheckBox) itemView.findViewById(R.id.cb_D);
            mVoice1 = (ImageView) itemView.findViewById(R.id.voice1);
            mVoice2 = (ImageView) itemView.findViewById(R.id.voice2);
            mVoice3 = (ImageView) itemView.findViewById(R.id.voice3);
            mVoice4 = (ImageView) itemView.findViewById(R.id.voice4);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tip);
            mWrongLayout = (LinearLayout) itemView.findViewById(R.id.ll_wrong);
            mRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            mTip = (TextView) itemView.findViewById(R.id.tv_num);
            mTitle = (TextView) itemView.findViewById(R.id.tv_test_tt);
            mImg = (ImageView) itemView.findViewById(R.id.iv_img);
            // Only the four checkboxes are disabled in review mode, so the option clips stay
            // playable.
            if (mReviewMode) {
                mCheckBoxA.setClickable(false);
                mCheckBoxB.setClickable(false);
                mCheckBoxC.setClickable(false);
                mCheckBoxD.setClickable(false);
            }
        }
    }

    /**
     * 选项为文字多选的viewHolder
     */
    public class Type5 extends TaskHolder {
        /**
         * Views for a type 5 row: the title, a radio group with four text options, the review
         * feedback views and the progress widgets, with no image or audio.
         */
        private TextView mTextView;
        private LinearLayout mWrongLayout;
        private LinearLayout mRightLayout;
        private ProgressBar mBar;
        private TextView mTip;
        private TextView mTitle;
        private RadioGroup mSelected;
        private RadioButton mRadioButton1;
        private RadioButton mRadioButton2;
        private RadioButton mRadioButton3;
        private RadioButton mRadioButton4;

        public Type5(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tip);
            mWrongLayout = (LinearLayout) itemView.findViewById(R.id.ll_wrong);
            mRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            mTip = (TextView) itemView.findViewById(R.id.tv_num);

            mTitle = (TextView) itemView.findViewById(R.id.tv_test_tt);
            mSelected = (RadioGroup) itemView.findViewById(R.id.rg_select);
            mRadioButton1 = (RadioButton) itemView.findViewById(R.id.rb1);
            mRadioButton2 = (RadioButton) itemView.findViewById(R.id.rb2);
            mRadioButton3 = (RadioButton) itemView.findViewById(R.id.rb3);
            mRadioButton4 = (RadioButton) itemView.findViewById(R.id.rb4);
            if (mReviewMode) {
                mRadioButton1.setClickable(false);
                mRadioButton2.setClickable(false);
                mRadioButton3.setClickable(false);
                mRadioButton4.setClickable(false);
            }
        }
    }

    /**
     * 初始化选项为图片单选的viewHolder
     */
    public class Type6 extends TaskHolder {
        /**
         * Views for a type 6 row: four option checkboxes with their images, the title, the review
         * feedback views and the progress widgets. It is the type 2 holder without the voice
         * button.
         */
        private CheckBox mCheckBoxA;
        private CheckBox mCheckBoxB;
        private CheckBox mCheckBoxC;
        private CheckBox mCheckBoxD;
        private TextView mTitle;
        private ImageView mViewA;
        private ImageView mViewB;
        private ImageView mViewC;
        private ImageView mViewD;
        private TextView mTextView;
        private LinearLayout mWrongLayout;
        private LinearLayout mRightLayout;
        private ProgressBar mBar;
        private TextView mTip;

        public Type6(View itemView) {
            super(itemView);
            mCheckBoxA = (CheckBox) itemView.findViewById(R.id.cb_A);
            mCheckBoxB = (CheckBox) itemView.findViewById(R.id.cb_B);
            mCheckBoxC = (CheckBox) itemView.findViewById(R.id.cb_C);
            mCheckBoxD = (CheckBox) itemView.findViewById(R.id.cb_D);
            mTitle = (TextView) itemView.findViewById(R.id.tv_test_tt);
            mViewA = (ImageView) itemView.findViewById(R.id.iv_A);
            mViewB = (ImageView) itemView.findViewById(R.id.iv_B);
            mViewC = (ImageView) itemView.findViewById(R.id.iv_C);
            mViewD = (ImageView) itemView.findViewById(R.id.iv_D);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tip);
            mWrongLayout = (LinearLayout) itemView.findViewById(R.id.ll_wrong);
            mRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            mTip = (TextView) itemView.findViewById(R.id.tv_num);
            if (mReviewMode) {
                mCheckBoxA.setClickable(false);
                mCheckBoxB.setClickable(false);
                mCheckBoxC.setClickable(false);
                mCheckBoxD.setClickable(false);
                mViewA.setClickable(false);
                mViewB.setClickable(false);
                mViewC.setClickable(false);
                mViewD.setClickable(false);
            }
        }
    }

    /**
     * 初始化带题目图片和语音的单选的viewHolder
     */
    public class Type7 extends TaskHolder {
        /**
         * Views for a type 7 row: the title with both an image and a voice button, a radio group
         * of four options, the review feedback views and the progress widgets.
         */
        private TextView mTextView;
        private LinearLayout mWrongLayout;
        private LinearLayout mRightLayout;
        private RadioGroup mSelected;
        private TextView mTitle;
        private ImageView mImg;
        private RadioButton mRadioButton1;
        private RadioButton mRadioButton2;
        private RadioButton mRadioButton3;
        private RadioButton mRadioButton4;
        private ProgressBar mBar;
        private TextView mTip;
        private ImageView mVoice;

        public Type7(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_tip);
            mWrongLayout = (LinearLayout) itemView.findViewById(R.id.ll_wrong);
            mRightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
            mSelected = (RadioGroup) itemView.findViewById(R.id.rg_select);
            mTitle = (TextView) itemView.findViewById(R.id.tv_test_tt);
            mImg = (ImageView) itemView.findViewById(R.id.iv_img);
            mRadioButton1 = (RadioButton) itemView.findViewById(R.id.rb1);
            mRadioButton2 = (RadioButton) itemView.findViewById(R.id.rb2);
            mRadioButton3 = (RadioButton) itemView.findViewById(R.id.rb3);
            mRadioButton4 = (RadioButton) itemView.findViewById(R.id.rb4);
            mBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            mTip = (TextView) itemView.findViewById(R.id.tv_num);
            mVoice = (ImageView) itemView.findViewById(R.id.iv_voice);
            if (mReviewMode) {
                mRadioButton1.setClickable(false);
                mRadioButton2.setClickable(false);
                mRadioButton3.setClickable(false);
                mRadioButton4.setClickable(false);
            }
        }
    }


    /**
     * 初始化tasktype
     */
    public class TaskHolder extends RecyclerView.ViewHolder {

        /**
         * Common base for every holder above. onBindViewHolder tells the types apart with
         * instanceof on these subclasses.
         */
        public TaskHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置选中正确的radiobutton背景
     *
     * @param mRadioButton1 button
     */
    private void setRadioRightBg(RadioButton mRadioButton1) {
        // Marks a correctly answered radio option with the selected drawable and white text.
        // initType1 is its only caller; the other radio types set the same two values inline.
        mRadioButton1.setBackgroundResource(R.drawable.main_task_detail_select);
        mRadioButton1.setTextColor(Color.WHITE);
    }

    /**
     * 设置选中错误的radiobutton背景
     *
     * @param mRadioButton button
     */
    private void setRadioWrongBg(RadioButton mRadioButton) {
        // Marks a wrongly answered radio option with the wrong drawable and white text. initType3,
        // initType5 and initType7 apply the same pair inline rather than through this method.
        mRadioButton.setBackgroundResource(R.drawable.main_task_detail_wrrong);
        mRadioButton.setTextColor(Color.WHITE);

    }
}
