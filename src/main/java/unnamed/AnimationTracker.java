package unnamed;

import android.util.Log;

/** Analytics of the scan animations: log-only. */
public final class AnimationTracker {
    private AnimationTracker() {
    }

    public static void track() {
        Log.d("AnimationTracker", "scan animation started");
    }
}
