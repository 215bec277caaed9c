package student.gotoschool.bamboo.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** MainActivity starts a session in onStart, ends it in onStop and again in onDestroy, and reports getTime. */
    @Test
    public void onlineTimeSumsEndedSessionsOnce() {
        AppUtils.setStar(context, 1000);
        AppUtils.setEnd(context, 1060);
        AppUtils.setEnd(context, 1090);
        assertEquals(60, AppUtils.getTime(context));
        AppUtils.setStar(context, 2000);
        AppUtils.setEnd(context, 2030);
        assertEquals(90, AppUtils.getTime(context));
        AppUtils.setTime(context, 0);
        assertEquals(0, AppUtils.getTime(context));
        AppUtils.setEnd(context, 3000);
        assertEquals(0, AppUtils.getTime(context));
    }

    /** The login screens write the pupil with SharedPreferencesHelper; every screen reads it through AppUtils. */
    @Test
    public void readsWhatLoginStoresAndBlankWhenLoggedOut() {
        assertEquals("", AppUtils.getAvatar(context));
        assertEquals("", AppUtils.getSchool(context));
        SharedPreferencesHelper helper = new SharedPreferencesHelper(context);
        helper.put("id", "12");
        helper.put("name", "张三");
        helper.put("ename", "Tom");
        helper.put("avatar", null);
        helper.put("school", "实验小学");
        assertEquals("12", AppUtils.getId(context));
        assertEquals("张三", AppUtils.getName(context));
        assertEquals("Tom", AppUtils.getEnName(context));
        assertEquals("", AppUtils.getAvatar(context));
        assertEquals("实验小学", AppUtils.getSchool(context));
        helper.put("id", "");
        assertEquals("", AppUtils.getId(context));
    }
}
