/*
 * Connects the Baidu RewardVideoAd SDK object to BaseAdSource. loadAd creates and configures the
 * SDK object, registers a listener that turns SDK events into adCallback calls or failure reports,
 * and starts the request. showAd shows the object that loadAd made, so loadAd must run first. The
 * remaining overrides expose the SDK object, an inner object reached by reflection, a fixed source
 * type and the inherited readiness check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class RewardVideoAdSource2 extends BaseAdSource {

    /**
     * Null until loadAd runs. Each later loadAd replaces it with a new instance.
     */
    public RewardVideoAd rewardVideoAd;

    public RewardVideoAdSource2(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdReportSink adReportSink
        , String placeId) {
        super(context, adRequest, positionConfigItem, adCallback, adReportSink, placeId);
    }

    /**
     * Reads two private fields in turn through ReflectUtils, first on the SDK object and then on
     * what that returns. A missing field or a null object makes the call throw, and the error
     * reaches the caller.
     */
    @Override
    public Object getRawAd() throws Throwable {
        // The SDK's inner ad object sits two private fields deep
        Object adHolder = ReflectUtils.reflect(rewardVideoAd).field(StringDecryptor.decrypt(""))
                .get();
        Object rawAd = ReflectUtils.reflect(adHolder).field(StringDecryptor.decrypt("")).get();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return rawAd;
    }

    @Override
    public void loadAd() {
        // Every callback in this listener checks adCallback for null before using it, so events
        // arriving without a callback are dropped.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                StringDecryptor.decrypt("");
                if (adCallback != null) {
                    adCallback.onAdShowed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }


            @Override
            public void onAdClick() {
                StringDecryptor.decrypt("");
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdClose(float playScale) {
                StringDecryptor.decrypt("");
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void playCompletion() {
                StringDecryptor.decrypt("");
                if (adCallback != null) {
                    adCallback.onVideoFinish();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                StringDecryptor.decrypt("");
                // Reports the SDK's error message first, then resets the base source's state
                // through resetAfterFailure.
                reportAdFailure(errorMessage);
                resetAfterFailure();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecryptor.decrypt("");
                if (hasEcpm()) {
                    // The SDK gives the ECPM level as a value that convertEcpm turns into the
                    // double that gets reported.
                    double ecpm = convertEcpm(rewardVideoAd.getECPMLevel());
                    reportEcpm(ecpm);
                }
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecryptor.decrypt("");
                // A failed download follows the same report-then-reset order as onAdFailed, but
                // with a fixed message instead of one from the SDK.
                reportAdFailure(StringDecryptor.decrypt(""));
                resetAfterFailure();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                StringDecryptor.decrypt("");
                if (adCallback != null) {
                    adCallback.onSkippedVideo();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                    System.out.print("fxxk kotlin");
                }
            }
        }, false);


        // 设置下载类广告点击时候 SDK内部是否弹confirm窗
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters are all set on the SDK object before load is
        // called.
        rewardVideoAd.setUserId(getUserId());

        rewardVideoAd.setExtraInfo(getExtraInfo(true));

        rewardVideoAd.setRequestParameters(createRequestParametersBuilder().build());


        rewardVideoAd.load();   // 拉取广告
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Calls the SDK object directly, so it fails if loadAd has not run.
        rewardVideoAd.show();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public Object getAdInstance() {
        // Returns null if loadAd has not run yet.
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return rewardVideoAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FULL_VIDEO for this source.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return type;
    }

    @Override
    public boolean isAdReady() {
        // Readiness comes entirely from the base class; nothing in this class changes the result.
        boolean adReady = super.isAdReady();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adReady;
    }
}
