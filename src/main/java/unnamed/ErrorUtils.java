package unnamed;

import org.jetbrains.annotations.NotNull;

/** Types that stand where a real type could not be found, carrying the reason. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    @NotNull
    public static KotlinType createErrorType(@NotNull String debugMessage) {
        return new ErrorType(debugMessage);
    }

    public static final class ErrorType extends KotlinType {
        @NotNull
        public final String debugMessage;

        public ErrorType(@NotNull String debugMessage) {
            this.debugMessage = debugMessage;
        }

        @Override
        public String toString() {
            return "[Error type: " + debugMessage + "]";
        }
    }
}
