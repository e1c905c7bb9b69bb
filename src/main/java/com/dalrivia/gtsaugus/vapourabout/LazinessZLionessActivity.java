/*
 * Shows a single static layout and hands each intent delivered to an existing instance to the
 * Sensors Data push tracking helper.
 */
package com.dalrivia.gtsaugus.vapourabout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class LazinessZLionessActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zkh7);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Since the new intent is never stored with setIntent, it reaches only tracking, and
        // getIntent() still returns the intent that started this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
