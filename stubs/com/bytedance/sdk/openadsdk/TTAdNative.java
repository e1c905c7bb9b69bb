// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): loads ads. It reaches no ad network:
// any non-empty code id gets one draw-feed ad, an empty one an error.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    /** The SDK's "no ad" error code. */
    public static final int NO_AD = 20001;

    TTAdNative() {
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            listener.onError(NO_AD, "no ad for an empty code id");
            return;
        }
        listener.onDrawFeedAdLoad(Collections.singletonList(new TTDrawFeedAd(slot.getCodeId())));
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }
}
