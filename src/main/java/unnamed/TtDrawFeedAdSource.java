/*
 * Ad source for draw-feed video ads from the TTAdSdk library. loadAd requests ads asynchronously;
 * on success it keeps the first ad in drawFeedAd, wraps it in a DrawFeedAdWrapper as the renderer
 * and notifies adCallback. bindActivity, getExtraInfo, buildExtraInfo and destroyAd all work on
 * that stored ad, so they rely on an earlier successful load. createRender replaces a plain render
 * with a VideoDrawStyle built in the report sink's container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.VideoDrawStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtDrawFeedAdSource extends TtAdSourceBase {

    /**
     * Assigned only in the load callback and null before then; bindActivity calls it without a
     * null check whenever it is given an activity.
     */
    public TTDrawFeedAd drawFeedAd;

    public TtDrawFeedAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem, AdCallback callback, AdReportSink reportSink, String adSdkId) {
        super(context, adRequest, sourceItem, callback, reportSink, adSdkId);
    }

    /**
     * After the base call, the result is chosen as follows: a render that is already a
     * VideoDrawStyle is kept, the original render is kept when no container is available, and
     * otherwise a new VideoDrawStyle is styled from the report sink.
     */
    @Override
    public INativeAdRender createRender(INativeAdRender render) {
        super.createRender(render);

        if (render instanceof VideoDrawStyle) {
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                System.out.print("fxxk kotlin");
            }
            return render;
        }

        ViewGroup container = reportSink == null ? null
                : reportSink.getAdContainer();

        if (container == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return render;
        }

        VideoDrawStyle style = new VideoDrawStyle(context, container);
        // Button colours are copied only when the sink provides them. A text colour of 0 is
        // treated as unset, so the value 0 itself can never be applied.
        if (reportSink.getBtnBackgroundColors() != null) {
            style.setBtnBackgroundColors(reportSink.getBtnBackgroundColors());
        }

        if (reportSink.getBtnTextColor() != 0) {
            style.setBtnTextColor(reportSink.getBtnTextColor());
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return style;
    }

    @Override
    public void bindActivity(Activity activity) {
        // finishLoad runs whether or not an activity was given.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        finishLoad();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void destroyAd() {
        // The SDK ad is destroyed before the base cleanup, and the step is skipped when no ad was
        // ever loaded.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroyAd();
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        JSONObject extraInfo = buildExtraInfo();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return extraInfo;
    }

    @Override
    public String getBiddingToken() {
        // Requests a bidding token for the same ad slot that loadAd uses, with the remaining
        // arguments passed as given.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), false, 9);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return biddingToken;
    }


    @Override
    public void loadAd() {
        // The call returns at once; the result arrives later through one of the two listener
        // callbacks.
        getAdNative().loadDrawFeedAd(getAdSlot(),
                new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // State is reset before the error is reported; the code and message are
                        // joined with a separator into one text.
                        resetState();
                        reportError(code + StringDecryptor.decrypt("") + message);
                        StringDecryptor.decrypt("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                        // A null or empty list counts as a failed load and takes the same
                        // reset-and-report path as onError.
                        if (list == null || list.isEmpty()) {
                            resetState();
                            reportError(StringDecryptor.decrypt(""));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            return;
                        }

                        // Only the first ad is kept and any further ads in the list are ignored;
                        // its media extra info is stored before the renderer is built.
                        drawFeedAd = list.get(0);
                        setExtraInfo(drawFeedAd.getMediaExtraInfo());

                        drawFeedAd.setCanInterruptVideoPlay(true);
                        // The renderer is set before onAdLoaded fires, so the loaded callback
                        // already sees a usable renderer.
                        renderer = new DrawFeedAdWrapper(drawFeedAd, adCallback,
                                TtDrawFeedAdSource.this);
                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }

                    }

                });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Converts the stored ad with toJsonObject, so its result depends on a load having set
     * drawFeedAd.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        JSONObject extraInfo = toJsonObject(drawFeedAd);
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return extraInfo;
    }
}
