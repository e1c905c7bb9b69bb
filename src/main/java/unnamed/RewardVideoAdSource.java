/*
 * Video ad source that reports itself as a rewarded video; every constructor argument goes
 * straight to the video base class.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class RewardVideoAdSource extends VideoAdSourceBase {


    public RewardVideoAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem, AdCallback callback, AdReportSink reportSink, String adSdkId) {
        super(context, adRequest, sourceItem, callback, reportSink, adSdkId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The type is a constant, so every instance answers REWARD_VIDEO whatever its
        // configuration item says.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

}
