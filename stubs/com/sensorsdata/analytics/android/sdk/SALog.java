// Stand-in for the Sensors Analytics SDK (not served here): its log, written to android.util.Log when enabled.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

public class SALog {
    private static boolean enableLog = true;

    public static boolean isLogEnabled() {
        return enableLog;
    }

    public static void i(String tag, String msg) {
        if (enableLog) {
            Log.i(tag, msg);
        }
    }
}
