package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** One of the image engine's thread pools (disk cache, source, unlimited source, animation). */
public final class GlideExecutor implements Executor {
    private final Executor delegate;

    public GlideExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        delegate.execute(command);
    }
}
