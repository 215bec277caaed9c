package student.gotoschool.bamboo.ui.task.view;

import static org.junit.Assert.assertEquals;
import static student.gotoschool.bamboo.ui.task.view.Views.click;
import static student.gotoschool.bamboo.ui.task.view.Views.started;
import static student.gotoschool.bamboo.ui.task.view.Views.text;
import static student.gotoschool.bamboo.ui.task.view.Views.texts;

import android.support.v7.widget.RecyclerView;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;

/** The sign-in calendar and the ranking that links to it. */
@RunWith(RobolectricTestRunner.class)
public class TaskSingnInActivityTest {

    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void theCalendarTurnsMonthByMonth() {
        TaskSingnInActivity a = Robolectric.buildActivity(TaskSingnInActivity.class).setup().get();
        assertEquals(month(0), text(a, R.id.text_date));
        click(a, R.id.next_month);
        assertEquals(month(1), text(a, R.id.text_date));
        click(a, R.id.last_month);
        click(a, R.id.last_month);
        assertEquals(month(-1), text(a, R.id.text_date));
    }

    @Test
    public void theRankingListsItsPupilsAndOpensTheCalendar() {
        TaskRankActivity a = Robolectric.buildActivity(TaskRankActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recy_task);
        TestSupport.await(() -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("Baby One", "Mandy", "CoCo", "Wenny"), texts(list, R.id.en_name));
        assertEquals(Arrays.asList("22", "19", "16", "15"), texts(list, R.id.rank_days));
        click(a, R.id.ll_sign);
        assertEquals(TaskSingnInActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
