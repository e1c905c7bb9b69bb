package unnamed;

/** Background work on the shared pool; main-thread work at once when already there. */
public final class ThreadRunner {
    private ThreadRunner() {
    }

    public static void runAsync(Runnable runnable) {
        ThreadPool.execute(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        ThreadHelper.runOnMainThread(runnable);
    }
}
