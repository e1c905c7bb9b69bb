package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

/** A loaded Baidu native ad as a style shows it. */
public class BaiduAdDisplay extends AdDisplayable {
    private final NativeResponse nativeResponse;

    public BaiduAdDisplay(Context context, NativeResponse nativeResponse, AdCallback callback) {
        this.nativeResponse = nativeResponse;
        interactionCallback = new AdInteractionCallback(callback, null);
    }

    @Override
    public String getTitle() {
        return nativeResponse.getTitle();
    }

    /** The ad goes on screen in the activity: the ad network is told. */
    public void show(Activity activity) {
        nativeResponse.recordImpression(activity.getWindow().getDecorView());
    }
}
