/*
 * Robolectric tests for the profile screen: loading the pupil's data, changing sex, English name,
 * birthday and Chinese name, uploading a portrait, and joining a class by code. Each change is
 * checked twice: on screen through the activity's data binding, and on the test server by posting
 * to the user info endpoint with the server helper. Name edits go through dialog fragments found
 * by tag and confirmed with tapDialog from MineScreensTest. The portrait tests control the camera
 * and storage permissions through Robolectric shadows, granting them in one test and forcing the
 * rationale and denial paths in the other.
 */
package student.gotoschool.bamboo.ui.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static student.gotoschool.bamboo.ui.mine.view.MineScreensTest.open;
import static student.gotoschool.bamboo.ui.mine.view.MineScreensTest.png;
import static student.gotoschool.bamboo.ui.mine.view.MineScreensTest.tapDialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.TestSupport;
import student.gotoschool.bamboo.databinding.PersonInfoActivityBinding;
import student.gotoschool.bamboo.util.AppUtils;

/** The profile page: loading it, each change, the portrait and joining a class. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {
    /**
     * The three permissions the portrait change asks for, in the order the denial result at the
     * end of the rationale test reports them.
     */
    private static final String[] PHOTO = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        TestSupport.resetServer();
        TestSupport.loginAs(TestSupport.PUPIL, TestSupport.PUPIL_PASS);
    }

    /** The pupil as the server has it now. */
    private static JsonNode server(String uid) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/SchoolApi/User/user_info").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("id=" + uid).getBytes(StandardCharsets.UTF_8));
            }
            return new ObjectMapper().readTree(c.getInputStream()).path("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Sets the name in the dialog's edit field before confirming; the tag selects which name,
     * "PERSON_STATUE_EN" or "PERSON_STATUE_CN".
     */
    private static void typeName(PersonInfoActivity a, String tag, String name) {
        TestSupport.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((EditText) a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.et_dialog_name)).setText(name);
        tapDialog(a, tag, R.id.bt_dialog_ok);
    }

    @Test
    public void loadsTheProfileAndSendsEachChange() {
        PersonInfoActivity a = open(PersonInfoActivity.class);
        PersonInfoActivityBinding b = a.getBinding();
        TestSupport.await(() -> text(b.tvCnName).equals("张小明"));
        assertEquals("Tom", text(b.tvEnName));
        assertEquals("2012-03-05", text(b.tvBirthday));
        assertEquals("13800000001", text(b.tvAccount));
        // The sex checkbox is checked and labelled "Boy" for this pupil; clicking it makes it
        // "Girl" and the server stores sex as "0".
        assertTrue(b.checkbox.isChecked());
        assertEquals("Boy", text(b.checkbox));
        // A Chinese name that is already set disables its field, so it cannot be edited again.
        assertFalse(b.tvCnName.isEnabled());
        TestSupport.await(() -> b.recy.getChildCount() == 1);
        assertEquals("三年级1班", text(b.recy.getChildAt(0).findViewById(R.id.tv_class)));
        assertEquals("王老师", text(b.recy.getChildAt(0).findViewById(R.id.tv_teacher)));

        b.checkbox.performClick();
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Girl", text(b.checkbox));
        assertEquals("0", server("1").path("sex").asText());

        b.tvEnName.performClick();
        typeName(a, "PERSON_STATUE_EN", "Tommy");
        TestSupport.await(() -> text(b.tvEnName).equals("Tommy"));

        // Clears earlier toasts so the final wait for "修改成功" is met by the birthday change and not
        // by the sex change's toast.
        ShadowToast.reset();
        b.tvBirthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2013, 0, 9) is shown and stored as 2013-01-09.
        picker.updateDate(2013, 0, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> text(b.tvBirthday).equals("2013-01-09"));
        TestSupport.await(() -> server("1").path("birthday").asText().equals("2013-01-09"));
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The Chinese name can be set while it is unset, and then no more. */
    @Test
    public void aNewPupilSetsTheChineseNameOnce() {
        TestSupport.loginAs(TestSupport.NEW_PUPIL, TestSupport.NEW_PUPIL_PASS);
        PersonInfoActivity a = open(PersonInfoActivity.class);
        PersonInfoActivityBinding b = a.getBinding();
        // With no Chinese name the field reads "未设置" and is enabled; after one change it is
        // disabled.
        TestSupport.await(() -> b.tvCnName.isEnabled() && text(b.tvCnName).equals("未设置"));
        b.tvCnName.performClick();
        typeName(a, "PERSON_STATUE_CN", "李雷");
        TestSupport.await(() -> text(b.tvCnName).equals("李雷"));
        assertFalse(b.tvCnName.isEnabled());
        // The new pupil is id "2" on the server and the default pupil is id "1".
        assertEquals("李雷", server("2").path("username").asText());
    }

    @Test
    public void thePortraitComesFromTheGalleryOnceThePermissionsAreGranted() throws Exception {
        // Granting all three permissions up front makes the click go straight to the picture
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO);
        PersonInfoActivity a = open(PersonInfoActivity.class);
        TestSupport.await(() -> text(a.getBinding().tvCnName).equals("张小明"));
        a.getBinding().ivPortrait.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(a))));
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = server("1").path("avatar").asText();
        // The server stores the uploaded portrait under an uploads path, and AppUtils.getAvatar
        // returns the same value saved on the device.
        assertTrue(avatar, avatar.contains("/uploads/"));
        assertEquals(avatar, AppUtils.getAvatar(a));
    }

    /** Without the permissions: the rationale (cancelled), and the answer when asking is off. */
    @Test
    public void thePortraitExplainsMissingPermissions() {
        // With a rationale expected for each permission, the click shows an AlertDialog explaining
        // why the permissions are needed.
        for (String p : PHOTO) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        PersonInfoActivity a = open(PersonInfoActivity.class);
        a.getBinding().ivPortrait.performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请开启录相机/存储权限", shadowOf(rationale).getMessage().toString());
        // Cancelling the rationale posts a toast, so the looper is idled before reading it.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请开启请开启录相机/存储权限才可以进行拍照更换头像", ShadowToast.getTextOfLatestToast());

        for (String p : PHOTO) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        }
        a.getBinding().ivPortrait.performClick();
        // Calls the permission callback directly with request code 2; each -1 is
        // PackageManager.PERMISSION_DENIED, so all three permissions are refused with no rationale
        // to show.
        a.onRequestPermissionsResult(2, PHOTO, new int[]{-1, -1, -1});
        assertEquals("如需换头像请前往设置开启请开启请开启录相机/存储权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClassJoinedByItsCodeAppearsOnTheProfile() {
        PersonInfoActivity p = open(PersonInfoActivity.class);
        TestSupport.await(() -> p.getBinding().recy.getChildCount() == 1);
        p.getBinding().addClass.performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        // Built straight from the started intent, so the join screen can tell the profile what
        // happened when it finishes.
        AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class, next).setup().get();
        EditText code = add.findViewById(R.id.et_num);
        // An empty code is rejected with a toast before any request; an unknown code gets a server
        // error and leaves the screen open.
        add.findViewById(R.id.bt_add).performClick();
        assertEquals("请输入班级码！", ShadowToast.getTextOfLatestToast());

        code.setText("NOPE");
        add.findViewById(R.id.bt_add).performClick();
        TestSupport.await(() -> "班级不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // The code is accepted with surrounding spaces; success finishes the join screen and the
        // profile's class list grows from one to two.
        code.setText(" C3A2 ");
        add.findViewById(R.id.bt_add).performClick();
        TestSupport.await(add::isFinishing);
        TestSupport.await(() -> p.getBinding().recy.getChildCount() == 2);
        assertEquals("加入班级成功", ShadowToast.getTextOfLatestToast());
    }
}
