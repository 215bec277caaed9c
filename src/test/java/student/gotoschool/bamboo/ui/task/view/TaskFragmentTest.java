/*
 * Drives the homework tab of MainActivity, for a pupil who has a class and for one who has not.
 * home() logs in, builds MainActivity and drains the intents it starts at launch, so later
 * started() calls see only what a tap started. rows() waits until the first class row has laid out
 * its nested task list and returns that inner RecyclerView. The tests check row names and states,
 * which screen each row and entry opens, a guide shown only on the first launch, and joining a
 * class through AddClassActivity.
 */
package student.gotoschool.bamboo.ui.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static student.gotoschool.bamboo.ui.task.view.Views.click;
import static student.gotoschool.bamboo.ui.task.view.Views.open;
import static student.gotoschool.bamboo.ui.task.view.Views.started;
import static student.gotoschool.bamboo.ui.task.view.Views.text;
import static student.gotoschool.bamboo.ui.task.view.Views.texts;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.ui.discover.view.DiscoverDetailActivity;
import student.gotoschool.bamboo.ui.mine.view.AddClassActivity;
import student.gotoschool.bamboo.ui.self.view.SelfLessonTaskActivity;
import student.gotoschool.bamboo.widget.FragmentTabHost;

/** The homework tab (作业), the first tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
    }

    private static MainActivity home(String mobile, String pass) {
        // Login comes before the activity is built, so the tab loads that user's classes.
        TestSupport.loginAs(mobile, pass);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity removes each intent it returns, so the loop ends once the queue
        // is empty and needs no body.
        while (started(a) != null) {
            // drops the main screen's own permission request
        }
        return a;
    }

    private static RecyclerView rows(MainActivity a) {
        RecyclerView classes = a.findViewById(R.id.task_recycle);
        // Two levels must be laid out: the outer list's first class row, and inside it the
        // child_recycle task list; only the first class is used.
        TestSupport.await(() -> classes.getChildCount() > 0
                && ((RecyclerView) classes.getChildAt(0).findViewById(R.id.child_recycle)).getChildCount() > 0);
        return classes.getChildAt(0).findViewById(R.id.child_recycle);
    }

    @Test
    public void showsThePupilHerClassAndItsFirstTasksWithTheGuideOnce() {
        MainActivity a = home(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        RecyclerView rows = rows(a);
        assertEquals("Tom", text(a, R.id.en_name));
        assertEquals("张小明", text(a, R.id.cn_name));
        TestSupport.await(() -> text(a, R.id.task_school).equals("阳光实验小学"));
        assertEquals(Arrays.asList("三年级1班"), texts(a.findViewById(R.id.task_recycle), R.id.class_name));
        // Another tab and back: the list is still shown.
        FragmentTabHost host = a.findViewById(android.R.id.tabhost);
        // Switching to tab 2 and back shows the task fragment again; idling the main looper lets
        // that settle before the texts are read.
        host.setCurrentTab(2);
        host.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("三年级1班"), texts(a.findViewById(R.id.task_recycle), R.id.class_name));
        assertEquals(Arrays.asList("Unit 1 单元测评", "Unit 1 听说训练", "Unit 2 单元测评"), texts(rows, R.id.child_name));
        // The states line up with the rows: the third row, the Unit 2 test, is 超时 (timed out).
        assertEquals(Arrays.asList("未完成", "未完成", "超时"), texts(rows, R.id.state1));
        // 0/7 means none of the seven questions of test 101 has been answered yet.
        assertEquals("0/7", text(rows.getChildAt(0), R.id.child_num));
        // tv_tips, the hint shown to a pupil without a class, stays hidden here.
        assertEquals(View.GONE, a.findViewById(R.id.tv_tips).getVisibility());
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("guide"));
        // A second MainActivity in the same run gets no guide fragment, so the shown-once mark
        // outlives the first activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("guide"));
    }

    @Test
    public void aTaskRowOpensByItsState() {
        MainActivity a = home(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        RecyclerView rows = rows(a);
        // The opened screen depends on the row: the unit test opens TaskDetailActivity, the
        // listen-read task opens SelfLessonTaskActivity, and the timed-out task only shows a
        // toast.
        rows.getChildAt(0).performClick();
        Intent test = started(a);
        assertEquals(TaskDetailActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("101", test.getStringExtra("id"));
        rows.getChildAt(1).performClick();
        Intent listen = started(a);
        assertEquals(SelfLessonTaskActivity.class.getName(), listen.getComponent().getClassName());
        assertEquals("102", listen.getStringExtra("id"));
        rows.getChildAt(2).performClick();
        assertNull(started(a));
        assertEquals("作业已超时", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        MainActivity a = home(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        rows(a);
        click(a, R.id.my_task);
        Intent book = started(a);
        assertEquals(TaskBookActivity.class.getName(), book.getComponent().getClassName());
        // my_task and tv_listen open the same kind of screen at positions 1 and 2; only the first
        // intent's class is checked.
        assertEquals(1, book.getIntExtra("position", 0));
        click(a, R.id.tv_listen);
        assertEquals(2, started(a).getIntExtra("position", 0));
        click(a, R.id.rank);
        Intent rank = started(a);
        assertEquals(DiscoverDetailActivity.class.getName(), rank.getComponent().getClassName());
        // The ranking is a web page, Api.BASE_URL plus the practice path with id=1, shown in
        // DiscoverDetailActivity.
        assertEquals(Api.BASE_URL + "SchoolApi/Practice/practice?id=1", rank.getStringExtra("url"));
        click(a, R.id.btn_sign);
        assertEquals(TaskSingnInActivity.class.getName(), started(a).getComponent().getClassName());
        click(a, R.id.iv_add_school);
        assertEquals(AddClassActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void aPupilWithoutClassIsAskedToJoinOneAndTheJoinedClassShowsUp() {
        // NEW_PUPIL has no class, so the tips view appears and the school reads 未加入学校 (no school
        // joined).
        MainActivity a = home(TestSupport.NEW_PUPIL, TestSupport.NEW_PUPIL_PASS);
        TestSupport.await(() -> a.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertEquals("未加入学校", text(a, R.id.task_school));
        // The ranking needs a class, so the tap only shows a toast.
        click(a, R.id.rank);
        assertNull(started(a));
        assertEquals("请先加入班级", ShadowToast.getTextOfLatestToast());
        click(a, R.id.iv_add_school);
        // The join screen is opened from the tap's intent, as the system would open it, and C3A1
        // is entered as the class code.
        AddClassActivity join = open(AddClassActivity.class, started(a));
        ((EditText) join.findViewById(R.id.et_num)).setText("C3A1");
        click(join, R.id.bt_add);
        // rows() waits for the MainActivity that is already open to refill its list, so joining
        // updates the tab without reopening it.
        RecyclerView rows = rows(a);
        assertEquals(View.GONE, a.findViewById(R.id.tv_tips).getVisibility());
        assertEquals("Unit 1 单元测评", text(rows.getChildAt(0), R.id.child_name));
        TestSupport.await(() -> text(a, R.id.task_school).equals("阳光实验小学"));
    }
}
