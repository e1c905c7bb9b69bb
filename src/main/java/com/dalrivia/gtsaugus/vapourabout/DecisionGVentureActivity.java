/*
 * Inflates one fixed layout and sends intents that arrive at an already running instance to the
 * Sensors Data SDK's push tracking helper.
 */
package com.dalrivia.gtsaugus.vapourabout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class DecisionGVentureActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zkls);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // No setIntent call follows, so the new intent serves only tracking and getIntent()
        // continues to return the original launch intent here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
