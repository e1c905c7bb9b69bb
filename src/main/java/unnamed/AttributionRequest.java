package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Asks the attribution service who installed the app: the first attribution of this install, or the second. */
public class AttributionRequest extends BaseApiRequest {
    public AttributionRequest(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return "attribution/request";
    }

    public void request(boolean first, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceId", NetworkUtils2.getDeviceKey(context));
        body.put("packageName", context.getPackageName());
        body.put("first", first);
        post(getPath(), body, listener, errorListener);
    }
}
