package unnamed;

import android.app.Activity;
import android.content.Context;

/** Small app-wide checks. */
public final class AppUtils2 {
    static final String PREFS = "app_utils";
    static final String KEY_SHORTCUT_CREATED = "shortcut_created";

    private AppUtils2() {
    }

    /** Whether this is a local (offline) build, where the VIP gate is skipped; a fact of the build, not a setting. */
    static final boolean LOCAL_BUILD = false;

    public static boolean isLocalMode(Context context) {
        return LOCAL_BUILD;
    }

    /** Whether the launcher's shortcuts were already added (ShortcutTracker.record sets it). */
    public static boolean isShortcutCreated(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHORTCUT_CREATED, false);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
