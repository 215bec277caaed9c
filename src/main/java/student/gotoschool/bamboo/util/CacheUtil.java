package student.gotoschool.bamboo.util;

import android.content.Context;

import student.gotoschool.bamboo.ui.account.vm.StudentVm;

public class CacheUtil {
    /**
     * Keeps the signed-in user, as JSON, under the "user" preference.
     */
    public static void setUser(Context context, StudentVm user) {
        new SharedPreferencesHelper(context).put("user", JackSonUtil.getJsonString(user));
    }
}
