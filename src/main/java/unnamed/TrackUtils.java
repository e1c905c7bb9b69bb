package unnamed;

import java.util.Arrays;

/** Analytics events: the event's name, then its properties as key/value pairs. */
public final class TrackUtils {
    private TrackUtils() {
    }

    public static void track(String... args) {
        EventTracker.track(args[0], Arrays.copyOfRange(args, 1, args.length));
    }
}
