/*
 * Shows a single fixed layout and passes any intent delivered to an existing instance to the
 * Sensors Data push tracking helper.
 */
package com.dalrivia.gtsaugus.vapourabout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlludeXSteamyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zkjl);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Because setIntent is never called, this new intent is used only for tracking, and
        // getIntent() keeps returning the launching intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
