/*
 * Wraps one SharedPreferences file and puts a fixed prefix in front of every key on read and
 * write. The two-String constructor opens the file through AdSdkManager's application; the Context
 * constructor uses no prefix.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences of one file, its keys optionally under a prefix. */
public class PrefStore {
    private final SharedPreferences sp;
    private final String prefix;

    public PrefStore(Context context, String name) {
        // With an empty prefix, keys are stored as given.
        this(context, name, "");
    }

    public PrefStore(String prefName, String prefix) {
        this(AdSdkManager.getApplication(), prefName, prefix);
    }

    private PrefStore(Context context, String name, String prefix) {
        this.sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefix = prefix;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // With prefix "ad_", the key "shown" reads the stored key "ad_shown".
        return sp.getBoolean(prefix + key, defValue);
    }

    public boolean readBoolean(String key) {
        return getBoolean(key, false);
    }

    public String getString(String key) {
        // A missing key gives null here, 0 from getInt and getLong, and false from readBoolean.
        return sp.getString(prefix + key, null);
    }

    public int getInt(String key) {
        return sp.getInt(prefix + key, 0);
    }

    public long getLong(String key) {
        return sp.getLong(prefix + key, 0);
    }

    public boolean contains(String key) {
        return sp.contains(prefix + key);
    }

    public void putString(String key, String value) {
        // apply writes asynchronously, and reads see the new value in memory right away.
        sp.edit().putString(prefix + key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(prefix + key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(prefix + key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(prefix + key, value).apply();
    }
}
