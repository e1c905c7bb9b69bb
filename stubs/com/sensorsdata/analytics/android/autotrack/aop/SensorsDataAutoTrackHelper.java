// Stand-in for the Sensors Analytics SDK (not served here): the click tracking its plugin inserts. Log only.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.util.Log;
import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        if (view != null) {
            Log.i("SA.AutoTrack", "click " + view.getClass().getSimpleName() + " id=" + view.getId());
        }
    }
}
