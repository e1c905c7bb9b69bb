package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** A Baidu native feed ad (BaiduFeedAd) shown as an interstitial: the subclass decides when showAd() goes to showAdInternal(). */
public abstract class BaseInterstitialAdSource extends BaiduFeedAd {

    public BaseInterstitialAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem,
            AdCallback callback, AdReportSink reportSink, String placeId) {
        super(context, adRequest, sourceItem, callback, reportSink, placeId);
    }

    @Override
    public abstract void showAd(Activity activity);

    public void showAdInternal(Activity activity) {
        super.showAd(activity);
    }
}
