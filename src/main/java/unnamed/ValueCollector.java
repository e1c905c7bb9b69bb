/*
 * Implements FlowCollector with an emit whose body is throw null, so every emitted value ends in a
 * NullPointerException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValueCollector implements FlowCollector {
   @Override
   @Nullable
   public Object emit(Object value, @NotNull Continuation $completion) {
      throw null;
   }
}
