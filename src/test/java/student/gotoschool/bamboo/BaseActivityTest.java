package student.gotoschool.bamboo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.mine.view.AboutActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** MainActivity's back key posts exit before its own press-twice check; a logout posts login. */
    @Test
    public void exitClosesTheScreensBehindAndLogoutClosesAll() {
        ActivityController<AboutActivity> behind = Robolectric.buildActivity(AboutActivity.class).setup();
        behind.pause().stop();
        AboutActivity front = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AppExit exit = new AppExit();
        exit.setExit(true);
        EventBus.getDefault().post(exit);
        assertTrue(behind.get().isFinishing());
        assertFalse(front.isFinishing());
        AppExit logout = new AppExit();
        logout.setLogin(true);
        EventBus.getDefault().post(logout);
        assertTrue(front.isFinishing());
    }
}
