/*
 * Static getters and setters over the application's default SharedPreferences, fetched from
 * CommonApp's context on each call. Writes use apply, so they reach disk in the background.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvaria.base.CommonApp;

/** The app's key-value settings: one default SharedPreferences of the application. */
public final class SpUtils {
    private SpUtils() {
    }

    private static SharedPreferences sp() {
        // Needs CommonApp's instance to exist; every call goes back to PreferenceManager.
        return PreferenceManager.getDefaultSharedPreferences(CommonApp.getInstance().getContext());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        // The default is returned only when the key is absent; a key stored with another type
        // throws ClassCastException.
        return sp().getString(key, defaultValue);
    }
}
