package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The receiving end of a Flow: takes each value the flow emits (a suspending call). */
public interface FlowCollector<T> {
    @Nullable
    Object emit(T value, @NotNull Continuation<? super TypeAttributes> continuation);
}
