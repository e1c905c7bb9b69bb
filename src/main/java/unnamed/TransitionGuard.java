/*
 * Decides whether a Declaration what is allowed given another, from. AllowAll is a shared
 * stateless instance that accepts every pair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface TransitionGuard {

    boolean allows(@NotNull Declaration what, @NotNull Declaration from);

    final class AllowAll implements TransitionGuard {

        @NotNull
        public static final TransitionGuard.AllowAll INSTANCE = new TransitionGuard.AllowAll();

        @Override
        public boolean allows(@NotNull Declaration what, @NotNull Declaration from) {
            // Null arguments throw here, so even this permissive guard never returns true for
            // nulls.
            Intrinsics.checkNotNullParameter(what, "what");
            Intrinsics.checkNotNullParameter(from, "from");
            return true;
        }
    }
}
