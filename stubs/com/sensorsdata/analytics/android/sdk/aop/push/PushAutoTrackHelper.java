// Stand-in for the Sensors Analytics SDK (not served here): push-click tracking of an intent handed to an activity.
// No analytics is sent from here: each intent is written to the log under its tag.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Intent;
import android.util.Log;

public final class PushAutoTrackHelper {
    public static final String TAG = "SA.PushAutoTrackHelper";

    private PushAutoTrackHelper() {
    }

    public static void onNewIntent(Object activity, Intent intent) {
        if (intent == null) {
            return;
        }
        Log.i(TAG, activity.getClass().getName() + " onNewIntent " + intent.toUri(0));
    }
}
