// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): one loaded draw-feed (full-screen video
// feed) ad. Like the SDK's ads it keeps its material as JSON inside.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TTDrawFeedAd {
    private final JSONObject material = new JSONObject();
    private Activity downloadActivity;
    private boolean canInterruptVideoPlay;

    TTDrawFeedAd(String codeId) {
        try {
            material.put("code_id", codeId).put("title", "Pangle draw ad " + codeId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getTitle() {
        return material.optString("title");
    }

    /** The activity in which a download ad asks before downloading. */
    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    /** What the ad network attached to the ad; the stand-in's ads carry nothing. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        downloadActivity = null;
    }
}
