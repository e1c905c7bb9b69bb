package unnamed;

import com.lorvaria.base.utils.LogUtils;

/** Where a push-opened screen came from (logged), and the push-click analytics events. */
public final class PushSource {
    private PushSource() {
    }

    public static void setFrom(String from) {
        LogUtils.d("push from " + from);
    }

    public static void report(String event, String key, String value) {
        EventTracker.track(event, key, value);
    }
}
