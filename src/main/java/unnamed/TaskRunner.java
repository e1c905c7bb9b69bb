package unnamed;

/** Runs code on a background thread of the shared pool. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(Runnable block) {
        ThreadPool.execute(block);
    }
}
