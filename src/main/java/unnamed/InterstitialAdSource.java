/*
 * Interstitial ad source that passes its constructor arguments unchanged to
 * BaseInterstitialAdSource and shows its ad through the inherited showAdInternal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class InterstitialAdSource extends BaseInterstitialAdSource {

    public InterstitialAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdReportSink adReportSink
        , String placeId) {
        super(context, adRequest, positionConfigItem, adCallback, adReportSink, placeId);
    }

    @Override
    public void showAd(Activity activity) {
        showAdInternal(activity);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
