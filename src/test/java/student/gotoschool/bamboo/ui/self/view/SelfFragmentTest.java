/*
 * Tests the self-study tab of MainActivity. It logs in, switches to the second tab and waits for
 * the fragment's banner dots, series list and book rows. It then checks that the banner turns its
 * own page and that each tap starts the right screen with the right extras. Dot colours are read
 * from each dot's GradientDrawable fill, which is how the test tells which banner page is current.
 */
package student.gotoschool.bamboo.ui.self.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;

/** The self-study tab (自学) of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SelfFragmentTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Assumes every dot's background is a GradientDrawable set with a single colour;
     * getDefaultColor returns that plain colour as an ARGB int to compare with Color.parseColor.
     */
    private static int dot(RecyclerView dots, int i) {
        return ((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void showsBannerSeriesAndBooksAndOpensThem() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) a.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // The tab's views exist only after its fragment inflates, so the test waits for
        // rv_category before fetching any view by id. Fetching earlier would give null.
        TestSupport.await(() -> a.findViewById(R.id.rv_category) != null);
        RecyclerView dots = a.findViewById(R.id.recy);
        RecyclerView series = a.findViewById(R.id.rv_category);
        RecyclerView books = a.findViewById(R.id.recy_content);
        // Two banner pages, three series and three book rows come from the reset server.
        TestSupport.await(() -> dots.getChildCount() == 2 && series.getChildCount() == 3 && books.getChildCount() == 3);

        // The banner turns a page by itself and the green dot follows it.
        assertEquals(Color.parseColor("#7cce42"), dot(dots, 0));
        // Idling the main looper for 4 s of fake time lets the banner's timer fire once: dot 1
        // turns green and dot 0 grey.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Color.parseColor("#7cce42"), dot(dots, 1));
        assertEquals(Color.parseColor("#D4D4D4"), dot(dots, 0));

        assertEquals("绘本阅读", text(series.getChildAt(1), R.id.tv_category));
        // Tapping a series passes its id and title, the same extras SelfBooksListActivityTest uses
        // to open series "1".
        series.getChildAt(0).performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(SelfBooksListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("id"));
        assertEquals("学校课本", list.getStringExtra("title"));

        // Each book row pairs a series name with a book. Its rv_lesson2 view opens book 42, and
        // tv_more on the second row opens the list of series "2".
        View row = books.getChildAt(0);
        assertEquals("学校课本", text(row, R.id.tv_title));
        assertEquals("三年级下册", text(row, R.id.tv_title2));
        row.findViewById(R.id.rv_lesson2).performClick();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonDetailListActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("42", book.getStringExtra("id"));
        books.getChildAt(1).findViewById(R.id.tv_more).performClick();
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }
}
