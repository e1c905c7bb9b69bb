// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): loads native feed ads. It reaches no ad
// network: any non-empty place id gets one ad, an empty one gets none.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 3040;

    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (TextUtils.isEmpty(placeId)) {
            listener.onNoAd(NO_AD, "no ad for an empty place id");
            return;
        }
        listener.onNativeLoad(Collections.singletonList(new NativeResponse(placeId)));
    }

    public interface FeedAdListener {
        void onLpClosed();

        void onNativeFail(int code, String message);

        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int code, String message);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
