package com.dalrivia.gtsaugus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher as a user meets it: its list of entries, tapped by label. */
public final class LauncherEntries {
    private LauncherEntries() {
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static ListView list(MainActivity launcher) {
        return (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void tap(MainActivity launcher, String label) {
        ListView list = list(launcher);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no launcher entry " + label);
    }

    /** Taps the entry on a new launcher and gives the intent of the screen it started. */
    public static Intent open(String label) {
        MainActivity launcher = launch();
        tap(launcher, label);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Lets the clock run in 100 ms steps (a paused Choreographer leaves idleFor no task to stop at). */
    public static void advance(long millis) {
        for (long step = 0; step < millis; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
