package unnamed;

import com.lorvaria.base.utils.LogUtils;

/** The analytics source of the current screen (log only). */
public final class SourceTracker {
    private SourceTracker() {
    }

    public static void setSource(int source) {
        LogUtils.d("source " + source);
    }
}
