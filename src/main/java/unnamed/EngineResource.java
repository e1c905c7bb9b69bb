/*
 * Keeps a use count: acquire() raises it, and release() lowers it and tells the listener when it
 * reaches zero. recycle() is allowed only at zero and only once.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A resource handed out by the image engine, counted while in use. When the last user releases it, the listener
 * hears of it (to cache or recycle it); it may be recycled only when nobody holds it.
 */
public class EngineResource<Z> implements Resource<Z> {
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final Resource<Z> resource;
    public final ResourceListener listener;
    public final Key key;
    /**
     * Changed only under this object's lock, and never negative, since release() throws rather
     * than go below zero.
     */
    public int acquired;
    /**
     * Set once by recycle(); after that acquire() throws, so a recycled resource cannot be handed
     * out again.
     */
    public boolean isRecycled;

    public interface ResourceListener {
        void onResourceReleased(Key key, EngineResource<?> resource);
    }

    public EngineResource(Resource<Z> toWrap, boolean isMemoryCacheable, boolean isRecyclable, Key key,
                          ResourceListener listener) {
        this.resource = Preconditions.checkNotNull(toWrap);
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = Preconditions.checkNotNull(listener);
    }

    public synchronized void acquire() {
        if (isRecycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        ++acquired;
    }

    public void release() {
        boolean release;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            // Example: two users acquire, giving a count of 2. The first release leaves 1 and no
            // callback; the second leaves 0 and sets release to true.
            release = --acquired == 0;
        }
        // Called outside the synchronized block, so the listener's work does not run while this
        // resource's monitor is held.
        if (release) {
            listener.onResourceReleased(key, this);
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        if (acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        if (isRecycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        }
        isRecycled = true;
        // A non-recyclable wrapper is only marked recycled; the wrapped resource is left
        // untouched.
        if (isRecyclable) {
            resource.recycle();
        }
    }
}
