/*
 * Declares a test of whether a value, which may be null, is accepted.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Matcher {
    boolean accepts(@Nullable Object value);
}
