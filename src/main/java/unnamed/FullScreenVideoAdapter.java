/*
 * Adapts the Baidu SDK's full-screen video ad to the BaseAdSource contract, so the ad layer can
 * load, check and show it like other sources. loadAd builds the SDK ad with an anonymous listener,
 * applies request parameters and starts loading. The SDK then drives the flow through that
 * listener, whose callbacks become calls on the shared AdCallback in adListener, ECPM and
 * failure-message updates, or loadNextAd on failure. The adapter announces a load on
 * onVideoDownloadSuccess rather than onAdLoaded. The static helpers only read slotId or adListener
 * or forward one call to the adapter. showAd and getRawAdObject rely on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class FullScreenVideoAdapter extends BaseAdSource {

    /**
     * Null until loadAd runs. Each loadAd call replaces it with a new SDK instance, and the old
     * instance is no longer reachable through this adapter.
     */
    public FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adLoadListener, AdReportSink adReportSink, String placeId) {
        super(context, adRequest, positionConfigItem, adLoadListener, adReportSink, placeId);
    }

    @Override
    public Object getAdInstance() {
        // Returns the SDK object held in the field, which is null before loadAd.
        FullScreenVideoAd ad = fullScreenVideoAd;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return ad;
    }

    @Override
    public boolean isReady() {
        // Readiness is decided entirely by the base class; this adapter adds no check of its own,
        // such as whether the video has downloaded.
        boolean ready = super.isReady();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // A fixed type, so the ad layer always treats this source as a full-screen video.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        // Walks two levels of fields by reflection, with both field names taken from
        // StringDecoder. The first step goes from the SDK ad to an inner holder, the second from
        // that holder to the underlying ad object. A missing field or an access failure surfaces
        // as the declared Throwable, so callers must handle it.
        Object adHolder = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get();
        Object rawAd = ReflectUtils.reflect(adHolder).field(StringDecoder.decode("")).get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rawAd;
    }

    @Override
    public void loadAd() {
        // A new listener is built on each load and refers back to this adapter. Every callback
        // therefore reports through the adapter's adListener and slotId as they stand when the
        // callback runs.
        fullScreenVideoAd = new FullScreenVideoAd(context, adCodeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                String slotId = getSlotIdForShow(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                // The check and the call read the same adListener field through two helpers, so
                // the null test guards the onAdShowed call.
                if (getListenerForShowCheck(FullScreenVideoAdapter.this) != null) {
                    getListenerForShowCallback(FullScreenVideoAdapter.this).onAdShowed();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdClick() {
                String slotId = getSlotIdForClick(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                // The same null-guarded forwarding as onAdShow, here to onAdClicked.
                if (getListenerForClick(FullScreenVideoAdapter.this) != null) {
                    getListenerForClickCallback(FullScreenVideoAdapter.this).onAdClicked();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdClose(float playback) {
                String slotId = getSlotIdForClose(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                // The close event is forwarded as onAdClosed only when a listener is set.
                if (getListenerForClose(FullScreenVideoAdapter.this) != null) {
                    getListenerForCloseCallback(FullScreenVideoAdapter.this).onAdClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdFailed(String message) {
                String slotId = getSlotIdForFailure(FullScreenVideoAdapter.this);
                String errMsg = StringDecoder.decode("") + message;
                // The SDK's failure text is stored with setFailureMessage before loadNextAd is
                // called, so the failure is recorded on this source before the ad layer moves on.
                reportFailureMessageOnFail(FullScreenVideoAdapter.this, message);
                reloadAdOnFail(FullScreenVideoAdapter.this);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdLoaded() {
                // The listener is not told here. The load is only announced once the video file
                // has downloaded, in onVideoDownloadSuccess.
                String slotId = getSlotIdForLoad(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                String slotId = getSlotIdForDownload(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                // For bidding placements, parseEcpm turns the SDK's ECPM level string into a
                // double, which setEcpm stores before onAdLoaded fires. The price is therefore
                // already set when listeners learn the ad is loaded.
                if (isBiddingAd()) {
                    double ecpm = parseEcpm(getFullScreenVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                    reportEcpm(FullScreenVideoAdapter.this, ecpm);
                }
                // getListenerForShow and getListenerForLoadCallback both return adListener, so
                // this follows the same null-guarded pattern as the other callbacks.
                if (getListenerForShow(FullScreenVideoAdapter.this) != null) {
                    getListenerForLoadCallback(FullScreenVideoAdapter.this).onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                String slotId = getSlotIdForDownloadFailure(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                // Unlike onAdFailed, this callback gets no text from the SDK, so a fixed message
                // from StringDecoder is recorded before moving on through loadNextAd.
                reportFailureMessage(FullScreenVideoAdapter.this, StringDecoder.decode(""));
                reloadAd(FullScreenVideoAdapter.this);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void playCompletion() {
                String slotId = getSlotIdForCompletion(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                if (getListenerForCompletionCheck(FullScreenVideoAdapter.this) != null) {
                    // A finished playback reaches the listener as onVideoFinished.
                    getListenerForCompletion(FullScreenVideoAdapter.this).onVideoFinished();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdSkip(float playback) {
                String slotId = getSlotIdForSkip(FullScreenVideoAdapter.this);
                StringDecoder.decode("");
                if (getListenerForSkip(FullScreenVideoAdapter.this) != null) {
                    // A skip reaches the listener as onSkippedVideo; the playback value the SDK
                    // passes is not forwarded.
                    getListenerForSkipCallback(FullScreenVideoAdapter.this).onSkippedVideo();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false);
        // Parameters come from the base-class builder and are set before load(), so this request
        // carries them.
        fullScreenVideoAd.setRequestParameters(newRequestParametersBuilder().build());
        fullScreenVideoAd.load();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not passed on; the SDK shows the ad with the context given at
        // construction. Calling this before loadAd dereferences a null fullScreenVideoAd and
        // throws NullPointerException.
        fullScreenVideoAd.show();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Like the other static helpers below, this takes the adapter explicitly and either reads one
     * of its fields or forwards one call. This lets the anonymous listener reach them by name.
     */
    public static String getSlotIdForFailure(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    /**
     * Used by onAdFailed. Its body matches reportFailureMessage, which serves
     * onVideoDownloadFailed.
     */
    public static void reportFailureMessageOnFail(FullScreenVideoAdapter receiver, String errMsg) {
        receiver.setFailureMessage(errMsg);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Calls loadNextAd on the adapter; reloadAd does the same for the download-failure path.
     */
    public static void reloadAdOnFail(FullScreenVideoAdapter receiver) {
        receiver.loadNextAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getSlotIdForDownloadFailure(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slotId;
    }

    /**
     * Used by onVideoDownloadSuccess to read the ECPM level off the current SDK instance.
     */
    public static FullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter receiver) {
        FullScreenVideoAd ad = receiver.fullScreenVideoAd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    /**
     * Takes a boxed Double, so the double from parseEcpm is autoboxed at the call site before
     * reaching setEcpm.
     */
    public static void reportEcpm(FullScreenVideoAdapter receiver, Double ecpm) {
        receiver.setEcpm(ecpm);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Every listener helper returns the same adListener field, so the differently named helpers
     * used for a check and for a call give identical results.
     */
    public static AdCallback getListenerForLoadCallback(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static AdCallback getListenerForShowCallback(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static AdCallback getListenerForShowCheck(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static String getSlotIdForDownload(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return slotId;
    }

    public static AdCallback getListenerForShow(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static AdCallback getListenerForSkipCallback(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static AdCallback getListenerForClickCallback(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return listener;
    }

    public static AdCallback getListenerForClick(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static AdCallback getListenerForCloseCallback(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    public static AdCallback getListenerForClose(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return listener;
    }

    public static String getSlotIdForLoad(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slotId;
    }

    /**
     * Records the given message with setFailureMessage; onVideoDownloadFailed passes its fixed
     * decoded text here.
     */
    public static void reportFailureMessage(FullScreenVideoAdapter receiver, String errMsg) {
        receiver.setFailureMessage(errMsg);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Moves on to the next source after a video download failure, by the same loadNextAd call as
     * reloadAdOnFail.
     */
    public static void reloadAd(FullScreenVideoAdapter receiver) {
        receiver.loadNextAd();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static AdCallback getListenerForSkip(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static String getSlotIdForShow(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return slotId;
    }

    public static String getSlotIdForCompletion(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slotId;
    }

    public static String getSlotIdForClick(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return slotId;
    }

    public static String getSlotIdForClose(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slotId;
    }

    /**
     * playCompletion reads this for the call and getListenerForCompletionCheck for the null test;
     * both return adListener.
     */
    public static AdCallback getListenerForCompletion(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return listener;
    }

    public static AdCallback getListenerForCompletionCheck(FullScreenVideoAdapter receiver) {
        AdCallback listener = receiver.adListener;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return listener;
    }

    /**
     * Reads slotId when the skip callback runs, not when the listener was created.
     */
    public static String getSlotIdForSkip(FullScreenVideoAdapter receiver) {
        String slotId = receiver.slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slotId;
    }
}
