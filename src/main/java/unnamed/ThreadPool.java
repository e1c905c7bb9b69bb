/*
 * Keeps one cached thread pool, made lazily by the first init or execute call, and runs every task
 * passed to execute on it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background pool. */
public final class ThreadPool {

    private static ExecutorService executor;

    private ThreadPool() {
    }

    /** Creates the pool once. */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    public static void execute(Runnable task) {
        // Calling init first means execute needs no prior setup call.
        init();
        executor.execute(task);
    }
}
