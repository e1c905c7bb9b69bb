package unnamed;

/** Passes what happens to a shown native ad on to its AdCallback; onClose, when given, runs after a close. */
public class AdInteractionCallback {
    private final AdCallback callback;
    private final Runnable onClose;

    public AdInteractionCallback(AdCallback callback, Runnable onClose) {
        this.callback = callback;
        this.onClose = onClose;
    }

    public void onAdShow() {
        if (callback != null) {
            callback.onAdShowed();
        }
    }

    public void onAdClick() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    public void onAdClose() {
        if (callback != null) {
            callback.onAdClosed();
        }
        if (onClose != null) {
            onClose.run();
        }
    }
}
