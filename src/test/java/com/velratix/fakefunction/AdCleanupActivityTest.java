package com.velratix.fakefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dalrivia.gtsaugus.LauncherEntries.advance;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivia.gtsaugus.LauncherEntries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AdCleanupActivityTest {

    /** Opens the launcher's "Ad cleanup" entry and starts the screen its route names. */
    private static AdCleanupActivity openFromLauncher() {
        // Animation frames wait for the clock instead of advancing it, so the 20 seconds pass only through advance().
        ShadowChoreographer.setPaused(true);
        Intent intent = LauncherEntries.open("Ad cleanup");
        assertEquals(AdCleanupActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdCleanupActivity.class, intent).setup().get();
    }

    private static boolean isDone(ImageView flower) {
        return shadowOf(flower.getDrawable()).getCreatedFromResId() == R.drawable.ic_ad_jiaozai_y;
    }

    @Test
    public void scanRunsTwentySecondsThenOpensTheResultPage() {
        AdCleanupActivity activity = openFromLauncher();
        TextView percent = activity.findViewById(R.id.tv_progress);
        ImageView flower1 = activity.findViewById(R.id.img_flower1);
        ImageView flower2 = activity.findViewById(R.id.img_flower2);
        ImageView flower3 = activity.findViewById(R.id.img_flower3);
        advance(100);
        assertEquals("5%", percent.getText().toString());
        assertNotNull(flower1.getAnimation());

        advance(5_800);
        assertEquals("30%", percent.getText().toString());
        assertFalse(isDone(flower1));
        advance(200);
        assertEquals("35%", percent.getText().toString());
        assertTrue(isDone(flower1));
        assertNull(flower1.getAnimation());
        assertFalse(isDone(flower2));

        advance(7_000);
        assertTrue(isDone(flower2));
        assertFalse(isDone(flower3));
        advance(5_000);
        assertTrue(isDone(flower3));
        advance(1_000);
        assertEquals("100%", percent.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        advance(1_500);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralResultsPageActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The progress bar's property name is hidden (empty): the animator finds no setter and the bar stays at 0.
        assertEquals(0, activity.<android.widget.ProgressBar>findViewById(R.id.progress_bar).getProgress());
        // The three extras' keys are hidden (all empty), so each put overwrites the last: the page gets one empty
        // text, and the screen's title does not reach it.
        assertEquals(1, result.getExtras().size());
        assertEquals("", result.getStringExtra(""));
        GeneralResultsPageActivity page = Robolectric.buildActivity(GeneralResultsPageActivity.class, result).setup().get();
        assertEquals("", page.<TextView>findViewById(R.id.tv_result_texts).getText().toString());
    }

    @Test
    public void backClosesTheScanBeforeItEnds() {
        AdCleanupActivity activity = openFromLauncher();
        advance(3_000);
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());

        advance(25_000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
