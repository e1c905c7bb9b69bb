// Stand-in for the Sensors Analytics SDK (not served here): the receiver could not be reached.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class ConnectErrorException extends Exception {
    public ConnectErrorException(Throwable cause) {
        super(cause);
    }
}
