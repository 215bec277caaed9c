/*
 * Robolectric tests of the main screen and the update check. Each test resets the local server and
 * writes a logged-in pupil's prefs, so MainActivity starts as logged in. The tests cover the tab
 * labels and colours, the online-time counter reported at start and added at stop, the update
 * offered after the storage grant and from settings, and the double back-press exit. Waits on
 * network replies go through TestSupport.await, which keeps idling the paused main looper.
 */
package student.gotoschool.bamboo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.File;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import student.gotoschool.bamboo.api.Api;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.service.IMine;
import student.gotoschool.bamboo.ui.discover.view.DiscoverFragment;
import student.gotoschool.bamboo.ui.mine.view.AboutActivity;
import student.gotoschool.bamboo.ui.mine.view.SettingActivity;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.JackSonUtil;
import student.gotoschool.bamboo.widget.FragmentTabHost;

/** The main screen a logged-in pupil lands on, and the update check of the settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The reset runs before the login, so the login reads fresh seeded data.
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
    }

    /**
     * Reads the colour of the R.id.text label inside tab i's indicator.
     */
    private static int labelColour(TabWidget tabs, int i) {
        return ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.text)).getCurrentTextColor();
    }

    @Test
    public void theFourTabsSwitchAndColourTheChosenLabel() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = a.findViewById(android.R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        // In the order the tabs were added.
        String[] labels = {"作业", "自学", "发现", "我的"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.text)).getText().toString());
            // At start only tab 0's label is green.
            assertEquals(i == 0 ? Color.parseColor("#7cce42") : Color.parseColor("#D4D4D4"), labelColour(tabs, i));
        }
        tabs.getChildTabViewAt(2).performClick();
        // The click's tab change and fragment commit run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, host.getCurrentTab());
        // A DiscoverFragment in R.id.main_content shows that tab 2's fragment was put in the
        // container.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof DiscoverFragment);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2 ? Color.parseColor("#7cce42") : Color.parseColor("#D4D4D4"), labelColour(tabs, i));
        }
    }

    private static long now() {
        // Seconds, the unit the online-time helpers compare in.
        return System.currentTimeMillis() / 1000;
    }

    /** A session started at start and ended now adds between lo and the seconds since start. */
    private void assertSession(long start, long lo) {
        // lo is taken just before the session ends, so the time must be at least lo and at most
        // the seconds elapsed until now. With start = now − 30, lo is 30, or 31 if a second ticks
        // over.
        long time = AppUtils.getTime(app);
        assertTrue(time + " s", time >= lo && time <= now() - start);
    }

    @Test
    public void eachStartReportsTheOnlineTimeAndResetsTheCounterAndEachStopAddsItsSession() {
        // Seeds 7200 s as the unsent online time.
        AppUtils.setTime(app, 7200);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // A zero counter right after start shows the stored time was taken and reset.
        assertEquals(0, AppUtils.getTime(app));
        // The seeded pupil has 12 h; the server adds the reported seconds.
        TestSupport.await(() -> "14.0".equals(JackSonUtil.toObject(Api.with(IMine.class).getPersonInfo("1").blockingFirst(),
                PersonInfoQuestResult.class).getInfo().getTime()));

        // A session of 30 s ends in onStop; onDestroy after it adds nothing more.
        long start = now() - 30;
        // Backdates the session start by 30 s, so stopping adds at least 30.
        AppUtils.setStar(app, start);
        long lo = now() - start;
        c.pause().stop();
        assertSession(start, lo);
        long stopped = AppUtils.getTime(app);
        // Destroying after the stop must leave the counter at what the stop wrote.
        c.destroy();
        assertEquals(stopped, AppUtils.getTime(app));
    }

    /** Waits for the update dialog of a, checks its intro and taps its update button. */
    private void update(FragmentActivity a) {
        // Makes the package manager report that this app may request package installs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The dialog appears only after the version reply arrives, so the test waits for its tag.
        TestSupport.await(() -> a.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("update");
        assertEquals("1.0.1：修复若干问题", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.getView().findViewById(R.id.bt_dialog_ok).performClick();
    }

    @Test
    public void afterTheStorageGrantTheUpdateIsOfferedDownloadedAndRefusedUnsigned() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage write is the last permission MainActivity asked for on start.
        assertEquals(storage[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(storage);
        // The result callback is invoked by hand with the request code of that same request.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED});
        update(a);
        // This path is expected to end in the verification failure toast, with no APK left in the
        // files directory.
        TestSupport.await(() -> "更新包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(a.getFilesDir(), "bamboo.apk").exists());
        c.destroy();
    }

    @Test
    public void theSettingsCheckOffersTheUpdateAndInstallsTheDownload() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        // Starts the same update flow from the settings screen.
        a.findViewById(R.id.ll_check_update).performClick();
        update(a);
        // The install intent is started only after the download finishes.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package-archive MIME type together with ACTION_VIEW marks the intent as an install
        // request for the downloaded file.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(a.getFilesDir(), "bamboo.apk").length() > 0);
        c.destroy();
    }

    @Test
    public void backOnceWarnsAndClosesTheScreensBehindAndTwiceWithinTwoSecondsRecordsTheEndAndLeaves() {
        // Another screen is opened and stopped first, so the test can see the first back press
        // finish it.
        ActivityController<AboutActivity> behind = Robolectric.buildActivity(AboutActivity.class).setup();
        behind.pause().stop();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        long start = now() - 30;
        AppUtils.setStar(app, start);
        long lo = now() - start;
        // Kept so that the finally block can put it back.
        SecurityManager none = System.getSecurityManager();
        // System.exit throws instead of ending the test JVM. checkPermission allows everything
        // else, including putting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        try {
            // The first press is handled: a toast appears, this screen stays and the screen behind
            // is finished.
            assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            assertTrue(behind.get().isFinishing());
            // A second press within two seconds calls System.exit(0), which reaches the catch as
            // "exit 0".
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second press did not exit.
            fail("the second press should leave");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        // Leaving finishes the screen and records the session in the online time.
        assertTrue(a.isFinishing());
        assertSession(start, lo);
    }
}
