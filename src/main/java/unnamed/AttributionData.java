package unnamed;

import java.util.List;

/** The full answer of an attribution request; kept (as JSON) for when the network is gone. */
public class AttributionData extends AttributionInfo {
    /** 200 answered, -1 no network and nothing kept, -2 signed out, 500 the request failed. */
    public int statusCode;
    public SecondAttribution secondAttribution;
    public boolean enabled;
    /** The sites that may be asked for a site attribution; empty means any. */
    public List<String> siteIds;

    public static class SecondAttribution {
        public long time;
    }
}
