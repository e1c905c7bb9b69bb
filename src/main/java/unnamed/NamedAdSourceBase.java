/*
 * An interstitial ad source that passes its construction straight to BaseInterstitialAdSource,
 * shows its ad through showAdInternal, and reports whatever name sits in the public sourceName
 * field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** An interstitial source that goes by the name its subclass gives it. */
public class NamedAdSourceBase extends BaseInterstitialAdSource {
    /**
     * Null until a subclass or caller sets it; getSourceName returns it as is.
     */
    public String sourceName;

    public NamedAdSourceBase(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem,
            AdCallback callback, AdReportSink reportSink, String placeId) {
        super(context, adRequest, sourceItem, callback, reportSink, placeId);
    }

    @Override
    public void showAd(Activity activity) {
        showAdInternal(activity);
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }
}
