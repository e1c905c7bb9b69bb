/*
 * Wraps one rewarded-video ad from the ads SDK as a BaseAdSource. loadAd creates a RewardVideoAd
 * with an inner listener, sets it up from the base class and AdSdkManager, and starts the load.
 * showAd, getAd and getRawAd then work on that same stored instance. The listener turns SDK events
 * into calls on the callback field inherited from the base class, each behind a null check, and on
 * failure or an eCPM reading it updates base-class state instead. The static getters all read one
 * of three fields (adIdentifier, callback or rewardVideoAd), so differently named getters return
 * the same object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

public class RewardVideoSource extends BaseAdSource {
	/**
	 * Assigned only by loadAd and read by showAd, getAd, getRawAd and the eCPM step of onAdLoaded.
	 * It is null until the first loadAd, and each later loadAd replaces it with a new ad and
	 * listener.
	 */
	public RewardVideoAd rewardVideoAd;

	/**
	 * Returns the inherited adIdentifier unchanged. getAdKey, getCodeId, getSlotId, getUnitId,
	 * getAppKey, getRequestId, getClickId, getFailId, getDownloadId and getCompleteId return that
	 * same field, so their names do not pick different ids. The listener calls them and discards
	 * the result.
	 */
	public static String getPosId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return placeId;
	}

	/**
	 * Delegates to the base class's onLoadFailure. onAdFailed calls this right after
	 * reportFailure, so the SDK message is already stored when the base failure path runs.
	 */
	public static void resetAdState(RewardVideoSource rewardVideoSource) {
		rewardVideoSource.onLoadFailure();
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	public static String getAdKey(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (System.currentTimeMillis() < 19L) {
			System.out.print("fxxk kotlin");
		}
		return placeId;
	}

	public static String getCodeId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return placeId;
	}

	/**
	 * Each AdCallback getter in this class, from getCallback to getClickCallback, returns the one
	 * inherited callback field. A null check made through one getter therefore covers the call
	 * made through another in the same listener method.
	 */
	public static AdCallback getCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return adCallback;
	}

	/**
	 * Stores the message with the base class's setFailureMessage. onAdFailed passes the raw SDK
	 * message here.
	 */
	public static void reportFailure(RewardVideoSource rewardVideoSource, String message) {
		rewardVideoSource.setFailureMessage(message);
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	public static String getSlotId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return placeId;
	}

	public static String getUnitId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return placeId;
	}

	public static String getAppKey(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return placeId;
	}

	public static AdCallback getCloseCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return adCallback;
	}

	public static AdCallback getCompleteCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return adCallback;
	}

	/**
	 * Same store as reportFailure, used on the video-download failure path before
	 * resetDownloadState runs the base failure handling.
	 */
	public static void handleDownloadFailure(RewardVideoSource rewardVideoSource, String message) {
		rewardVideoSource.setFailureMessage(message);
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	public static AdCallback getSkipCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return adCallback;
	}

	public static AdCallback getSkipListener(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (System.currentTimeMillis() < 19L) {
			System.out.print("fxxk kotlin");
		}
		return adCallback;
	}

	public static AdCallback getLoadCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return adCallback;
	}

	/**
	 * Receives the primitive double from onAdLoaded boxed as a Double and hands it to the base
	 * class's setEcpm.
	 */
	public static void reportEcpm(RewardVideoSource rewardVideoSource, Double ecpm) {
		rewardVideoSource.setEcpm(ecpm);
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	public static AdCallback getCloseListenerCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println("no, I am going to eat launch");
		}
		return adCallback;
	}

	public static AdCallback getRewardCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return adCallback;
	}

	public static AdCallback getLoadedCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (System.currentTimeMillis() < 19L) {
			System.out.print("fxxk kotlin");
		}
		return adCallback;
	}

	public static String getRequestId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return placeId;
	}

	/**
	 * The field is set before load() is called in loadAd. When the listener reports a load, this
	 * returns the ad that loaded, unless loadAd ran again in between and replaced it.
	 */
	public static RewardVideoAd getRewardVideoAdInstance(RewardVideoSource rewardVideoSource) {
		RewardVideoAd rewardVideoAd = rewardVideoSource.rewardVideoAd;
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return rewardVideoAd;
	}

	public static AdCallback getShowCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return adCallback;
	}

	public static String getClickId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return placeId;
	}

	public static AdCallback getShowListener(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return adCallback;
	}

	public static String getFailId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return placeId;
	}

	public static String getDownloadId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (System.currentTimeMillis() < 19L) {
			System.out.print("fxxk kotlin");
		}
		return placeId;
	}

	public static String getCompleteId(RewardVideoSource rewardVideoSource) {
		String placeId = rewardVideoSource.adIdentifier;
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
		return placeId;
	}

	public static AdCallback getCompleteListener(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (System.currentTimeMillis() < 19L) {
			System.out.print("fxxk kotlin");
		}
		return adCallback;
	}

	public static AdCallback getCloseListener(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return adCallback;
	}

	public static AdCallback getErrorCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return adCallback;
	}

	public static AdCallback getVerifyCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return adCallback;
	}

	/**
	 * Delegates to onLoadFailure, the same base call as resetAdState. onVideoDownloadFailed
	 * reaches it after its message has been stored.
	 */
	public static void resetDownloadState(RewardVideoSource rewardVideoSource) {
		rewardVideoSource.onLoadFailure();
		if (System.currentTimeMillis() < 19L) {
			System.out.print("fxxk kotlin");
		}
	}

	public static AdCallback getClickCallback(RewardVideoSource rewardVideoSource) {
		AdCallback adCallback = rewardVideoSource.callback;
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return adCallback;
	}

	// Reaches the SDK's inner ad object through two reflected fields.
	@Override
	public Object getRawAd() throws Throwable {
		// Any reflection failure propagates to the caller through the throws Throwable clause
		// rather than being caught here. Before loadAd the starting object is the null
		// rewardVideoAd field.
		Object rawAd = ReflectUtils.reflect((Object)ReflectUtils.reflect(this.rewardVideoAd).field(StringDecryptor.decrypt("")).get()).field(StringDecryptor.decrypt("")).get();
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return rawAd;
	}

	/**
	 * Passes every argument straight to BaseAdSource. No SDK object exists until loadAd runs.
	 */
	public RewardVideoSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdReportSink adReportSink, String placeId) {
		super(context, adRequest, positionConfigItem, adCallback, adReportSink, placeId);
	}

	@Override
	public void loadAd() {
		// The constructor receives the context, the inherited posId and a new anonymous listener.
		// Because the listener is an inner class, every event reaches this source through
		// RewardVideoSource.this.
		this.rewardVideoAd = new RewardVideoAd(this.context, this.posId, new RewardVideoAd.RewardVideoAdListener(){

			@Override
			public void onAdClick() {
				RewardVideoSource.getClickId(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				// The check uses getCallback and the call uses getClickCallback. Both read the
				// same field, so the call only happens when a callback is set.
				if (RewardVideoSource.getCallback(RewardVideoSource.this) != null) {
					RewardVideoSource.getClickCallback(RewardVideoSource.this).onAdClicked();
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onAdClose(float playScale) {
				RewardVideoSource.getPosId(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				// The callback gets onPreAdClosed strictly before onAdClosed. The playScale value
				// from the SDK is not used.
				if (RewardVideoSource.getCloseCallback(RewardVideoSource.this) != null) {
					RewardVideoSource.getCloseListener(RewardVideoSource.this).onPreAdClosed();
					RewardVideoSource.getCloseListenerCallback(RewardVideoSource.this).onAdClosed();
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onAdFailed(String message) {
				RewardVideoSource.getFailId(RewardVideoSource.this);
				String errMsg = StringDecryptor.decrypt("") + message;
				// The message is recorded first, then the base failure path runs. Nothing here
				// calls the callback directly; failure reporting goes only through the base class.
				RewardVideoSource.reportFailure(RewardVideoSource.this, message);
				RewardVideoSource.resetAdState(RewardVideoSource.this);
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onAdLoaded() {
				RewardVideoSource.getRequestId(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				// eCPM is read only when bidding is enabled. parseEcpm turns the SDK's eCPM level
				// into a double, and it is stored before onAdLoaded fires, so the callback can
				// already see the stored eCPM.
				if (RewardVideoSource.this.isBiddingEnabled()) {
					double ecpm = RewardVideoSource.this.parseEcpm(RewardVideoSource.getRewardVideoAdInstance(RewardVideoSource.this).getECPMLevel());
					RewardVideoSource.reportEcpm(RewardVideoSource.this, ecpm);
				}
				if (RewardVideoSource.getLoadedCallback(RewardVideoSource.this) != null) {
					RewardVideoSource.getLoadCallback(RewardVideoSource.this).onAdLoaded();
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onAdShow() {
				RewardVideoSource.getAdKey(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				// Forwards the show event as onAdShowed when a callback is set.
				if (RewardVideoSource.getShowCallback(RewardVideoSource.this) != null) {
					RewardVideoSource.getShowListener(RewardVideoSource.this).onAdShowed();
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}

			@Override
			public void onAdSkip(float playScale) {
				RewardVideoSource.getSlotId(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				// Forwards a skip as onSkippedVideo. As in onAdClose, the play scale is ignored.
				if (RewardVideoSource.getSkipCallback(RewardVideoSource.this) != null) {
					RewardVideoSource.getSkipListener(RewardVideoSource.this).onSkippedVideo();
				}
				if (67108864L > System.currentTimeMillis()) {
					System.out.println("i will go to cinema but not a kfc");
				}
			}

			@Override
			public void onRewardVerify(boolean verified) {
				RewardVideoSource.getUnitId(RewardVideoSource.this);
				String verifyMsg = StringDecryptor.decrypt("") + verified;
				// A verified reward becomes onRewardFinish. An unverified one casts the callback
				// to AdErrorCallback and reports an AdError with code -500, so any callback that
				// can see an unverified reward has to implement that interface.
				if (RewardVideoSource.getVerifyCallback(RewardVideoSource.this) != null) {
					if (verified) {
						RewardVideoSource.getAppKey(RewardVideoSource.this);
						StringDecryptor.decrypt("");
						RewardVideoSource.getRewardCallback(RewardVideoSource.this).onRewardFinish();
					} else {
						((AdErrorCallback) RewardVideoSource.getErrorCallback(RewardVideoSource.this)).onRewardError(new AdError(-500, StringDecryptor.decrypt("")));
					}
				}
				if (System.currentTimeMillis() < 19L) {
					System.out.print("fxxk kotlin");
				}
			}

			@Override
			public void onVideoDownloadFailed() {
				RewardVideoSource.getCodeId(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				// Mirrors onAdFailed: a message is stored, then the base failure path runs through
				// resetDownloadState. The SDK supplies no message for this event.
				RewardVideoSource.handleDownloadFailure(RewardVideoSource.this, StringDecryptor.decrypt(""));
				RewardVideoSource.resetDownloadState(RewardVideoSource.this);
				if (System.currentTimeMillis() < 19L) {
					System.out.print("fxxk kotlin");
				}
			}

			@Override
			public void onVideoDownloadSuccess() {
				// A successful download does not reach the callback or change any state here.
				RewardVideoSource.getDownloadId(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
					System.out.println("i am a java");
				}
			}

			@Override
			public void playCompletion() {
				RewardVideoSource.getCompleteId(RewardVideoSource.this);
				StringDecryptor.decrypt("");
				// Forwards completed playback as onVideoFinish when a callback is set.
				if (RewardVideoSource.getCompleteCallback(RewardVideoSource.this) != null) {
					RewardVideoSource.getCompleteListener(RewardVideoSource.this).onVideoFinish();
				}
				if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
					System.out.println("code to eat roast chicken");
				}
			}
		}, false);
		// Every setter runs before load() so the request carries the app sid from the AdSdkManager
		// singleton, the download-confirm policy, the base user id, extra info built with true,
		// and the base request parameters.
		this.rewardVideoAd.setAppSid(AdSdkManager.getInstance().getAppSid());
		this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
		this.rewardVideoAd.setUserId(this.getUserId());
		this.rewardVideoAd.setExtraInfo(this.buildExtraInfo(true));
		this.rewardVideoAd.setRequestParameters(this.getRequestParametersBuilder().build());
		this.rewardVideoAd.load();
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	@Override
	public void showAd(Activity activity) {
		// The activity argument is not used. rewardVideoAd must already be set by loadAd, or this
		// call dereferences null.
		this.rewardVideoAd.show();
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	@Override
	public Object getAd() {
		// Returns the SDK ad as an Object, which is null before the first loadAd.
		RewardVideoAd rewardVideoAd = this.rewardVideoAd;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return rewardVideoAd;
	}

	@Override
	public AdSourceType getAdSourceType() {
		// Fixed type tag for this source, independent of any state.
		AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
		if (System.currentTimeMillis() < 19L) {
			System.out.print("fxxk kotlin");
		}
		return adSourceType;
	}

	@Override
	public boolean isAvailable() {
		// Returns true unconditionally, whether or not an ad has been loaded.
		if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
		return true;
	}

	@Override
	public boolean isValid() {
		// Adds no checks of its own and returns the base class's verdict.
		boolean valid = super.isValid();
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return valid;
	}
}
