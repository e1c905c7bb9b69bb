// Stand-in for the Sensors Analytics SDK (not served here): the redirect rules of its HTTP sending.
package com.sensorsdata.analytics.android.sdk.util;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NetworkUtils {
    /** 301, 302 and 307 are followed. */
    public static boolean needRedirects(int responseCode) {
        return responseCode == HttpURLConnection.HTTP_MOVED_PERM
                || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                || responseCode == 307;
    }

    /** The Location header, resolved against the requested URL; null when there is none. */
    public static String getLocation(HttpURLConnection connection, String path) throws MalformedURLException {
        String location = connection.getHeaderField("Location");
        if (location == null || location.isEmpty()) {
            return null;
        }
        return new URL(new URL(path), location).toString();
    }
}
