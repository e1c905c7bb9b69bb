package unnamed;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/** A loaded Pangle draw-feed ad as a style shows it; once closed, its source lets it go. */
public class DrawFeedAdWrapper extends AdDisplayable {
    private final TTDrawFeedAd drawFeedAd;

    public DrawFeedAdWrapper(TTDrawFeedAd drawFeedAd, AdCallback callback, TtDrawFeedAdSource source) {
        this.drawFeedAd = drawFeedAd;
        interactionCallback = new AdInteractionCallback(callback, source::destroyAd);
    }

    @Override
    public String getTitle() {
        return drawFeedAd.getTitle();
    }
}
