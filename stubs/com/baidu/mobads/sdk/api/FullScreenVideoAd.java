// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): a full-screen video ad. It reaches no ad
// network: load() has an ad for any non-empty place id, and show() plays it through to the close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class FullScreenVideoAd {
    private final String placeId;
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.placeId = placeId;
        this.listener = listener;
    }

    /** The request options go to the ad network with the request; the stand-in sends none. */
    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        if (TextUtils.isEmpty(placeId)) {
            listener.onAdFailed("no ad for an empty place id");
            return;
        }
        loaded = true;
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    /** The ad's price level; the stand-in's ads are not auctioned. */
    public String getECPMLevel() {
        return "0";
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);
    }
}
