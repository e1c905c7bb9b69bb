package unnamed;

import com.lorvaria.base.utils.LogUtils;

/** The Sensors analytics set-up (log only). */
public final class SensorsHelper {
    private static final SensorsHelper INSTANCE = new SensorsHelper();

    private SensorsHelper() {
    }

    public static SensorsHelper getInstance() {
        return INSTANCE;
    }

    /** Sends the current analytics configuration (privacy consent given). */
    public void syncConfig() {
        LogUtils.d("sensors sync config");
    }
}
