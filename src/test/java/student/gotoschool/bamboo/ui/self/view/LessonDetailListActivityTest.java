/*
 * Logs a pupil in against a freshly reset test server and opens the lesson list of book "41" with
 * nothing but its id. It checks the book header and lesson rows the screen fills in by itself,
 * then taps the first lesson and inspects the intent it starts.
 */
package student.gotoschool.bamboo.ui.self.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;

/** A book's lessons, opened from a cover on the self tab (extra "id" only). */
@RunWith(RobolectricTestRunner.class)
public class LessonDetailListActivityTest {

    @Test
    public void showsTheBookAndOpensALessonAsSelfStudy() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        // Only "id" is passed, so the title and description checked below must come from the
        // screen's own loading, not from the intent.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LessonDetailListActivity.class).putExtra("id", "41");
        LessonDetailListActivity a = Robolectric.buildActivity(LessonDetailListActivity.class, open).setup().get();
        RecyclerView lessons = a.findViewById(R.id.recy);
        // The rows arrive asynchronously; waiting for exactly two laid-out children keeps the
        // getChildAt calls below from returning null.
        TestSupport.await(() -> lessons.getChildCount() == 2);
        assertEquals("三年级上册", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("三年级英语上册", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Lesson 2 Colours", ((TextView) lessons.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // The tap target is the row's image. It starts lesson 501 with type "1", the same value
        // SelfLessonTaskActivityTest passes for a self-study task.
        lessons.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent lesson = shadowOf(a).getNextStartedActivity();
        assertEquals(SelfLessonTaskActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("501", lesson.getStringExtra("id"));
        assertEquals("1", lesson.getStringExtra("type"));
        assertEquals("Lesson 1 Hello", lesson.getStringExtra("title"));
    }
}
