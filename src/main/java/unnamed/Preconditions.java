/*
 * Static argument guards that throw IllegalArgumentException on a false condition and
 * NullPointerException on null.
 */
package unnamed;

/** Argument checks of the image engine. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        // Returns the argument so that the check can wrap an assignment.
        return arg;
    }
}
