/*
 * Tests the screen that lists a series' books, opened with the series' id and title. Series "1"
 * shows a class list above its books and a guide fragment on the first visit. Picking a class
 * hides that list, puts the class name in the header and refills the books. Series "2" has no
 * classes. Every test starts from a reset server and a logged-in pupil, because open() runs the
 * activity's whole setup at once.
 */
package student.gotoschool.bamboo.ui.self.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;

/** A series' books, opened from the self tab with the series' id and title. */
@RunWith(RobolectricTestRunner.class)
public class SelfBooksListActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
    }

    /**
     * Builds the activity through create, start and resume, so any loading it does on creation has
     * already begun when this returns.
     */
    private static SelfBooksListActivity open(String id, String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelfBooksListActivity.class)
                .putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(SelfBooksListActivity.class, i).setup().get();
    }

    /**
     * Reads the tv_title text inside one book row, not the screen header that shares the same id.
     */
    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void schoolBooksComeByClassWithTheGuideOnce() {
        SelfBooksListActivity a = open("1", "学校课本");
        RecyclerView classes = a.findViewById(R.id.recy_lesson);
        RecyclerView books = a.findViewById(R.id.recy);
        // Both lists fill asynchronously. For series "1" the server gives one class and two books,
        // and the test waits for both counts together.
        TestSupport.await(() -> classes.getChildCount() == 1 && books.getChildCount() == 2);
        // The guide is found by its fragment tag. The last line of this test opens the same series
        // again and expects no guide, so it is shown only once.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("guide"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_arrow).getVisibility());

        // Picking the class replaces the book rows, so the test waits for the list again before
        // reading row 1.
        classes.getChildAt(0).performClick();
        assertEquals("三年级1班", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, classes.getVisibility());
        TestSupport.await(() -> books.getChildCount() == 2);
        assertEquals("三年级下册", title(books.getChildAt(1)));

        // Tapping a book's image passes its id, title and type "1". Id "41" is the book
        // LessonDetailListActivityTest opens.
        books.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonDetailListActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("41", book.getStringExtra("id"));
        assertEquals("三年级上册", book.getStringExtra("title"));
        assertEquals("1", book.getStringExtra("type"));

        // The header title doubles as a toggle that brings the class list back.
        a.findViewById(R.id.tv_title).performClick();
        assertEquals(View.VISIBLE, classes.getVisibility());
        // A second, separate activity for the same series finds no "guide" fragment, so the first
        // showing is remembered beyond one activity instance.
        assertNull(open("1", "学校课本").getSupportFragmentManager().findFragmentByTag("guide"));
    }

    @Test
    public void anotherSeriesListsItsBooksWithoutClasses() {
        SelfBooksListActivity a = open("2", "绘本阅读");
        RecyclerView books = a.findViewById(R.id.recy);
        TestSupport.await(() -> books.getChildCount() == 2);
        assertEquals("Big Dog", title(books.getChildAt(1)));
        // Without classes, both the class list and the tip text stay gone.
        assertEquals(View.GONE, a.findViewById(R.id.recy_lesson).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_tip).getVisibility());
    }
}
