// Stand-in for the Sensors Analytics SDK (not served here): the SDK's settings, here only the receiver's address.
package com.sensorsdata.analytics.android.sdk;

public final class SAConfigOptions {
    final String mServerUrl;

    public SAConfigOptions(String serverUrl) {
        mServerUrl = serverUrl;
    }
}
