package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/** A Baidu video ad shown full screen; when the source is a reward video, a finished video gives the reward. */
public class VideoAdSourceBase extends BaseAdSource {
    public RewardVideoAd rewardVideoAd;

    public VideoAdSourceBase(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem,
            AdCallback callback, AdReportSink reportSink, String placeId) {
        super(context, adRequest, sourceItem, callback, reportSink, placeId);
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onVideoDownloadSuccess() {
                if (isBiddingEnabled()) {
                    setEcpm(parseEcpm(rewardVideoAd.getECPMLevel()));
                }
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String message) {
                setFailureMessage(message);
                onLoadFailure();
            }

            @Override
            public void onVideoDownloadFailed() {
                onAdFailed("video download failed");
            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }

            @Override
            public void playCompletion() {
                if (callback != null) {
                    callback.onVideoFinish();
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                if (verified && callback != null && getAdSourceType() == AdSourceType.REWARD_VIDEO) {
                    callback.onRewardFinish();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        }, false);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setRequestParameters(getRequestParametersBuilder().build());
        rewardVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        shown = true;
        rewardVideoAd.show();
    }

    @Override
    public Object getAdInstance() {
        return rewardVideoAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
