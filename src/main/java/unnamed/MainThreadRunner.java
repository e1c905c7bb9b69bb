package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs code on the main thread, after what is already queued there. */
public final class MainThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void run(Runnable block) {
        MAIN.post(block);
    }
}
