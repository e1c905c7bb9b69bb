/*
 * Holds a dotted name as a value: two FqNames are equal, and hash alike, exactly when their
 * strings match, and toString gives the string back.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** A fully qualified, dotted name. */
public final class FqName {
    @NotNull
    public final String fqName;

    public FqName(@NotNull String fqName) {
        this.fqName = fqName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && fqName.equals(((FqName) o).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
