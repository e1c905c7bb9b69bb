/*
 * Presents one static layout and hands intents delivered to a running instance to the Sensors Data
 * push helper so push opens are tracked.
 */
package com.dalrivia.gtsaugus.turmoilcoexist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class StemNHouseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zkyc);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the starting intent afterwards, because the new intent is only
        // passed to tracking and never stored with setIntent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
