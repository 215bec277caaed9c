/*
 * Wraps the preferences file for the signed-in user's profile strings and a running total of
 * online seconds, and measures and empties the app's cache folders. Each accessor opens a fresh
 * SharedPreferencesHelper, so every call reads or writes the stored file directly. The online
 * counter needs setStar before setEnd, because setEnd adds the gap to online_time and then clears
 * online_start.
 */
package student.gotoschool.bamboo.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Locale;

/**
 * The signed-in pupil's stored fields, the online-time counter, the version name and the cache.
 */
public class AppUtils {
    private static final String KEY_START = "online_start";
    private static final String KEY_TIME = "online_time";

    /**
     * The cast holds because the String default makes the helper read a string; a missing key
     * gives empty text.
     */
    private static String getString(Context context, String key) {
        return (String) new SharedPreferencesHelper(context).getSharedPreference(key, "");
    }

    private static void put(Context context, String key, Object value) {
        new SharedPreferencesHelper(context).put(key, value);
    }

    public static String getId(Context context) {
        return getString(context, "id");
    }

    public static String getName(Context context) {
        return getString(context, "name");
    }

    public static void setName(Context context, String name) {
        put(context, "name", name);
    }

    public static String getEnName(Context context) {
        return getString(context, "ename");
    }

    public static void setEnName(Context context, String name) {
        put(context, "ename", name);
    }

    public static String getAvatar(Context context) {
        return getString(context, "avatar");
    }

    public static void setAvatar(Context context, String avatar) {
        put(context, "avatar", avatar);
    }

    public static String getSchool(Context context) {
        return getString(context, "school");
    }

    public static void setSchool(Context context, String school) {
        put(context, "school", school);
    }

    /**
     * Marks the start of an online session, in seconds.
     */
    public static void setStar(Context context, long seconds) {
        put(context, KEY_START, seconds);
    }

    /**
     * Ends the open session, if any, and adds its length to the online time. A second end without
     * a new start adds nothing.
     */
    public static void setEnd(Context context, long seconds) {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(context);
        // Read as a Long because the default is 0L, so the start must have been stored as a long,
        // as setStar does.
        long start = (Long) helper.getSharedPreference(KEY_START, 0L);
        // For example, a start of 1000 and an end of 1600 add 600 seconds. A zero start means no
        // open session, and an end that is not after the start adds nothing.
        if (start > 0 && seconds > start) {
            helper.put(KEY_TIME, getTime(context) + seconds - start);
        }
        // Cleared even when nothing was added, so each start is counted at most once.
        helper.put(KEY_START, 0L);
    }

    /**
     * The summed seconds of the ended sessions since the last setTime.
     */
    public static long getTime(Context context) {
        return (Long) new SharedPreferencesHelper(context).getSharedPreference(KEY_TIME, 0L);
    }

    public static void setTime(Context context, long seconds) {
        put(context, KEY_TIME, seconds);
    }

    /**
     * Returns milliseconds, while setStar and setEnd take seconds.
     */
    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives empty text instead of an exception.
            return "";
        }
    }

    /**
     * The size of the internal and external cache folders, e.g. "0.00B" or "1.25MB".
     */
    public static String getAppCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the size is below 1024 or the unit is GB. For example, 1,310,720
        // bytes becomes 1280 KB, then 1.25, shown as 1.25MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /**
     * Deletes everything in both cache folders; true when nothing is left.
     */
    public static boolean clearAppCache(Context context) {
        boolean internal = deleteContents(context.getCacheDir());
        // The internal result is kept apart, so the external folder is still cleared when the
        // internal one fails.
        return deleteContents(context.getExternalCacheDir()) && internal;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        boolean ok = true;
        // A null folder, such as a missing external cache, or one that cannot be listed, counts as
        // empty.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Folders are emptied first because File.delete removes only empty folders. The
                // folder passed in is itself kept.
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }
}
