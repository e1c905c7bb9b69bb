// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): the options of an ad request (none are set).
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    RequestParameters() {
    }

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
