package unnamed;

/** One-time set-up of the boost engine: the shared background pool. */
public final class Initializer {

    private Initializer() {
    }

    public static void init() {
        ThreadPool.init();
    }
}
