/*
 * Robolectric tests that drive the account screens as a pupil would, with real HTTP to the local
 * server on port 18080. Each test resets the server. Helpers open activities, type, click and idle
 * the main looper, then wait for a started activity or a toast. smsCode reads the code the server
 * prints to stdout. The started intent is only recorded, so a test that continues opens the next
 * screen itself with open(type, intent).
 */
package student.gotoschool.bamboo.ui.account.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import student.gotoschool.bamboo.MainActivity;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.ui.account.presenter.LoginPresenter;
import student.gotoschool.bamboo.ui.account.vm.StudentVm;
import student.gotoschool.bamboo.util.AppUtils;

/** The account screens as the app joins them, against the school server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Not among the seeded pupils, so a code login registers it.
     */
    private static final String STRANGER = "13900000009";

    @Before
    public void setUp() {
        TestSupport.resetServer();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted; replies from the server still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the next activity a starts and returns its intent, checked against type. */
    private static Intent started(Activity a, Class<?> type) {
        // Robolectric only records the start; the next activity is not created.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the code button of a and returns the code the server "sends" (it prints it). */
    private static String smsCode(Activity a, String mobile, String type) {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Tees stdout: every byte still reaches the old stream and is copied into seen. The lock
        // is needed because the server's threads write while the test thread reads.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (seen) {
                    seen.write(b);
                }
            }
        }, true));
        // Matches the line the server prints for this number and the type passed in ("1" from the
        // login screen, "2" from the forgotten-password screen).
        Pattern code = Pattern.compile("SMS code for " + mobile + " \\(type " + type + "\\): (\\d+)");
        try {
            click(a, R.id.identifying);
            // The toast follows the server's reply, so the printed line is expected by then.
            awaitToast("验证码已发送");
            Matcher m;
            synchronized (seen) {
                m = code.matcher(seen.toString());
            }
            assertTrue(m.find());
            return m.group(1);
        } finally {
            // Restores stdout even when the match fails.
            System.setOut(out);
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(TestSupport.PREFS, 0);
    }

    /** Logs the seeded pupil without a profile in by password and opens the first profile. */
    private static PersonActivity firstProfile() {
        // NEW_PUPIL has no profile, so a password login leads to the profile screen.
        AccountLoginActivity login = open(AccountLoginActivity.class);
        type(login, R.id.et_account, TestSupport.NEW_PUPIL);
        type(login, R.id.et_password, TestSupport.NEW_PUPIL_PASS);
        click(login, R.id.bt_login);
        // The started intent carries the "user" extra that PersonActivity reads.
        return open(PersonActivity.class, started(login, PersonActivity.class));
    }

    private static void navigateUp(Activity a) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The toolbar's navigation button is its ImageButton child; clicking it navigates up.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void aStoredTokenGoesStraightToTheMainScreen() {
        // The token is in prefs before the screen opens, so LoginActivity moves on and finishes
        // itself.
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        LoginActivity a = open(LoginActivity.class);
        started(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theLoginScreenRefusesABadNumberOrCodeAndLeadsToThePasswordLogin() {
        LoginActivity a = open(LoginActivity.class);
        // Seven digits are refused locally. The button keeps its label, showing that no countdown
        // started.
        type(a, R.id.et_account, "1380000");
        click(a, R.id.identifying);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(a, R.id.identifying));
        type(a, R.id.et_account, STRANGER);
        // A two-digit code is refused locally and no screen is started.
        type(a, R.id.et_password, "12");
        click(a, R.id.bt_login);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.pass_login);
        started(a, AccountLoginActivity.class);
    }

    @Test
    public void theCodeCountsDownAndRegistersANewPupilIntoTheFirstProfile() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_account, STRANGER);
        String code = smsCode(a, STRANGER, "1");
        // While the countdown runs, the button is disabled and its label ends with the seconds
        // unit.
        assertFalse(a.findViewById(R.id.identifying).isEnabled());
        assertTrue(text(a, R.id.identifying).endsWith("秒"));
        // 61 s of looper time runs the whole countdown, which re-enables the button with the
        // resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(a, R.id.identifying));
        assertTrue(a.findViewById(R.id.identifying).isEnabled());

        type(a, R.id.et_password, code);
        click(a, R.id.bt_login);
        // The user reaches the profile screen as a serialized StudentVm, and its uid must match
        // the saved id.
        StudentVm user = (StudentVm) started(a, PersonActivity.class).getSerializableExtra("user");
        assertEquals("0", user.getUsername());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.getUid(), AppUtils.getId(a));
        // The stored token is the decrypted part before the separator, 32 characters long.
        assertEquals(32, prefs().getString("token", "").length());
    }

    @Test
    public void thePasswordLogsASeededPupilIntoTheMainScreen() {
        AccountLoginActivity a = open(AccountLoginActivity.class);
        EditText pass = a.findViewById(R.id.et_password);
        // Each click toggles the password field between plain and hidden.
        click(a, R.id.checkbox);
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, R.id.checkbox);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(a, R.id.et_account, TestSupport.PUPIL);
        // A wrong password gets the error toast and no navigation.
        type(a, R.id.et_password, "000000");
        click(a, R.id.bt_login);
        awaitToast("账号或密码错误");
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.et_password, TestSupport.PUPIL_PASS);
        click(a, R.id.bt_login);
        started(a, MainActivity.class);
        assertEquals("1", AppUtils.getId(a));
        assertEquals("张小明", AppUtils.getName(a));
        // The whole user record is stored as text under "user".
        assertTrue(prefs().getString("user", "").contains("张小明"));
    }

    @Test
    public void aTokenThatDoesNotDecryptLogsNobodyIn() throws Exception {
        AccountLoginActivity a = open(AccountLoginActivity.class);
        // Swaps mPresenter for a LoginPresenter whose login answers at once with a canned success
        // reply. No request goes out, and the reply's token does not decrypt.
        Field presenter = AccountLoginActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        presenter.set(a, new LoginPresenter(a, a) {
            @Override
            public void login(String mobile, String pass, LoginEvent event) {
                event.onSuccess("{\"code\":200,\"message\":\"登录成功\",\"data\":{\"code\":200,\"message\":\"登录成功\","
                        + "\"data\":{\"uid\":\"1\",\"token\":\"bm90IGEgdG9rZW4=\",\"username\":\"张小明\"}}}");
            }
        });
        type(a, R.id.et_account, TestSupport.PUPIL);
        type(a, R.id.et_password, TestSupport.PUPIL_PASS);
        click(a, R.id.bt_login);
        // A token that fails to decrypt gives the retry toast, no navigation and no stored user.
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", prefs().getString("user", ""));
    }

    @Test
    public void thePasswordScreenLeadsToTheForgottenPasswordAndBack() {
        AccountLoginActivity a = open(AccountLoginActivity.class);
        click(a, R.id.tv_forget);
        started(a, ForgetActivity.class);
        // Up on the password screen finishes it.
        navigateUp(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        ForgetActivity forget = open(ForgetActivity.class);
        type(forget, R.id.et_num, TestSupport.PUPIL);
        // The code is sent with type "2" for this screen.
        String code = smsCode(forget, TestSupport.PUPIL, "2");
        type(forget, R.id.et_password, code);
        click(forget, R.id.bt_reset);
        Intent next = started(forget, ResetPassActivity.class);
        assertEquals(TestSupport.PUPIL, next.getStringExtra("num"));
        // The number and code are passed to the reset screen as "num" and "yzm".
        assertEquals(code, next.getStringExtra("yzm"));

        // Logs in again so prefs hold a token. A successful reset must clear it to "".
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        ResetPassActivity reset = open(ResetPassActivity.class, next);
        type(reset, R.id.et_pass1, "abc123");
        type(reset, R.id.et_pass2, "abc123");
        click(reset, R.id.bt_login);
        // After the reset the app returns to LoginActivity with "exit" set to true.
        assertTrue(started(reset, LoginActivity.class).getBooleanExtra("exit", false));
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        assertEquals("", prefs().getString("token", null));
        // loginAs fails on any code other than 200, so this proves the new password works.
        TestSupport.loginAs(TestSupport.PUPIL, "abc123");
    }

    @Test
    public void fromSettingsUnequalPasswordsAreRefusedThenThePupilsPasswordChanges() {
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
        // Opened without extras, as from the settings screen.
        ResetPassActivity a = open(ResetPassActivity.class);
        EditText pass2 = a.findViewById(R.id.et_pass2);
        // checkbox2 shows the second password in plain text.
        click(a, R.id.checkbox2);
        assertFalse(pass2.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(a, R.id.et_pass1, "new111");
        type(a, R.id.et_pass2, "new112");
        click(a, R.id.bt_login);
        // Mismatched passwords are refused before any request.
        assertEquals("两次密码输入不一样", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_pass2, "new111");
        click(a, R.id.bt_login);
        // The screen finishes only after the server accepts the change.
        TestSupport.await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TestSupport.loginAs(TestSupport.PUPIL, "new111");
    }

    @Test
    public void theFirstProfileRefusesUnsetFieldsThenSavesItAndOpensTheMainScreen() {
        PersonActivity a = firstProfile();
        // A new profile shows the "unset" label for the Chinese name.
        assertEquals("未设置", text(a, R.id.tv_cn_name));
        // The next-step button goes to the main screen without saving.
        click(a, R.id.next_step);
        started(a, MainActivity.class);

        // Save checks the Chinese name, then the English name, then the birthday, naming the first
        // one missing.
        click(a, R.id.bt_save);
        assertEquals("请设置中文名", ShadowToast.getTextOfLatestToast());
        enterName(a, R.id.tv_cn_name, "PERSON_STATUE_CN", "李雷");
        click(a, R.id.bt_save);
        assertEquals("请设置英文名", ShadowToast.getTextOfLatestToast());
        enterName(a, R.id.tv_en_name, "PERSON_STATUE_EN", "Lily");
        click(a, R.id.bt_save);
        assertEquals("请设置生日", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 4 is May, shown as "2012-5-6".
        picker.updateDate(2012, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2012-5-6", text(a, R.id.tv_birthday));
        // Choosing girl is saved as sex "0" in the user record checked below.
        click(a, R.id.cb_girl);

        click(a, R.id.bt_save);
        started(a, MainActivity.class);
        assertEquals("李雷", AppUtils.getName(a));
        assertEquals("Lily", AppUtils.getEnName(a));
        assertTrue(prefs().getString("user", "").contains("\"sex\":\"0\""));
    }

    /**
     * Clicking the field opens a dialog fragment under tag; the name is typed, OK is pressed and
     * the field must then show it.
     */
    private static void enterName(PersonActivity a, int field, String tag, String name) {
        click(a, field);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_name)).setText(name);
        dialog.getView().findViewById(R.id.bt_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, text(a, field));
    }

    @Test
    public void aPortraitFromTheGalleryIsUploadedAtOnce() {
        PersonActivity a = firstProfile();
        click(a, R.id.iv_portrait);
        // The select option of the portrait dialog starts an ACTION_PICK for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A file URI to an image in the server's media directory is returned as the picked image,
        // and receiveResult delivers it to the activity.
        Intent picked = new Intent().setData(Uri.fromFile(new File("stubs/server/media/avatar.png").getAbsoluteFile()));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The saved avatar changes to a server "/uploads/" path once the upload completes.
        TestSupport.await(() -> AppUtils.getAvatar(a).contains("/uploads/"));
    }
}
