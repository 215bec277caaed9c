/*
 * Checks the ranking screen's four pupils, ordered by sign-in days, and its sign entry, which
 * opens the sign-in calendar. The calendar's month label moves forward with next_month and back
 * with last_month. The intent the ranking tap started is handed to the calendar by hand. The month
 * text is compared with itself rather than with a fixed value, so the test holds whatever month it
 * runs in.
 */
package student.gotoschool.bamboo.ui.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static student.gotoschool.bamboo.ui.task.view.Views.click;
import static student.gotoschool.bamboo.ui.task.view.Views.started;
import static student.gotoschool.bamboo.ui.task.view.Views.text;
import static student.gotoschool.bamboo.ui.task.view.Views.texts;

import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;

/** The sign-in calendar and the ranking that links to it. */
@RunWith(RobolectricTestRunner.class)
public class TaskSingnInActivityTest {

    @Test
    public void theRankingListsItsPupilsAndOpensTheCalendar() {
        TaskRankActivity a = Robolectric.buildActivity(TaskRankActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recy_task);
        // Waits until exactly four rows are laid out before reading their names and day counts.
        TestSupport.await(() -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("Baby One", "Mandy", "CoCo", "Wenny"), texts(list, R.id.en_name));
        assertEquals(Arrays.asList("22", "19", "16", "15"), texts(list, R.id.rank_days));
        click(a, R.id.ll_sign);
        TaskSingnInActivity sign = Robolectric.buildActivity(TaskSingnInActivity.class, started(a)).setup().get();
        String month = text(sign, R.id.text_date);
        click(sign, R.id.next_month);
        assertNotEquals(month, text(sign, R.id.text_date));
        click(sign, R.id.last_month);
        assertEquals(month, text(sign, R.id.text_date));
    }
}
