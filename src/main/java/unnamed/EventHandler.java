/*
 * Declares one callback that receives an AttributionData value to handle.
 */
package unnamed;

public interface EventHandler {
    void handle(AttributionData attributionData);
}
