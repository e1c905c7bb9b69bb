// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): one loaded native feed ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

public class NativeResponse {
    private final String placeId;

    NativeResponse(String placeId) {
        this.placeId = placeId;
    }

    public String getTitle() {
        return "Baidu ad " + placeId;
    }

    /** The ad's price level; the stand-in's ads are not auctioned. */
    public String getECPMLevel() {
        return "0";
    }

    /** Tells the ad network the ad is on screen; the stand-in reaches no network. */
    public void recordImpression(View view) {
    }
}
