/*
 * Named ad source whose only addition is assigning sourceName after the base constructor runs, so
 * this value replaces any name the base set.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class TypedAdSource extends NamedAdSourceBase {
    public TypedAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem, AdCallback callback, AdReportSink reportSink, String adSdkId) {
        super(context, adRequest, sourceItem, callback, reportSink, adSdkId);
        sourceName = StringDecryptor.decrypt("");
    }
}
