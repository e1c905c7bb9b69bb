package unnamed;

import android.util.Log;

/** The ad layer's debug log. */
public final class LogUtil {
    private static final String TAG = "AdLog";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
