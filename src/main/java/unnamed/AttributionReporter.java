package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Collections;

/** Reports the extra data of an attribution answer as an event. */
public final class AttributionReporter {
    private AttributionReporter() {
    }

    public static void report(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            EventTracker.getInstance(AdSdkManager.getApplication())
                    .track("attribution_extra", new JSONObject(Collections.singletonMap("extra", extra)));
        }
    }
}
