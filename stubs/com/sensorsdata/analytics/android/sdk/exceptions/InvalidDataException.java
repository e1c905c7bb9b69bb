// Stand-in for the Sensors Analytics SDK (not served here): data that cannot be encoded for sending.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class InvalidDataException extends Exception {
    public InvalidDataException(Throwable cause) {
        super(cause);
    }
}
