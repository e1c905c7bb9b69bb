/*
 * Holds one value and bases equality, hash code and string form on that value alone, leaving
 * subclasses only convert to implement. equals compares values with Kotlin's null-aware areEqual
 * and accepts any ValueWrapper. Wrappers of different subclasses holding equal values are
 * therefore equal. A null value hashes to 0 and prints as "null".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ValueWrapper<T> {

    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    @NotNull
    public abstract ValueConverted convert(@NotNull ConverterContext context);

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        T current = getValue();
        Object otherValue = other instanceof ValueWrapper ? ((ValueWrapper<?>) other).getValue() : null;
        return Intrinsics.areEqual(current, otherValue);
    }

    @Override
    public int hashCode() {
        T current = getValue();
        return current != null ? current.hashCode() : 0;
    }

    public T getValue() {
        return value;
    }

    @Override
    @NotNull
    public String toString() {
        return String.valueOf(getValue());
    }
}
