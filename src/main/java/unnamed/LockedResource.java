/*
 * Wraps a resource so that recycling it is deferred while the wrapper is locked, and reuses
 * wrappers through a shared pool. obtain takes a wrapper from the pool and locks it. recycle only
 * marks it if it is still locked, and unlock then completes the recycle. Once the real resource is
 * recycled, the wrapper drops its reference and goes back to the pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * The pool is created with size 20; when it needs a new wrapper, the factory returns an empty,
     * unlocked one.
     */
    public static final Pools.Pool<LockedResource<?>> POOL = FactoryPools.createPool(20, new FactoryPools.PoolFactory<LockedResource<?>>() {
        @Override // unnamed.FactoryPools.PoolFactory
        public LockedResource<?> create() {
            return new LockedResource<>();
        }
    });
    public boolean isLocked;
    public boolean isRecycled;
    public Resource<Z> resource;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    public LockedResource() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<?> acquired = POOL.acquire();
        Preconditions.checkNotNull(acquired);
        LockedResource<Z> result = (LockedResource<Z>) acquired;
        result.init(resource);
        return result;
    }

    public final void init(Resource<Z> resource) {
        this.isRecycled = false;
        // Each wrapper starts out locked, so a recycle request made before unlock is held back.
        this.isLocked = true;
        this.resource = resource;
    }

    public final void resetAndRelease() {
        this.resource = null;
        POOL.release(this);
    }

    /**
     * Calling unlock twice throws; when recycle was already requested, unlock performs it now.
     */
    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.isRecycled) {
            recycle();
        }
    }

    @Override // unnamed.Resource
    @NonNull
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override // unnamed.Resource
    @NonNull
    public Z get() {
        return this.resource.get();
    }

    @Override // unnamed.Resource
    public int getSize() {
        return this.resource.getSize();
    }

    /**
     * Recycling while locked only sets the flag. The underlying resource is recycled and the
     * wrapper pooled only when it is not locked.
     */
    @Override // unnamed.Resource
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.resource.recycle();
            resetAndRelease();
        }
    }

    @Override // unnamed.FactoryPools.Poolable
    @NonNull
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
