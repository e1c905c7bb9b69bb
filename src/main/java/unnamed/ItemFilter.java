/*
 * A single test of whether a Request2 is accepted; each implementation supplies the rule.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemFilter {
    boolean accepts(@NonNull Request2 item);
}
