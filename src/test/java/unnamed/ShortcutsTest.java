/*
 * Drives the launcher's "Add shortcuts" entry under Robolectric and checks when dynamic shortcuts
 * are added and recorded through AppUtils2.isShortcutCreated. It also checks that a launch intent
 * carrying a page route opens that page once. The test mode flag is a system property, cleared in
 * finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.dalrivia.gtsaugus.LauncherEntries;
import com.dalrivia.gtsaugus.MainActivity;
import com.velratix.fakefunction.AdCleanupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void clickAddShortcuts(MainActivity launcher) {
        LauncherEntries.tap(launcher, "Add shortcuts");
    }

    @Test
    public void launcherEntryStopsAtTheHiddenShortcutLabel() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building a shortcut with an empty label throws IllegalArgumentException, and the checks
        // after it show that nothing was added or recorded.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> clickAddShortcuts(launcher));
        assertEquals("Shortcut must have a non-empty label", e.getMessage());
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty());
        assertFalse(AppUtils2.isShortcutCreated(app));
    }

    @Test
    public void shortcutsAreNotAddedTwiceNorInTestMode() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In test mode the tap returns without adding shortcuts or throwing. The finally block
        // clears the flag even if the tap fails.
        System.setProperty("flags.testMode", "true");
        try {
            clickAddShortcuts(launcher);
        } finally {
            System.clearProperty("flags.testMode");
        }
        assertFalse(AppUtils2.isShortcutCreated(app));

        // Recording the shortcut by hand makes isShortcutCreated true, so the next tap skips
        // creation and adds no dynamic shortcut.
        ShortcutTracker.record(app, StringDecryptor.decrypt(""));
        assertTrue(AppUtils2.isShortcutCreated(app));
        clickAddShortcuts(launcher);
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty());
    }

    @Test
    public void launcherOpensTheShortcutsPageOnce() {
        // EXTRA_PAGE carries the route path of the page the launcher should open.
        Intent shortcut = new Intent(app, MainActivity.class).putExtra(Navigator.EXTRA_PAGE, "/fakefunction/AdCleanupActivity");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shortcut).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AdCleanupActivity.class.getName(), started.getComponent().getClassName());

        // Pausing and resuming must not start the page again, so the queue of started activities
        // stays empty.
        controller.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
