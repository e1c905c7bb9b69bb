package unnamed;

/** The app's hook on an attribution answer: it looks at the answer, then lets the request go on through the callback. */
public interface AttributionListener {
    void onAttributionData(AttributionData data, Callback callback);

    void onAttributionInfo(AttributionInfo info, Callback callback);

    interface Callback {
        /** Goes on with the answer; a non-null localOverride replaces the service's new-user flag. */
        void onResult(Boolean localOverride);
    }
}
