package unnamed;

/** The app's listener on one ad position; every event is a no-op until overridden. */
public class AdListenerAdapter {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShow() {
    }

    public void onAdShowFailed() {
    }

    public void onAdShowFailedWithError(AdError error) {
    }

    public void onAdClosed() {
    }
}
