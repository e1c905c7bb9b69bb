/*
 * Writes attribution outcomes to the info log under one tag.
 */
package unnamed;

import android.util.Log;

/** Logs the attribution requests. */
public final class AttributionLogger {
    private static final String TAG = "Attribution";

    private AttributionLogger() {
    }

    /**
     * Skipped wins over succeeded: a skipped request is logged as outside the site list. Otherwise
     * succeeded picks "sent" or "failed".
     */
    public static void logSiteRequest(int siteId, String value, boolean skipped, boolean succeeded) {
        Log.i(TAG, "site " + siteId + " (" + value + "): " + (skipped ? "not in the site list" : succeeded ? "sent" : "failed"));
    }

    public static void logResult(AttributionData data, String channel) {
        Log.i(TAG, "user " + data.userId + " new " + data.newUser + " code " + data.code + " channel " + channel);
    }
}
