// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): makes the ad loaders and bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.UUID;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** A fresh token that a bidding server would hand to the ad network with its bid request. */
    public String getBiddingToken(AdSlot slot, boolean isSplash, int adType) {
        return UUID.randomUUID().toString();
    }
}
