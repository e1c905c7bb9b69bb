/*
 * A single test of whether two Items match; each implementation supplies the rule.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PairMatcher {

    boolean matches(@NotNull Item item, @NotNull Item item2);
}
