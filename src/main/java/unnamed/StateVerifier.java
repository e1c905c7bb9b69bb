package unnamed;

/** Tells a pooled object in use from one given back to its pool. */
public final class StateVerifier {
    private volatile boolean isReleased;

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean isRecycled) {
        this.isReleased = isRecycled;
    }
}
