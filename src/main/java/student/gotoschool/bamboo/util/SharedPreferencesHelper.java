package student.gotoschool.bamboo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: Boolean and Long values keep their type, anything else is
 * stored as a string; reads take the type of the default.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences mPreferences;

    public SharedPreferencesHelper(Context context) {
        mPreferences = context.getSharedPreferences("bamboo_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so a later read gives the default.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultValue);
        }
        return mPreferences.getString(key, (String) defaultValue);
    }
}
