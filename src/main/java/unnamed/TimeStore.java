/*
 * Holds one instance that writes the last-show time as a long into a private shared-preferences
 * file.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.base.CommonApp;

/** Kept times: when a clean result was last shown. */
public final class TimeStore {
    private static final TimeStore INSTANCE = new TimeStore();
    private static final String PREFS = "time_store";
    private static final String KEY_LAST_SHOW = "last_show";

    private TimeStore() {
    }

    public static TimeStore getInstance() {
        return INSTANCE;
    }

    public void setLastShow(long time) {
        // apply saves to disk asynchronously, so this returns before the value is on disk.
        CommonApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_SHOW, time).apply();
    }
}
