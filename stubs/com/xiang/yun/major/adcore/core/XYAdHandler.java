// Stand-in for the maker's ad SDK (com.xiang.yun, available nowhere): loads and shows the ad of one position. The
// maker's config service is not reached: a small map of its own names the source of each position the app uses,
// which it makes through the sources' common constructor, loads, and shows.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCallback;
import unnamed.AdError;
import unnamed.AdErrorCallback;
import unnamed.AdListenerAdapter;
import unnamed.AdReportSink;
import unnamed.AdRequest;
import unnamed.BaseAdSource;

public class XYAdHandler {
    private static final Map<String, PositionConfigItem> POSITIONS = new HashMap<>();

    static {
        position("40014", "unnamed.FullScreenVideoAdapter");
        position("40013", "unnamed.TtDrawFeedAdSource");
        position("34014", "unnamed.RewardVideoSource");
        position("34013", "unnamed.BaiduFeedAd");
        position("1815", "unnamed.BaiduFeedAd");
    }

    private final Context context;
    private final XYAdRequest request;
    private final AdReportSink reportSink;
    private final AdListenerAdapter listener;
    private BaseAdSource source;

    public XYAdHandler(Context context, XYAdRequest request, AdReportSink reportSink, AdListenerAdapter listener) {
        this.context = context;
        this.request = request;
        this.reportSink = reportSink;
        this.listener = listener;
    }

    private static void position(String positionId, String adSource) {
        POSITIONS.put(positionId, new PositionConfigItem(adSource, positionId, false));
    }

    /** Loads the position's ad. */
    public void ooOO0OOO() {
        PositionConfigItem item = POSITIONS.get(request.getPositionId());
        if (item == null) {
            listener.onAdFailed("no ad source for position " + request.getPositionId());
            return;
        }
        try {
            source = (BaseAdSource) Class.forName(item.adSource)
                    .getConstructor(Context.class, AdRequest.class, PositionConfigItem.class, AdCallback.class, AdReportSink.class, String.class)
                    .newInstance(context, new AdRequest(request.getPositionId()), item, new SourceCallback(), reportSink, item.placementId);
        } catch (ReflectiveOperationException e) {
            listener.onAdFailed(e.toString());
            return;
        }
        source.loadAd();
    }

    /** Shows the loaded ad in the activity. */
    public void o0O0oOo(Activity activity) {
        if (source == null || !source.isReady()) {
            listener.onAdShowFailed();
            return;
        }
        source.showAd(activity);
    }

    /** What the source reports, passed on to the app's listener. */
    private class SourceCallback implements AdCallback, AdErrorCallback {
        @Override
        public void onAdLoaded() {
            listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String message) {
            listener.onAdFailed(message);
        }

        @Override
        public void onAdShowed() {
            listener.onAdShow();
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed();
        }

        @Override
        public void onRewardError(AdError error) {
            listener.onAdShowFailedWithError(error);
        }
    }
}
