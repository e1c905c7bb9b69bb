package unnamed;

import androidx.annotation.NonNull;

/** A decoded value held by the image engine, with the size it takes; recycled when no longer used. */
public interface Resource<Z> {
    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    /** The size in bytes. */
    int getSize();

    /** Frees the value or gives it back to its pool. */
    void recycle();
}
