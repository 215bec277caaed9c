/*
 * Robolectric tests for the 我的 tab and the screens reached from it: profile summary, settings,
 * about, feedback and study records. setUp resets the test server and logs in the default pupil;
 * openTab builds MainActivity and clicks the tab at index 3. The static helpers open, next,
 * tapDialog and png are package-visible and are also used by PersonInfoActivityTest. Dialogs shown
 * as fragments are found by tag and clicked through their own views. Results from the gallery are
 * simulated by handing a freshly written PNG back through receiveResult.
 */
package student.gotoschool.bamboo.ui.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.databinding.MainMineFragmentBinding;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.account.view.ResetPassActivity;
import student.gotoschool.bamboo.widget.FragmentTabHost;

/** The 我的 tab, settings, about and feedback, and the study records. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Assigned by openTab; tests that call next(main) or check main.isFinishing() depend on it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
    }

    /**
     * Mode 0 is MODE_PRIVATE; this is the same file the app writes its session keys to, so tests
     * can both seed and inspect them.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(TestSupport.PREFS, 0);
    }

    /**
     * The "我的" fragment is added asynchronously after the tab click, so its tag is awaited before
     * the binding is read.
     */
    private MainMineFragmentBinding openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        host.getTabWidget().getChildTabViewAt(3).performClick();
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("我的") != null);
        return ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("我的")).getBinding();
    }

    /**
     * Builds the activity from an explicit intent for its own class and idles the main looper so
     * posted setup work has run before the test looks at views.
     */
    static <T extends Activity> T open(Class<T> type) {
        T a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Consumes the next started intent and returns its target class name; each call removes one
     * intent, so calls must match starts in order.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Waits for the dialog fragment with the given tag, then clicks a button inside its view; the
     * dialog is found through the fragment manager.
     */
    static void tapDialog(FragmentActivity a, String tag, int button) {
        TestSupport.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(button).performClick();
    }

    /**
     * Depth-first search returning the first Button, or null when there is none; the feedback test
     * uses it to find the send button without an id.
     */
    private static Button button(View v) {
        if (v instanceof Button) {
            return (Button) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i));
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** A small picture for the gallery to hand back. */
    static File png(Activity a) throws Exception {
        File png = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Reads only the children the RecyclerView has laid out, so the result lists visible rows in
     * on-screen order, not the whole adapter.
     */
    private static List<String> rowTitles(RecyclerView recy) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recy.getChildCount(); i++) {
            out.add(((TextView) recy.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void theTabShowsThePupilAndOpensEachScreen() {
        MainMineFragmentBinding b = openTab();
        // The study time text is the signal that the profile request returned; the other fields
        // are filled by the same response and are checked right after.
        TestSupport.await(() -> b.tvTime.getText().toString().equals("12.0h"));
        assertEquals("张小明", b.tvCnName.getText().toString());
        assertEquals("Tom", b.tvEnName.getText().toString());
        assertEquals("6", b.tvStar.getText().toString());
        assertEquals("0", b.tvTask.getText().toString());

        b.llPerson.performClick();
        assertEquals(PersonInfoActivity.class.getName(), next(main));
        b.llSet.performClick();
        assertEquals(SettingActivity.class.getName(), next(main));
        b.llAbout.performClick();
        assertEquals(AboutActivity.class.getName(), next(main));
        b.llRecord.performClick();
        assertEquals(RecordActivity.class.getName(), next(main));
    }

    @Test
    public void aLostSessionLogsOutToLogin() {
        // Seeding id 999 makes the server reject the profile request, which sends the pupil back
        // to login.
        prefs().edit().putString("id", "999").commit();
        openTab();
        TestSupport.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries "exit" set to true, and the main activity finishes itself.
        assertTrue(login.getBooleanExtra("exit", false));
        assertEquals("", prefs().getString("token", null));
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsClearTheCacheOpenThePasswordAndLogOut() throws Exception {
        // 2048 zero bytes in the cache dir make the size label read 2048 / 1024 = 2.00KB; after
        // clearing it reads 0.00B.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x"))) {
            out.write(new byte[2048]);
        }
        // The main screen waits behind the settings; a logout closes it too.
        ActivityController<MainActivity> behind = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        SettingActivity s = open(SettingActivity.class);
        TextView cache = s.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", cache.getText().toString());
        cache.performClick();
        tapDialog(s, "cache", R.id.bt_dialog_ok);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00B", cache.getText().toString());

        s.findViewById(R.id.ll_mod_password).performClick();
        assertEquals(ResetPassActivity.class.getName(), next(s));

        s.findViewById(R.id.exit).performClick();
        tapDialog(s, "exit", R.id.bt_dialog_ok);
        assertEquals(LoginActivity.class.getName(), next(s));
        assertTrue(s.isFinishing());
        assertTrue(behind.get().isFinishing());
        // Destroyed only after isFinishing is checked, so the controller does not outlive the
        // test.
        behind.destroy();
        // Logout sets each of the four session keys to an empty string rather than removing it.
        for (String key : new String[]{"token", "id", "avatar", "school"}) {
            assertEquals("", prefs().getString(key, null));
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensFeedback() {
        AboutActivity a = open(AboutActivity.class);
        assertEquals("1.0", ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        a.findViewById(R.id.ll_feedback).performClick();
        assertEquals(MineFeedBackActivity.class.getName(), next(a));
    }

    @Test
    public void feedbackNeedsContentAndAPhoneThenIsSentWithAPicture() throws Exception {
        MineFeedBackActivity f = open(MineFeedBackActivity.class);
        // The send control is the first Button under the content view.
        Button send = button(f.findViewById(android.R.id.content));
        EditText content = f.findViewById(R.id.et_content);
        EditText phone = f.findViewById(R.id.et_num);
        View progress = f.findViewById(R.id.progressBar);
        // Whitespace alone counts as empty content, so the first send stops at the content check.
        content.setText("   ");
        send.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("希望多一些绘本");
        // "123" fails the phone check; validation failures must leave the progress bar hidden.
        phone.setText("123");
        send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());

        f.findViewById(R.id.iv_img).performClick();
        // Choosing the select option in the picture dialog starts an activity for a result, which
        // the test answers with the PNG's file URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(f).getNextStartedActivityForResult();
        shadowOf(f).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(f))));
        // The chosen image is decoded asynchronously; waiting for a BitmapDrawable confirms the
        // picture is attached before sending.
        TestSupport.await(() -> ((ImageView) f.findViewById(R.id.iv_img)).getDrawable() instanceof BitmapDrawable);
        phone.setText("13800000001");
        send.performClick();
        // The progress bar shows during the upload and is hidden again once the screen finishes
        // with the success toast.
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestSupport.await(f::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** Tab 1 lists the homework records (type 1), tab 2 the self-study ones (type 2), newest first. */
    @Test
    public void recordsListEachTypeInItsTab() {
        RecordActivity r = open(RecordActivity.class);
        SmartTabLayout tabs = r.findViewById(R.id.view_pager_tab);
        assertEquals("作业记录", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("自学记录", ((TextView) tabs.getTabAt(1)).getText().toString());
        ViewPager pager = r.findViewById(R.id.viewpager);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();
        // Each page is made current and waited on until its fragment exists and its list has rows,
        // so both lists are filled before their titles are read.
        for (int i = 0; i < 2; i++) {
            final int page = i;
            pager.setCurrentItem(page);
            TestSupport.await(() -> pages.getPage(page) != null
                    && ((RecyclerView) pages.getPage(page).getView().findViewById(R.id.recycler)).getChildCount() > 0);
        }
        RecyclerView homework = pages.getPage(0).getView().findViewById(R.id.recycler);
        RecyclerView lessons = pages.getPage(1).getView().findViewById(R.id.recycler);
        // Homework rows come back as two items and self-study rows as one, both in the order the
        // records tab lays them out.
        assertEquals(List.of("Starter 听说训练", "Starter 单元测评"), rowTitles(homework));
        assertEquals(List.of("Lesson 1 Hello"), rowTitles(lessons));
    }

    @Test
    public void aPupilWithoutRecordsIsToldSo() {
        TestSupport.loginAs(TestSupport.NEW_PUPIL, TestSupport.NEW_PUPIL_PASS);
        open(RecordActivity.class);
        // A pupil with no records gets only a toast; nothing else is asserted about the lists.
        TestSupport.await(() -> "暂时没有记录哦".equals(ShadowToast.getTextOfLatestToast()));
    }
}
