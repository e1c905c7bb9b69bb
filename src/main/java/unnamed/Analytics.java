/*
 * Writes analytics events to the debug log under the "Analytics" tag, as "event: value".
 */
package unnamed;

import android.util.Log;

/** Analytics events: log-only. */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String event, String value) {
        Log.d("Analytics", event + ": " + value);
    }
}
