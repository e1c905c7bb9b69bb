package unnamed;

/** The time statistics are stamped with. No server clock is known to the app, so this is the device clock. */
public final class ClockUtils {
    private ClockUtils() {
    }

    public static long getServerTime() {
        return System.currentTimeMillis();
    }
}
