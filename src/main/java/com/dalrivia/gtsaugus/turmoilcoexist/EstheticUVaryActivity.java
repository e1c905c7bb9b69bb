/*
 * Shows one fixed layout and, when a running instance receives a new intent, passes that intent to
 * the Sensors Data push tracking helper.
 */
package com.dalrivia.gtsaugus.turmoilcoexist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class EstheticUVaryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zkej);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Since setIntent is not called, the new intent is only tracked and getIntent() still
        // returns the intent that originally started this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
