package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadRunner() {
    }

    public static void runAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /** Runs now when on the main thread, else posts it there. */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
