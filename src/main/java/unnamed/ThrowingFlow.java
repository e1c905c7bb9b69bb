/*
 * Implements the flow contract with a collect that always throws NullPointerException, because the
 * body is throw null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingFlow implements Flow {
    @Override // unnamed.Flow
    @Nullable
    public Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        throw null;
    }
}
