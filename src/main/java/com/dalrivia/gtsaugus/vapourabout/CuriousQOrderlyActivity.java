/*
 * Displays one static layout and, on a new intent to a running instance, forwards that intent to
 * the Sensors Data push tracking helper.
 */
package com.dalrivia.gtsaugus.vapourabout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivia.gtsaugus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CuriousQOrderlyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zknk);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The incoming intent is only tracked; setIntent is not called, so later getIntent() calls
        // still see the intent that first opened this screen.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
