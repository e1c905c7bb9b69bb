package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.List;

/** A Baidu native ad shown as an interstitial: the subclass decides when showAd() goes to showAdInternal(). */
public abstract class BaseInterstitialAdSource extends BaseAdSource {
    public NativeResponse nativeResponse;

    public BaseInterstitialAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem,
            AdCallback callback, AdReportSink reportSink, String placeId) {
        super(context, adRequest, sourceItem, callback, reportSink, placeId);
    }

    @Override
    public void loadAd() {
        new BaiduNativeManager(context, placementId).loadFeedAd(getRequestParametersBuilder().build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                if (list == null || list.isEmpty()) {
                    onNoAd(0, "empty");
                    return;
                }
                nativeResponse = list.get(0);
                if (isBiddingEnabled()) {
                    setEcpm(parseEcpm(nativeResponse.getECPMLevel()));
                }
                displayAd = new BaiduAdDisplay(context, nativeResponse, callback);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                onNoAd(code, message);
            }

            @Override
            public void onNoAd(int code, String message) {
                setFailureMessage(code + " " + message);
                onLoadFailure();
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }
        });
    }

    public void showAdInternal(Activity activity) {
        ((BaiduAdDisplay) displayAd).show(activity);
        performShow(activity);
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
