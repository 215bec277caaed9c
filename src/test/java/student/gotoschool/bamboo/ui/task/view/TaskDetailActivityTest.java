/*
 * Drives the test-taking screen under Robolectric, with the server reset and the pupil logged in
 * before every test. It covers paging the seven questions of test 101, refusing a submit while a
 * question is unanswered, and the handoff to ScoreActivity and its score. It also covers the audio
 * option players and the review mode that a score screen opens. Screens are opened with
 * Views.open, and the intents a tap started are popped with Views.started, so each later started()
 * returns the next queued intent or null. Page lookups go through page(), which waits until the
 * pager has come to rest on the wanted position.
 */
package student.gotoschool.bamboo.ui.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static student.gotoschool.bamboo.ui.task.view.Views.click;
import static student.gotoschool.bamboo.ui.task.view.Views.open;
import static student.gotoschool.bamboo.ui.task.view.Views.started;
import static student.gotoschool.bamboo.ui.task.view.Views.text;
import static student.gotoschool.bamboo.ui.task.view.Views.texts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.ui.self.view.ScoreActivity;
import student.gotoschool.bamboo.ui.self.view.SelfLessonTaskActivity;
import student.gotoschool.bamboo.ui.task.adapter.TaskDetailAdapter;

/** Answering a test, its score, and reviewing it question by question. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
    }

    /**
     * Builds the two extras the task screens read, the task id as a string (e.g. "101") and its
     * title; callers chain further extras such as type onto the result.
     */
    private static Intent intent(Class<? extends Activity> type, String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("title", title);
    }

    /** Page i of the question pager, once it has settled there. */
    private static View page(Activity a, int i) {
        RecyclerView recy = a.findViewById(R.id.recy);
        // All four conditions must hold together: a pager still scrolling can report the previous
        // first position, and findViewByPosition gives null until the item is laid out, so
        // stopping earlier could hand back the wrong page or null.
        TestSupport.await(() -> recy.getLayoutManager() != null && recy.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && ((LinearLayoutManager) recy.getLayoutManager()).findFirstVisibleItemPosition() == i
                && recy.getLayoutManager().findViewByPosition(i) != null);
        return recy.getLayoutManager().findViewByPosition(i);
    }

    /** Picks option A: a radio button on text questions, the box A on picture and audio ones. */
    private static void chooseA(View page) {
        // rb1 exists only on text-option pages; elsewhere findViewById gives null and the picture
        // or audio box cb_A is clicked instead.
        View radio = page.findViewById(R.id.rb1);
        (radio != null ? radio : page.findViewById(R.id.cb_A)).performClick();
    }

    @Test
    public void everyQuestionTypeShowsAndSubmittingWaitsForAllAnswersThenScores() {
        TaskDetailActivity a = open(TaskDetailActivity.class, intent(TaskDetailActivity.class, "101", "Unit 1 单元测评"));
        for (int i = 0; i < 7; i++) {
            View page = page(a, i);
            // Question i (0-based) is numbered i + 1, and the checks below tie widgets to each
            // type: images on types 1, 4 and 7, a voice button on 2, 3 and 7, picture options on 2
            // and 6, option players only on 4.
            int type = i + 1;
            assertTrue(text(page, R.id.tv_test_tt).startsWith(type + "."));
            assertEquals(type + "/7", text(page, R.id.tv_num));
            assertEquals(type == 1 || type == 4 || type == 7, page.findViewById(R.id.iv_img) != null);
            assertEquals(type == 2 || type == 3 || type == 7, page.findViewById(R.id.iv_voice) != null);
            assertEquals(type == 2 || type == 6, page.findViewById(R.id.iv_A) != null);
            assertEquals(type == 4, page.findViewById(R.id.voice1) != null);
            // The seventh page (i == 6) is left unanswered, so the submit guard can be checked
            // next.
            if (i < 6) {
                chooseA(page);
                click(a, R.id.tv_next);
            }
        }
        // On the last page the next button turns into 提交 (submit).
        assertEquals("提交", text(a, R.id.tv_next));
        click(a, R.id.tv_next);
        assertEquals("答完所有题才可以提交", ShadowToast.getTextOfLatestToast());
        // The refused submit queued no start intent, so no score screen opened.
        assertNull(started(a));

        chooseA(page(a, 6));
        click(a, R.id.tv_next);
        // Submitting goes to the server, so the test waits for the start intent first; peek leaves
        // it queued for started() below.
        TestSupport.await(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent scored = started(a);
        assertEquals(ScoreActivity.class.getName(), scored.getComponent().getClassName());
        assertEquals("101", scored.getStringExtra("id"));
        ScoreActivity score = open(ScoreActivity.class, scored);
        // The 57 matches the tally checked next: 4 right of 7 is 400 / 7 ≈ 57.1.
        TestSupport.await(() -> text(score, R.id.tv_score).equals("57"));
        assertEquals("答对4题，共7题", text(score, R.id.tv_right));
    }

    @Test
    public void nextDoesNothingWhileNoTestHasLoaded() {
        // Task 999 has no test, so the screen shows 作业不存在 (homework not found) and loads no
        // questions.
        TaskDetailActivity a = open(TaskDetailActivity.class, intent(TaskDetailActivity.class, "999", "Unit 9 单元测评"));
        TestSupport.await(() -> "作业不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing loaded, the tap neither moves the label on to 提交 nor starts the score
        // screen.
        click(a, R.id.tv_next);
        assertEquals("下一题", text(a, R.id.tv_next));
        assertNull(started(a));
    }

    @Test
    public void aClipThatCannotLoadPlaysNothingAndLeavingStopsTheClipThatPlays() {
        // Every clip reports a length of 60 s, so a clip that started is still playing when its
        // state is read.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Loading tone2.wav throws an IOException; the states asserted below show voice2 on page 3
        // uses it and voice1 another clip.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Api.BASE_URL + "media/tone2.wav"), new IOException("unreachable"));
        // Built through a controller rather than open, so the test can drive pause, stop and
        // destroy itself at the end.
        ActivityController<TaskDetailActivity> c = Robolectric.buildActivity(TaskDetailActivity.class,
                intent(TaskDetailActivity.class, "101", "Unit 1 单元测评")).setup();
        TaskDetailActivity a = c.get();
        // Pages 0 to 2 are skipped unanswered: next moves on without an answer, and only submit
        // needs every answer.
        for (int i = 0; i < 3; i++) {
            page(a, i);
            click(a, R.id.tv_next);
        }
        View options = page(a, 3);
        // A single MediaPlayer owned by the adapter serves both taps, so both state checks read
        // the same player.
        MediaPlayer player = ((TaskDetailAdapter) ((RecyclerView) a.findViewById(R.id.recy)).getAdapter()).getMediaPlayer();
        options.findViewById(R.id.voice2).performClick();
        TestSupport.await(() -> true);
        // The failed load leaves the player IDLE, never prepared or started.
        assertEquals(ShadowMediaPlayer.State.IDLE, Shadows.shadowOf(player).getState());
        options.findViewById(R.id.voice1).performClick();
        TestSupport.await(() -> true);
        assertEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(player).getState());

        // Leaving by back and ending the lifecycle must release the player, and END is the
        // MediaPlayer state after release().
        a.onBackPressed();
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
    }

    @Test
    public void aScoredTestReviewsEachQuestionMarkedRightOrWrong() {
        // Type 0 is passed for a unit test score (the listen-read case below passes 1); test 104
        // has two questions, one answered right.
        ScoreActivity score = open(ScoreActivity.class, intent(ScoreActivity.class, "104", "Starter 单元测评").putExtra("type", 0));
        // 1 right of 2 gives 50.
        TestSupport.await(() -> text(score, R.id.tv_score).equals("50"));
        assertEquals("答对1题，共2题", text(score, R.id.tv_right));
        RecyclerView strip = score.findViewById(R.id.recy);
        // The strip holds one numbered cell per question, here two.
        TestSupport.await(() -> strip.getChildCount() == 2);
        assertEquals(Arrays.asList("1", "2"), texts(strip, R.id.tv_num));

        // Tapping the second cell asks for review at that question: intent 4 and the 0-based
        // position 1.
        strip.getChildAt(1).performClick();
        Intent review = started(score);
        assertEquals(4, review.getIntExtra("intent", 0));
        assertEquals(1, review.getIntExtra("position", 0));
        TaskDetailActivity a = open(TaskDetailActivity.class, review);
        // Question 2 was answered wrong, so the wrong banner shows and the tip names the right
        // option, C.
        View wrong = page(a, 1);
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.ll_wrong).getVisibility());
        assertEquals(View.GONE, wrong.findViewById(R.id.ll_right).getVisibility());
        assertEquals("本题正确选项：C", text(wrong, R.id.tv_tip));
        assertEquals(Color.WHITE, ((TextView) wrong.findViewById(R.id.rb1)).getCurrentTextColor());

        // tv_last steps back to question 1, which was right, so the right banner shows and the tip
        // is hidden.
        click(a, R.id.tv_last);
        View right = page(a, 0);
        assertEquals(View.VISIBLE, right.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.GONE, right.findViewById(R.id.ll_wrong).getVisibility());
        assertEquals(View.GONE, right.findViewById(R.id.tv_tip).getVisibility());
    }

    @Test
    public void aListenReadScoreOpensTheTaskInItsScoreView() {
        // A listen-read score (type 1) sends its review to SelfLessonTaskActivity instead of the
        // question pager.
        ScoreActivity score = open(ScoreActivity.class, intent(ScoreActivity.class, "105", "Starter 听说训练").putExtra("type", 1));
        TestSupport.await(() -> text(score, R.id.tv_score).equals("85"));
        click(score, R.id.tv_review);
        Intent review = started(score);
        assertEquals(SelfLessonTaskActivity.class.getName(), review.getComponent().getClassName());
        // The review intent carries mode 4, the type as the string "0" (the score screen received
        // an int), the id, and the result to show.
        assertEquals(4, review.getIntExtra("intent", 0));
        assertEquals("0", review.getStringExtra("type"));
        assertEquals("105", review.getStringExtra("id"));
        assertTrue(review.hasExtra("result"));
    }
}
