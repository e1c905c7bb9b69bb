/*
 * Receives one attribution answer from the service as an AttributionInfo.
 */
package unnamed;

public interface AttributionCallback {
    void onAttribution(AttributionInfo info);
}
