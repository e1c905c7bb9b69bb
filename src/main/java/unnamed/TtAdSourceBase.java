package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.Map;

/** A Pangle native ad: the subclass loads it into renderer, and showing it puts it in the request's container. */
public abstract class TtAdSourceBase extends BaseAdSource {
    /** Finds the JSON a Pangle ad object keeps inside; the way to it is remembered per class. */
    private static final ReflectiveJsonSerializer JSON_FINDER = new ReflectiveJsonSerializer(6);
    private static final JsonExtractor<JSONObject> JSON_EXTRACTOR = new JsonExtractor<JSONObject>() {
        @Override
        public JSONObject extract(Object obj, Class<?> cls) {
            return obj instanceof JSONObject ? (JSONObject) obj : null;
        }

        @Override
        public boolean isExcluded(Class<?> cls) {
            return cls.getName().startsWith("java.") || cls.getName().startsWith("android.");
        }
    };

    public AdDisplayable renderer;
    public Map<String, Object> extraInfo;

    public TtAdSourceBase(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem,
            AdCallback callback, AdReportSink reportSink, String placeId) {
        super(context, adRequest, sourceItem, callback, reportSink, placeId);
    }

    public AdSlot getAdSlot() {
        return new AdSlot.Builder().setCodeId(placementId).build();
    }

    public TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /** Drops what a previous load left. */
    public void resetState() {
        renderer = null;
        extraInfo = null;
    }

    public void reportError(String message) {
        setFailureMessage(message);
        onLoadFailure();
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Object getExtraInfo() throws Throwable {
        return extraInfo;
    }

    public JSONObject toJsonObject(Object ad) throws Throwable {
        return JSON_FINDER.convert(ad, JSON_EXTRACTOR);
    }

    /** The loaded ad is handed over to be shown: it is not offered again. */
    public void finishLoad() {
        shown = true;
    }

    /** Gives the style the ad is shown in; a subclass may put its own in its place. */
    public INativeAdRender createRender(INativeAdRender render) {
        return render;
    }

    public void bindActivity(Activity activity) {
        finishLoad();
    }

    public void destroyAd() {
        renderer = null;
    }

    public String getBiddingToken() {
        return null;
    }

    @Override
    public void showAd(Activity activity) {
        bindActivity(activity);
        AdReportSink.ViewFactory viewFactory = reportSink.getViewFactory();
        INativeAdRender render = createRender(viewFactory == null ? null
                : viewFactory.create(getAdSourceType().ordinal(), activity, reportSink.getAdContainer(), renderer));
        if (render != null) {
            render.render(renderer);
        }
    }

    @Override
    public Object getAdObject() {
        return renderer;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.NATIVE;
    }
}
