/*
 * Presents one fixed layout and forwards intents delivered to a running instance to the Sensors
 * Data push helper for push click tracking.
 */
package com.dalrivia.gtsaugus.vapourabout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ProsperLLaserActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zkic);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() keeps returning the launch intent, because this new intent is passed only to
        // tracking and setIntent is never called on it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
