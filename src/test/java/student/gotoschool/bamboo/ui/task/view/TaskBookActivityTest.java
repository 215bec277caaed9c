/*
 * Tests TaskBookActivity, whose "position" extra picks which book of task tabs it shows (1 gives
 * the unit tests), and TaskBookMoreActivity, which lists one class's open and finished tasks.
 * Opening, clicking, text reading and taking started intents go through static helpers imported
 * from Views. tab() selects a pager page and waits until that page's fragment shows texts for the
 * given id. Every test starts from a reset server and a logged-in pupil.
 */
package student.gotoschool.bamboo.ui.task.view;

import static org.junit.Assert.assertEquals;
import static student.gotoschool.bamboo.ui.task.view.Views.click;
import static student.gotoschool.bamboo.ui.task.view.Views.open;
import static student.gotoschool.bamboo.ui.task.view.Views.started;
import static student.gotoschool.bamboo.ui.task.view.Views.text;
import static student.gotoschool.bamboo.ui.task.view.Views.texts;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.ui.self.view.ScoreActivity;

/** The task book (单元测评 / 听说训练) and one class's tasks (查看更多). */
@RunWith(RobolectricTestRunner.class)
public class TaskBookActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
    }

    /** The titles and states listed on tab i once its request has answered. */
    private static List<String> tab(ViewPager pager, int i, int id) {
        // Tab fragments are created by the adapter only when needed and fill after a request. The
        // wait checks that the page exists, has a view and lists at least one text. A tab with no
        // rows would never satisfy it.
        pager.setCurrentItem(i);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();
        TestSupport.await(() -> pages.getPage(i) != null && pages.getPage(i).getView() != null
                && !texts(pages.getPage(i).getView(), id).isEmpty());
        return texts(pages.getPage(i).getView(), id);
    }

    @Test
    public void theUnitTestBookListsEachTabAndTogglesItsSearchBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskBookActivity.class).putExtra("position", 1);
        TaskBookActivity a = open(TaskBookActivity.class, intent);
        assertEquals("单元测评", text(a, R.id.tv_title));
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(Arrays.asList("Unit 1 单元测评"), tab(pager, 0, R.id.tv_title));
        assertEquals(Arrays.asList("Unit 2 单元测评"), tab(pager, 1, R.id.tv_title));
        // The tv_statue texts are row states: tab 1 lists a timed-out test, tab 2 a finished one.
        assertEquals(Arrays.asList("超时"), tab(pager, 1, R.id.tv_statue));
        assertEquals(Arrays.asList("Starter 单元测评"), tab(pager, 2, R.id.tv_title));
        assertEquals(Arrays.asList("已完成"), tab(pager, 2, R.id.tv_statue));

        // The search toggle hides the task list, shows the search list and reads 取消. Tapping it
        // again restores the list and clears its text.
        click(a, R.id.tv_title_search);
        TestSupport.await(() -> a.findViewById(R.id.ll_task).getVisibility() == View.GONE);
        assertEquals("取消", text(a, R.id.tv_title_search));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_search).getVisibility());
        click(a, R.id.tv_title_search);
        TestSupport.await(() -> a.findViewById(R.id.ll_task).getVisibility() == View.VISIBLE);
        assertEquals("", text(a, R.id.tv_title_search));
    }

    @Test
    public void aBookOpenedBeforeTheOtherBookKeepsItsOwnTabs() {
        Intent units = new Intent(RuntimeEnvironment.getApplication(), TaskBookActivity.class).putExtra("position", 1);
        ViewPager pager = open(TaskBookActivity.class, units).findViewById(R.id.viewpager);
        // A second book opened while the first still lives must not change the first one's tabs.
        // The first book's third tab is only created after this.
        open(TaskBookActivity.class, new Intent(units).putExtra("position", 2));
        // The third tab is only made now, after the other book's.
        assertEquals(Arrays.asList("Starter 单元测评"), tab(pager, 2, R.id.tv_title));
    }

    @Test
    public void aClassListsItsOpenAndFinishedTasksAndAFinishedOneOpensItsScore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskBookMoreActivity.class)
                .putExtra("cid", "5").putExtra("title", "三年级1班");
        TaskBookMoreActivity a = open(TaskBookMoreActivity.class, intent);
        assertEquals("三年级1班", text(a, R.id.tv_title));
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Tab 0 holds the class's open tasks, with their states in the same order as the titles.
        assertEquals(Arrays.asList("Unit 1 单元测评", "Unit 1 听说训练", "Unit 2 单元测评"), tab(pager, 0, R.id.tv_title));
        assertEquals(Arrays.asList("待完成", "待完成", "超时"), tab(pager, 0, R.id.tv_statue));
        assertEquals(Arrays.asList("Starter 单元测评", "Starter 听说训练"), tab(pager, 1, R.id.tv_title));

        // On the finished tab, row 0 (task 104) opens ScoreActivity with int type 0 and row 1 with
        // type 1. These match the unit-test and listening titles in that tab's order.
        View finished = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).getView();
        android.support.v7.widget.RecyclerView list = finished.findViewById(R.id.finishing_task);
        list.getChildAt(0).performClick();
        Intent test = started(a);
        assertEquals(ScoreActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("104", test.getStringExtra("id"));
        assertEquals(0, test.getIntExtra("type", -1));
        list.getChildAt(1).performClick();
        assertEquals(1, started(a).getIntExtra("type", -1));
    }
}
