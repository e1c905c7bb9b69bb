package unnamed;

import android.view.View;

/** A loaded native ad that a style (INativeAdRender) shows: its title, and its interaction callback. */
public abstract class AdDisplayable {
    protected AdInteractionCallback interactionCallback;

    public abstract String getTitle();

    public void setInteractionCallback(AdInteractionCallback interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    /** The style has put the ad on screen in adView: that is reported, and so are clicks on it and on closeView. */
    public void registerView(View adView, View closeView) {
        AdInteractionCallback callback = interactionCallback;
        callback.onAdShow();
        adView.setOnClickListener(v -> callback.onAdClick());
        closeView.setOnClickListener(v -> callback.onAdClose());
    }
}
