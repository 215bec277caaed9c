/*
 * Holds the display state of one task item for Android data binding. Each bindable setter stores
 * its value and then calls notifyPropertyChanged with a fixed integer id, so bound views re-read
 * the matching getter. The answer field drives two derived values, a text colour and a background
 * drawable. getFinishNum joins the done count with the total for display. The setters for
 * mListenRead, statueColor and statueBg raise no notification.
 */
package student.gotoschool.bamboo.ui.task.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import student.gotoschool.bamboo.R;

public class TaskChildVm extends BaseObservable {
    private boolean visiable = true;
    private String maxNum;//题目总数
    private String statue;
    private String statue2;
    private String visiableVulue = "";
    private int answer;
    private int correct;
    private boolean finish;
    private boolean finish2;
    private String finishNum;//完成个数
    private String mStatueColor;
    private int mStatueBg;
    private int star;

    private int mListenRead;

    public int getListenRead() {
        return mListenRead;
    }

    public void setListenRead(int listenRead) {
        mListenRead = listenRead;
    }

    @Bindable
    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getVisiableVulue() {
        return visiableVulue;
    }

    public void setVisiableVulue(String visiableVulue) {
        this.visiableVulue = visiableVulue;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getStatue2() {
        return statue2;
    }

    public void setStatue2(String statue2) {
        this.statue2 = statue2;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
        notifyPropertyChanged(30);
    }

    @Bindable
    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
        notifyPropertyChanged(36);
    }

    @Bindable
    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
        notifyPropertyChanged(4);
    }

    /**
     * Maps answer to a hex colour: 1 gives "#FFFFFF", 2 gives "#999999" and 3 gives "#E95541". Any
     * other answer leaves mStatueColor as it was, so the getter returns the last value set or
     * computed, or null if there is none.
     */
    public String getStatueColor() {
        switch (answer) {
            case 1:
                mStatueColor = "#FFFFFF";
                break;
            case 2:
                mStatueColor = "#999999";
                break;
            case 3:
                mStatueColor = "#E95541";
                break;
        }
        return mStatueColor;
    }

    /**
     * A value set here only lasts until getStatueColor runs with answer 1, 2 or 3, which
     * overwrites it.
     */
    public void setStatueColor(String statueColor) {
        mStatueColor = statueColor;
    }

    /**
     * Same scheme as getStatueColor but picks a drawable resource id; for answers outside 1 to 3
     * the previous mStatueBg is kept, and it starts at 0.
     */
    public int getStatueBg() {

        switch (answer) {
            case 1:
                mStatueBg = R.drawable.main_task_blue_circle_r5_bg;
                break;
            case 2:
                mStatueBg = R.drawable.main_task_white_circle_r5_bg;
                break;
            case 3:
                mStatueBg = R.drawable.main_task_red_circle_r5_bg;
                break;
        }


        return mStatueBg;
    }

    public void setStatueBg(int statueBg) {
        mStatueBg = statueBg;
    }

    @Bindable
    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
        notifyPropertyChanged(19);
    }

    @Bindable
    public boolean isFinish2() {
        return finish2;
    }

    public void setFinish2(boolean finish2) {
        this.finish2 = finish2;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
        notifyPropertyChanged(9);
    }

    /**
     * Builds the text by string concatenation: finishNum "3" with maxNum "10" gives "3/10", and an
     * unset part shows as "null".
     */
    @Bindable
    public String getFinishNum() {
        return finishNum+"/"+getMaxNum();
    }

    public void setFinishNum(String finishNum) {
        this.finishNum = finishNum;
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
        notifyPropertyChanged(27);
    }
}
