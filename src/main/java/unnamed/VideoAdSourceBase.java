package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** A Baidu reward video ad shown full screen: RewardVideoSource's load and show, for sources that name their own type. */
public class VideoAdSourceBase extends RewardVideoSource {

    public VideoAdSourceBase(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem,
            AdCallback callback, AdReportSink reportSink, String placeId) {
        super(context, adRequest, sourceItem, callback, reportSink, placeId);
    }
}
