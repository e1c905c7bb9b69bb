package unnamed;

/** What the attribution service says about this install's user. */
public class AttributionInfo {
    public String userId;
    public boolean newUser;
    public int code;
    public boolean hasAttribution;
    /** The service's extra data (JSON text), handed on to AttributionReporter. */
    public String extra;
    public int responseCode;
}
