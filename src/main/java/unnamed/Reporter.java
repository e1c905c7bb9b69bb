package unnamed;

import android.util.Log;

/** Reports device figures of the boost to the log. */
public final class Reporter {

    static final String TAG = "Reporter";

    private Reporter() {
    }

    public static void reportUsedRam(long usedRam) {
        Log.i(TAG, "used_ram=" + usedRam);
    }
}
