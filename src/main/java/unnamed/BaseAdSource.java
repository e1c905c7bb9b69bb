package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/**
 * The base of every ad source: one ad of one network for one position, loaded and shown when the ad handler asks.
 * The sources were written against it under several names for the same member; each other name calls the one
 * implementation.
 */
public abstract class BaseAdSource {
    public final Context context;
    public final AdRequest adRequest;
    public final PositionConfigBean.PositionConfigItem sourceItem;
    public final AdReportSink reportSink;
    /** The handler's callback, under each name the sources use. */
    public final AdCallback callback, adListener, adCallback;
    /** The ad's place id with its network (the last constructor argument), under each name the sources use. */
    public final String posId, adIdentifier, adCodeId, slotId, placementId, appId;
    /** The loaded native ad, for the style to show. */
    public AdDisplayable displayAd;
    public String failureMessage;
    public double ecpm;
    public boolean shown;

    public BaseAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem sourceItem,
            AdCallback callback, AdReportSink reportSink, String placeId) {
        this.context = context;
        this.adRequest = adRequest;
        this.sourceItem = sourceItem;
        this.reportSink = reportSink;
        this.callback = this.adListener = this.adCallback = callback;
        this.posId = this.adIdentifier = this.adCodeId = this.slotId = this.placementId = this.appId = placeId;
    }

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    public abstract AdSourceType getAdSourceType();

    // The sources override these under different names: each name falls back on the next, the last one on nothing.
    public Object getRawAd() throws Throwable {
        return getRawAdObject();
    }

    public Object getRawAdObject() throws Throwable {
        return null;
    }

    public Object getAd() {
        return getAdInstance();
    }

    public Object getAdInstance() {
        return getAdObject();
    }

    public Object getAdObject() {
        return null;
    }

    /** Ready to show: not failed, not shown yet, and holding its ad. */
    public boolean isReady() {
        return isValid();
    }

    public boolean isValid() {
        return isAvailable() && isAdReady();
    }

    public boolean isAvailable() {
        return failureMessage == null && !shown;
    }

    public boolean isAdReady() {
        return getAd() != null;
    }

    public String getSourceName() {
        return getClass().getSimpleName();
    }

    /** Keeps why the load failed. */
    public void setFailureMessage(String message) {
        failureMessage = message;
    }

    public void reportAdFailure(String message) {
        setFailureMessage(message);
    }

    public void recordError(String message) {
        setFailureMessage(message);
    }

    /** After a failed load: the handler hears it and may turn to another source. */
    public void onLoadFailure() {
        LogUtil.log(getSourceName() + " " + placementId + ": " + failureMessage);
        if (callback != null) {
            callback.onAdFailed(getSourceName() + ": " + failureMessage);
        }
    }

    public void loadNextAd() {
        onLoadFailure();
    }

    public void resetAfterFailure() {
        onLoadFailure();
    }

    public void notifyFailure() {
        onLoadFailure();
    }

    /** Whether the position's config has this source bid with its eCPM. */
    public boolean isBiddingEnabled() {
        return sourceItem != null && sourceItem.bidding;
    }

    public boolean isBiddingAd() {
        return isBiddingEnabled();
    }

    public boolean hasEcpm() {
        return isBiddingEnabled();
    }

    public boolean isEcpmReady() {
        return isBiddingEnabled();
    }

    /** The network's price level as a number; none (0) when it gives none. */
    public double parseEcpm(String level) {
        try {
            return Double.parseDouble(level);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public double convertEcpm(String level) {
        return parseEcpm(level);
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void reportEcpm(double ecpm) {
        setEcpm(ecpm);
    }

    public RequestParameters.Builder getRequestParametersBuilder() {
        return new RequestParameters.Builder();
    }

    public RequestParameters.Builder newRequestParametersBuilder() {
        return getRequestParametersBuilder();
    }

    public RequestParameters.Builder createRequestParametersBuilder() {
        return getRequestParametersBuilder();
    }

    public RequestParameters.Builder createRequestBuilder() {
        return getRequestParametersBuilder();
    }

    public String getUserId() {
        return AdSdkManager.getInstance().getUserId();
    }

    /** What the network passes back with the ad's reward: the position, and the user when withUser. */
    public String buildExtraInfo(boolean withUser) {
        JSONObject info = new JSONObject();
        info.put("positionId", adRequest.getPositionId());
        if (withUser) {
            info.put("userId", getUserId());
        }
        return info.toJSONString();
    }

    public String getExtraInfo(boolean withUser) {
        return buildExtraInfo(withUser);
    }

    /** Shows the loaded native ad in the request's container, in the style its view factory makes. */
    public void performShow(Activity activity) {
        shown = true;
        AdReportSink.ViewFactory viewFactory = reportSink.getViewFactory();
        if (viewFactory != null) {
            viewFactory.create(getAdSourceType().ordinal(), activity, reportSink.getAdContainer(), displayAd).render(displayAd);
        }
    }
}
