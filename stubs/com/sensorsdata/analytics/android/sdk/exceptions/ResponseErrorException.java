// Stand-in for the Sensors Analytics SDK (not served here): the receiver answered with an error status.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class ResponseErrorException extends Exception {
    private final int httpCode;

    public ResponseErrorException(String error, int httpCode) {
        super(error);
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
