/*
 * Models an error class as a value wrapper holding Unit. The only concrete subtype,
 * ErrorClassWithMessage, carries a message, converts to an error KotlinType built from that
 * message and prints as that message, and FACTORY.create builds it. getValue goes through
 * getErrorType, which throws UnsupportedOperationException. ErrorClassWithMessage does not
 * override getErrorType, so getValue throws for it too.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ErrorClassType extends ValueWrapper {

    @NotNull
    public static final ErrorClassFactory FACTORY = new ErrorClassFactory(null);

    public static final class ErrorClassWithMessage extends ErrorClassType {
        @NotNull
        public final String message;

        public ErrorClassWithMessage(@NotNull String message) {
            super();
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        @NotNull
        public KotlinType convert(@NotNull ConverterContext module) {
            // The context is only null-checked; the result depends on the message alone.
            Intrinsics.checkNotNullParameter(module, "module");
            KotlinType createErrorType = ErrorUtils.createErrorType(this.message);
            Intrinsics.checkNotNullExpressionValue(createErrorType, "createErrorType(message)");
            return createErrorType;
        }

        @Override
        @NotNull
        public String toString() {
            return this.message;
        }
    }

    public static final class ErrorClassFactory {
        public ErrorClassFactory() {
        }

        @NotNull
        public final ErrorClassType create(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new ErrorClassWithMessage(message);
        }

        /**
         * Kotlin synthetic constructor; the marker is ignored, which is why FACTORY can pass null.
         */
        public ErrorClassFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public ErrorClassType() {
        super(Unit.INSTANCE);
    }

    @NotNull
    public Unit getErrorType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue() {
        return getErrorType();
    }
}
