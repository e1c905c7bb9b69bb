/*
 * Supplies a BaseApiRequest subclass whose request path is produced by Bridge.decrypt each time
 * getPath is called. The constructor passes the Context straight to the base class, then makes one
 * Bridge.decrypt call whose result is discarded.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class ApiRequest extends BaseApiRequest {
    public ApiRequest(Context context) {
        super(context);
        Bridge.decrypt("");
    }

    @Override
    public String getPath() {
        // The path is recomputed on every call rather than cached in a field, so each caller gets
        // a fresh Bridge.decrypt result.
        String result = Bridge.decrypt("");
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public void requestJson(int method, String url, String token, String tag, String postBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


}
