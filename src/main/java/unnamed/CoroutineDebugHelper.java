/*
 * Declares accessors for a coroutine's debug name, context and caller frame, plus recoverFrame,
 * which writes into a StackTraceElement sequence. Each body is throw null, which raises a
 * NullPointerException, so any call fails at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.sequences.SequenceScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineDebugHelper {

    @NotNull
    public final String getDebugName() {
        throw null;
    }

    @Nullable
    public final CoroutineContext getContext() {
        throw null;
    }

    @Nullable
    public final CoroutineStackFrame getCaller() {
        throw null;
    }

    /**
     * The trailing Continuation parameter is how a Kotlin suspend function appears to Java
     * callers.
     */
    @Nullable
    public final Object recoverFrame(@NotNull SequenceScope<? super StackTraceElement> source, @Nullable CoroutineStackFrame caller, @NotNull Continuation<? super Unit> $completion) {
        throw null;
    }
}
