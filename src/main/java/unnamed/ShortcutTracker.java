package unnamed;

import android.content.Context;

/** Records that the launcher's shortcuts were added: the flag AppUtils2.isShortcutCreated reads, and the event. */
public final class ShortcutTracker {
    private ShortcutTracker() {
    }

    public static void record(Context context, String event) {
        context.getSharedPreferences(AppUtils2.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(AppUtils2.KEY_SHORTCUT_CREATED, true).apply();
        EventTracker.track(event);
    }
}
