/*
 * Drives the font-size screen opened from the launcher. With the system font scale at 1.3 the bar
 * starts at step 1. Letting go at step 2 writes 1.5 and shows a success dialog carrying that size.
 * After the dialog is closed, a second change four seconds later writes 1.7 and shows no dialog.
 */
package com.lorvaria.base.utils.magnify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalrivia.gtsaugus.LauncherEntries;
import com.lorvaria.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MagnifyActivityTest {
    /**
     * The fragment tag the success dialog is looked up by; it must match the tag the screen uses.
     */
    private static final String DIALOG_TAG = "reading_font_setting_success_dialog";

    private static MagnifyActivity openFromLauncher() {
        Intent intent = LauncherEntries.open("Font size");
        return Robolectric.buildActivity(MagnifyActivity.class, intent).setup().get();
    }

    /**
     * setProgress alone does not end a drag, so the listener's onStopTrackingTouch is called by
     * hand, and idling the main looper then runs whatever it posted.
     */
    private static void letGoAt(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lettingGoOfTheBarSetsTheFontScaleAndShowsTheDialogOnceInFiveSeconds() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Seeds the system scale before the screen reads it; 1.3 is expected to map to bar step 1.
        Settings.System.putFloat(resolver, Settings.System.FONT_SCALE, 1.3f);
        MagnifyActivity activity = openFromLauncher();
        SeekBar bar = activity.findViewById(R.id.sb_zoom);
        assertEquals(1, bar.getProgress());

        letGoAt(bar, 2);
        assertEquals(1.5f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE), 0f);
        FragmentManager fm = activity.getSupportFragmentManager();
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(DIALOG_TAG);
        assertTrue(dialog.getDialog().isShowing());
        // The dialog's arguments carry the new scale under font_size, the same 1.5 written to
        // settings.
        assertEquals(1.5f, dialog.requireArguments().getFloat("font_size"), 0f);

        dialog.getDialog().findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing removes the fragment, so a later null lookup means no new dialog rather than the
        // old one still attached.
        assertNull(fm.findFragmentByTag(DIALOG_TAG));

        // Four seconds of looper time keeps the second change inside the five-second window named
        // by the test, so it must not show the dialog again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        letGoAt(bar, 3);
        assertEquals(1.7f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE), 0f);
        assertNull(fm.findFragmentByTag(DIALOG_TAG));
    }
}
