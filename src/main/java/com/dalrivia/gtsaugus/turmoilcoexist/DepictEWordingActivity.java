/*
 * Shows one fixed layout and hands any intent delivered to an already running instance to the
 * Sensors Data push tracking helper for click tracking.
 */
package com.dalrivia.gtsaugus.turmoilcoexist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class DepictEWordingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zkte);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is only passed to tracking, because setIntent is never called, so getIntent()
        // keeps returning the intent that first launched this screen.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
