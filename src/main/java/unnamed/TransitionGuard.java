package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TransitionGuard {

    boolean allows(@NotNull Declaration what, @NotNull Declaration from);

    final class AllowAll implements TransitionGuard {

        @NotNull
        public static final TransitionGuard.AllowAll INSTANCE = new TransitionGuard.AllowAll();

        @Override
        public boolean allows(@NotNull Declaration what, @NotNull Declaration from) {
            ViewUtils.checkNotNullParameter(what, "what");
            ViewUtils.checkNotNullParameter(from, "from");
            return true;
        }
    }
}
