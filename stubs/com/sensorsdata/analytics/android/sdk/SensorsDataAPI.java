// Stand-in for the Sensors Analytics SDK (not served here): the shared instance with its debug mode, cookie and
// receiver address.
package com.sensorsdata.analytics.android.sdk;

public class SensorsDataAPI extends AbstractSensorsDataAPI {
    public enum DebugMode {
        DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
    }

    private static final SensorsDataAPI sInstance = new SensorsDataAPI();
    private DebugMode mDebugMode = DebugMode.DEBUG_OFF;
    private String mCookie;

    public static SensorsDataAPI sharedInstance() {
        return sInstance;
    }

    public DebugMode getDebugMode() {
        return mDebugMode;
    }

    public String getCookie(boolean decode) {
        return mCookie;
    }

    public String getServerUrl() {
        return getConfigOptions().mServerUrl;
    }
}
