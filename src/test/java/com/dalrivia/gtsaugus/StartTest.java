package com.dalrivia.gtsaugus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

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
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        int stemHouse = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Stem house".equals(list.getAdapter().getItem(i))) {
                stemHouse = i;
            }
        }
        assertTrue(list.getAdapter().getCount() >= 10);
        list.performItemClick(null, stemHouse, stemHouse);
        assertEquals(StemNHouseActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placeholderScreenShowsItsLayoutAndTracksANewIntent() {
        ActivityController<StemNHouseActivity> controller = Robolectric.buildActivity(StemNHouseActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof FrameLayout);

        controller.newIntent(new Intent().putExtra("push", "clicked"));
        assertTrue(ShadowLog.getLogsForTag(PushAutoTrackHelper.TAG).get(0).msg.contains("push=clicked"));
    }

    @Test
    public void payCallbackFinishes() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
