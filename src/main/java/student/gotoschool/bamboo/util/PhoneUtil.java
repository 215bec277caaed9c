package student.gotoschool.bamboo.util;

import android.content.Context;

/**
 * Input checks for the account screens. Each shows its own toast when it refuses, since the
 * callers just return.
 */
public class PhoneUtil {
    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(Context context, String phone) {
        if (phone != null && phone.matches("1\\d{10}")) {
            return true;
        }
        ToastUtil.show(context, "请输入正确的手机号");
        return false;
    }

    /**
     * An SMS code: 4 to 6 digits.
     */
    public static boolean verification(Context context, String code) {
        if (code != null && code.matches("\\d{4,6}")) {
            return true;
        }
        ToastUtil.show(context, "请输入正确的验证码");
        return false;
    }
}
