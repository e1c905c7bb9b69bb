package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs code on a background thread. */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    public static void run(Runnable block) {
        EXECUTOR.execute(block);
    }
}
