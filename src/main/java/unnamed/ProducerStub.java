/*
 * Implements Flow with a collect method whose body is throw null, so any collection fails with a
 * NullPointerException before the collector is reached.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProducerStub implements Flow {
    @Override
    @Nullable
    public Object collect(@NotNull final FlowCollector collector, @NotNull Continuation $completion) {
      throw null;
   }
}
