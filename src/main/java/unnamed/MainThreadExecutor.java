/*
 * One shared Executor that posts each task to the main looper's queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main thread. */
public final class MainThreadExecutor {
    private static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting queues the task even when called on the main thread, so it never runs inline
            // and runs after what is already queued.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private MainThreadExecutor() {
    }

    public static Executor get() {
        return MAIN_THREAD_EXECUTOR;
    }
}
