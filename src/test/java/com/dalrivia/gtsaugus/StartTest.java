/*
 * Robolectric tests of the app's entry points. The launcher list opens a screen by label. A
 * placeholder screen sets up a single FrameLayout and logs the extras of a new intent. The pay
 * callback screen finishes at once with no exit animation.
 */
package com.dalrivia.gtsaugus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalrivia.gtsaugus.turmoilcoexist.StemNHouseActivity;
import com.dalrivia.gtsaugus.wxapi.WXPayEntryActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherListsEntriesAndOpensAScreen() {
        // Only a lower bound of 16 entries is checked, so adding entries keeps this passing.
        assertTrue(LauncherEntries.list(LauncherEntries.launch()).getAdapter().getCount() >= 16);
        assertEquals(StemNHouseActivity.class.getName(), LauncherEntries.open("Stem house").getComponent().getClassName());
    }

    @Test
    public void placeholderScreenShowsItsLayoutAndTracksANewIntent() {
        ActivityController<StemNHouseActivity> controller = Robolectric.buildActivity(StemNHouseActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof FrameLayout);

        controller.newIntent(new Intent().putExtra("push", "clicked"));
        // The first log line under the push helper's tag must carry the extra as push=clicked,
        // which shows newIntent's intent reached the tracking helper.
        assertTrue(ShadowLog.getLogsForTag(PushAutoTrackHelper.TAG).get(0).msg.contains("push=clicked"));
    }

    @Test
    public void payCallbackFinishes() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // Zero means no exit animation resource was requested when the screen finished.
        assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
