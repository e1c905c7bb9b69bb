/*
 * Runs each ad source class inside a plain Activity whose content FrameLayout is the
 * AdReportSink's ad container. source builds each instance by reflection with the Events recorder
 * as its callback, clearing earlier events first. loadShowAndFail covers video sources, whose show
 * fires a fixed event sequence. loadShowCloseAndFail covers sources that render a view into the
 * container and close through a click on it. Both end by loading with an empty place id and
 * expecting a single failure event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorvaria.base.ad.style.ResultAdStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each ad source's load, show and failed load through its stand-in SDK, grouped by the base it builds on. */
@RunWith(RobolectricTestRunner.class)
public class AdSourcesTest {
    private Activity activity;
    private FrameLayout container;
    private AdReportSink sink;
    /**
     * One recorder per test; source clears it whenever a source is built, so each check sees only
     * that source's events.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        // setup brings the activity to resumed so it can host the container and be passed to
        // showAd.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        sink = new AdReportSink();
        sink.setContainer(container);
        // Every rendered ad gets a ResultAdStyle on the container; the close checks click views
        // this style builds.
        sink.setViewFactory((type, context, adContainer, ad) -> new ResultAdStyle(context, adContainer));
    }

    private <T extends BaseAdSource> T source(Class<T> cls, String placeId) throws Exception {
        events.clear();
        // Each source class must declare this public six-argument constructor or getConstructor
        // throws NoSuchMethodException. The place id goes both into the position config and as the
        // last argument, and every request uses position "34013".
        return cls.getConstructor(android.content.Context.class, AdRequest.class, PositionConfigItem.class, AdCallback.class, AdReportSink.class, String.class)
                .newInstance(activity, new AdRequest("34013"), new PositionConfigItem(cls.getName(), placeId, false), events, sink, placeId);
    }

    /** Loads and shows the video source; then checks that an empty place id fails the load. */
    private void loadShowAndFail(Class<? extends BaseAdSource> cls, String... shown) throws Exception {
        BaseAdSource source = source(cls, "p1");
        source.loadAd();
        // Checked right after loadAd with no looper run, so the load must report synchronously.
        assertEquals(List.of("loaded"), events);
        assertTrue(source.isReady());
        // Cleared so the show sequence is compared on its own.
        events.clear();
        source.showAd(activity);
        assertEquals(Arrays.asList(shown), events);

        BaseAdSource failing = source(cls, "");
        failing.loadAd();
        assertEquals(1, events.size());
        // Only the prefix is fixed; the message after it comes from the source's failure path and
        // is printed on mismatch.
        assertTrue(events.get(0), events.get(0).startsWith("failed: "));
    }

    /** Loads the native source, shows it in the container, closes it by its close button; an empty place id fails. */
    private void loadShowCloseAndFail(Class<? extends BaseAdSource> cls) throws Exception {
        BaseAdSource source = source(cls, "p2");
        source.loadAd();
        assertEquals(List.of("loaded"), events);
        source.showAd(activity);
        assertEquals(List.of("loaded", "showed"), events);
        LinearLayout adView = (LinearLayout) container.getChildAt(0);
        // The ad view must be the container's only child; clicking its second child closes the ad,
        // after which the source reports not ready.
        assertEquals(1, container.getChildCount());
        assertTrue(adView.getChildAt(1).performClick());
        assertEquals(List.of("loaded", "showed", "closed"), events);
        assertFalse(source.isReady());

        source(cls, "").loadAd();
        assertTrue(events.toString(), events.get(0).startsWith("failed: "));
    }

    @Test
    public void baiduVideoSourcesOnBaseAdSource() throws Exception {
        // Only the two reward sources fire reward and preClosed; the full-screen source and
        // RewardVideoAdSource2 go from videoFinish straight to closed.
        loadShowAndFail(RewardVideoSource.class, "showed", "videoFinish", "reward", "preClosed", "closed");
        loadShowAndFail(FullScreenVideoAdapter.class, "showed", "videoFinish", "closed");
        loadShowAndFail(RewardVideoAdSource2.class, "showed", "videoFinish", "closed");
    }

    @Test
    public void baiduFeedAdOnBaseAdSource() throws Exception {
        loadShowCloseAndFail(BaiduFeedAd.class);
    }

    @Test
    public void rewardVideoAdSourceOnVideoAdSourceBase() throws Exception {
        loadShowAndFail(RewardVideoAdSource.class, "showed", "videoFinish", "reward", "preClosed", "closed");
    }

    @Test
    public void interstitialAdSourceOnBaseInterstitialAdSource() throws Exception {
        loadShowCloseAndFail(InterstitialAdSource.class);
    }

    @Test
    public void typedAdSourceOnNamedAdSourceBaseReportsUnderItsName() throws Exception {
        // Built with an empty place id so loadAd goes straight to the failure path.
        TypedAdSource source = source(TypedAdSource.class, "");
        source.loadAd();
        // The source's name is a hidden string (empty here), so the failure names no source.
        assertEquals(List.of("failed: : " + com.baidu.mobads.sdk.api.BaiduNativeManager.NO_AD + "no ad for an empty place id"), events);
    }

    @Test
    public void ttDrawFeedAdSourceOnTtAdSourceBase() throws Throwable {
        TtDrawFeedAdSource source = source(TtDrawFeedAdSource.class, "p3");
        source.loadAd();
        assertEquals(List.of("loaded"), events);
        // The ad's own JSON, found by walking its fields.
        assertEquals("p3", ((JSONObject) source.getExtraInfo()).getString("code_id"));
        source.showAd(activity);
        // The draw feed ad closes through the same second-child click as the other rendered
        // sources.
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick());
        assertEquals(List.of("loaded", "showed", "closed"), events);
        // Closing also drops the source's renderer reference.
        assertNull(source.renderer);

        source(TtDrawFeedAdSource.class, "").loadAd();
        assertTrue(events.toString(), events.get(0).startsWith("failed: "));
    }

    /** An AdCallback that writes down what it hears. */
    static class Events extends ArrayList<String> implements AdCallback, AdErrorCallback {
        @Override public void onAdLoaded() { add("loaded"); }
        @Override public void onAdFailed(String message) { add("failed: " + message); }
        @Override public void onAdShowed() { add("showed"); }
        @Override public void onAdClicked() { add("clicked"); }
        @Override public void onPreAdClosed() { add("preClosed"); }
        @Override public void onAdClosed() { add("closed"); }
        @Override public void onSkippedVideo() { add("skipped"); }
        @Override public void onRewardFinish() { add("reward"); }
        @Override public void onVideoFinish() { add("videoFinish"); }
        @Override public void onRewardError(AdError error) { add("rewardError " + error.getCode()); }
    }
}
