package unnamed;

/** What an ad source reports about its ad; each event is a no-op unless the listener wants it. */
public interface AdCallback {
    default void onAdLoaded() {
    }

    /** The load failed; the message says why. */
    default void onAdFailed(String message) {
    }

    default void onAdShowed() {
    }

    default void onAdClicked() {
    }

    default void onPreAdClosed() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onRewardFinish() {
    }

    default void onVideoFinish() {
    }

    /** The other sources' name for onVideoFinish(). */
    default void onVideoFinished() {
        onVideoFinish();
    }
}
