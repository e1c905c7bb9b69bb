// Stand-in for the Sensors Analytics SDK (not served here): JSON pretty-printing for its log.
package com.sensorsdata.analytics.android.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    /** The JSON text indented; other text as given. */
    public static String formatJson(String json) {
        try {
            return new JSONObject(json).toString(4);
        } catch (JSONException | NullPointerException e) {
            return json;
        }
    }
}
