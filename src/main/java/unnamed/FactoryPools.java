/*
 * Wraps androidx's SynchronizedPool so that acquire() never returns null: it makes a new object
 * from the factory when the pool is empty. Each object's verifier is set to not recycled on
 * acquire and to recycled on release.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/** Thread-safe pools of reusable objects that make a new one when empty and mark each as in use or released. */
public final class FactoryPools {
    private FactoryPools() {
    }

    public interface Poolable {
        @NonNull
        StateVerifier getVerifier();
    }

    public interface PoolFactory<T> {
        T create();
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull final PoolFactory<T> factory) {
        return new Pools.SynchronizedPool<T>(size) {
            @Override
            public T acquire() {
                T result = super.acquire();
                if (result == null) {
                    result = factory.create();
                }
                // Runs for reused and newly made objects alike, so a reused one no longer carries
                // the recycled flag.
                result.getVerifier().setRecycled(false);
                return result;
            }

            @Override
            public boolean release(@NonNull T instance) {
                instance.getVerifier().setRecycled(true);
                // The object is flagged recycled even when the pool is full and super.release
                // returns false without keeping it.
                return super.release(instance);
            }
        };
    }
}
