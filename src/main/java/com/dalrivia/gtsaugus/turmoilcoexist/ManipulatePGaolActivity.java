/*
 * Inflates one fixed layout and forwards intents that reach an already created instance to the
 * Sensors Data push tracking helper.
 */
package com.dalrivia.gtsaugus.turmoilcoexist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ManipulatePGaolActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zk5i);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no setIntent call, the incoming intent goes only to tracking, and getIntent() keeps
        // returning the intent this activity was started with.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
