package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.lorvaria.base.CommonApp;

/** Stops apps for the boost, and keeps a record of the entries the user opened. */
public final class KillRecorder {

    static final String PREFS = "kill_recorder";

    private KillRecorder() {
    }

    /** Stops the background processes of one package. */
    public static void requestKill(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
    }

    /**
     * Records one use of an entry (e.g. the customer-service button): its value, its five flags (as 0/1) and the
     * time, kept per entry.
     */
    public static void record(String entry, String value, boolean flag1, boolean flag2, boolean flag3, boolean flag4,
            boolean flag5) {
        String flags = "" + bit(flag1) + bit(flag2) + bit(flag3) + bit(flag4) + bit(flag5);
        CommonApp.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(entry, value + "|" + flags + "|" + System.currentTimeMillis()).apply();
    }

    private static int bit(boolean flag) {
        return flag ? 1 : 0;
    }
}
