/*
 * Wraps one Baidu native feed ad as an ad source. loadAd sends a request through nativeManager. On
 * success its listener keeps the first returned NativeResponse, sets its eCPM when allowed, builds
 * a BaiduAdDisplay and tells adCallback the ad loaded. On an error or no fill it records a message
 * and calls notifyFailure instead. showAd uses the displayAd set by that load and then hands off
 * to performShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd extends BaseAdSource {

    public final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, so getAdObject returns null before
     * a successful load.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item,
            AdCallback callback, AdReportSink reportSink, String adUnitId) {
        super(context, request, item, callback, reportSink, adUnitId);
        // appId comes from the base class; the manager is created once here and reused by every
        // loadAd call.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public Object getRawAd() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decrypt("")).get();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = createRequestBuilder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String combinedMessage = errorCode + StringDecryptor.decrypt("") + message;
                String errMsg = StringDecryptor.decrypt("") + combinedMessage;
                // The recorded text is the error code followed by the SDK message, joined by a
                // fixed string.
                recordError(combinedMessage);
                notifyFailure();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecryptor.decrypt("");
                // A null or empty list is handled like a load error, so onAdLoaded is only reached
                // with a response in place.
                if (list == null || list.size() == 0) {
                    recordError(StringDecryptor.decrypt(""));
                    notifyFailure();
                    return;
                }

                // Only the first response is kept; any further ones in the list are dropped.
                nativeResponse = list.get(0);
                if (isEcpmReady()) {
                    // convertEcpm turns the eCPM level reported by the response into the numeric
                    // price passed to setEcpm.
                    double ecpmPrice = convertEcpm(nativeResponse.getECPMLevel());
                    setEcpm(ecpmPrice);
                }
                // displayAd is set before onAdLoaded fires, so a showAd triggered from that
                // callback finds it.
                displayAd = new BaiduAdDisplay(context, nativeResponse, adCallback);
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String combinedMessage = errorCode + StringDecryptor.decrypt("") + message;
                String errMsg = StringDecryptor.decrypt("") + combinedMessage;
                recordError(combinedMessage);
                notifyFailure();
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecryptor.decrypt("");
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a successful load displayAd is null and only performShow runs.
        if (displayAd != null) {
            if (displayAd instanceof BaiduAdDisplay) {
                ((BaiduAdDisplay) displayAd).show(activity);
            }
            displayAd.setInteractionCallback(new AdInteractionCallback(adCallback, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                }
            });
        }
        // performShow runs whether or not a display was shown above.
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

    @Override
    public boolean isReady() {
        return super.isReady();
    }
}
