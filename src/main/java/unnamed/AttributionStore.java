/*
 * Holds the latest attribution answer in one shared instance. Each save replaces the answer before
 * it.
 */
package unnamed;

/** Holds the last attribution answer. */
public final class AttributionStore {
    private static final AttributionStore INSTANCE = new AttributionStore();
    private volatile AttributionData data;

    public static AttributionStore getInstance() {
        return INSTANCE;
    }

    public void save(AttributionData data) {
        this.data = data;
    }
}
