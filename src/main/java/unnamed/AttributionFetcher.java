/*
 * Posts this device's key and the app's package name to the attribution endpoints on
 * BaseApiRequest's shared queue. fetch passes the info answer to the caller's listeners. fetchSite
 * also sends a site id and value, and only logs whether the post succeeded.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Fetches this install's attribution info, and asks for the attribution of one site. */
public class AttributionFetcher extends BaseApiRequest {
    public AttributionFetcher(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return "attribution/info";
    }

    public void fetch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(getPath(), device(), listener, errorListener);
    }

    public void fetchSite(int siteId, String value) {
        Map<String, Object> body = device();
        body.put("siteId", siteId);
        body.put("value", value);
        post("attribution/site", body,
                response -> AttributionLogger.logSiteRequest(siteId, value, false, true),
                error -> AttributionLogger.logSiteRequest(siteId, value, false, false));
    }

    /**
     * Builds a new mutable map on each call, so fetchSite can add its fields without changing
     * another request's body.
     */
    private Map<String, Object> device() {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceId", NetworkUtils2.getDeviceKey(context));
        body.put("packageName", context.getPackageName());
        return body;
    }
}
