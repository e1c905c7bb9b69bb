package unnamed;

/** Runs code on the main thread, after what is already queued there. */
public final class MainThreadRunner {
    private MainThreadRunner() {
    }

    public static void run(Runnable block) {
        MainThreadExecutor.get().execute(block);
    }
}
