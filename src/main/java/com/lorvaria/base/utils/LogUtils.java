/*
 * Sends debug messages to Logcat, always under the same tag.
 */
package com.lorvaria.base.utils;

import android.util.Log;

/** The app's debug log. */
public final class LogUtils {
    private static final String TAG = "Cleaner";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
