// Stand-in for the Sensors Analytics SDK (not served here): the base of SensorsDataAPI holding its settings.
package com.sensorsdata.analytics.android.sdk;

public abstract class AbstractSensorsDataAPI {
    /** The receiver: the app's one base-URL setting (property "server.url", this machine by default) and "sa". */
    static SAConfigOptions mSAConfigOptions =
            new SAConfigOptions(System.getProperty("server.url", "http://localhost:18080/") + "sa");

    public static SAConfigOptions getConfigOptions() {
        return mSAConfigOptions;
    }
}
