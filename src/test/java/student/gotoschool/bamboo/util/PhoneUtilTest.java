package student.gotoschool.bamboo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The input checks of the login and reset screens, which return silently when these refuse. */
@RunWith(RobolectricTestRunner.class)
public class PhoneUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void phoneIsElevenDigitsStartingWithOneElseToasts() {
        assertTrue(PhoneUtil.isPhone(context, "13800000000"));
        assertNull(ShadowToast.getTextOfLatestToast());
        for (String bad : new String[]{"", "1380000000", "138000000001", "23800000000", "1380000000a", " 13800000000"}) {
            ShadowToast.reset();
            assertFalse(bad, PhoneUtil.isPhone(context, bad));
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void codeIsFourToSixDigitsElseToasts() {
        assertTrue(PhoneUtil.verification(context, "1234"));
        assertTrue(PhoneUtil.verification(context, "123456"));
        assertNull(ShadowToast.getTextOfLatestToast());
        for (String bad : new String[]{"", "123", "1234567", "12a4"}) {
            ShadowToast.reset();
            assertFalse(bad, PhoneUtil.verification(context, bad));
            assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        }
    }
}
