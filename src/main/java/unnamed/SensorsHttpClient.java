/*
 * Sends analytics event data to a server over HttpURLConnection. uploadGzipData compresses a JSON
 * string and hands it to post. post packs the payload into form-encoded query parameters, writes
 * them as the request body and follows at most one redirect by calling itself. It turns responses
 * outside 2xx into ResponseErrorException and I/O failures into ConnectErrorException. The
 * SensorsDataAPI shared instance supplies the debug mode, cookie and server URL.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.AbstractSensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.exceptions.ConnectErrorException;
import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;
import com.sensorsdata.analytics.android.sdk.exceptions.ResponseErrorException;
import com.sensorsdata.analytics.android.sdk.util.JSONUtils;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.util.SADataHelper;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SensorsHttpClient {

    public static final String TAG = StringDecryptor.decrypt("");

    /**
     * enableDebug also acts as a redirect guard: redirects are handled only when it is false, and
     * the redirected call passes true, so a chain of redirects is followed one step at most. The
     * method returns normally on a 2xx response, when no connection is made, or when the encoded
     * body is empty.
     */
    public static void post(String url, String gzipData, String originalData, String json, boolean enableDebug, boolean useSecret) throws ConnectErrorException, ResponseErrorException {
        HttpURLConnection connection = null;
        OutputStream out = null;
        InputStream in = null;
        BufferedOutputStream bout = null;
        try {
            URL baseUrl = new URL(url);
            connection = (HttpURLConnection) baseUrl.openConnection();
            // With no connection the method logs the URL and returns without throwing, so the
            // caller cannot tell this from a successful send.
            if (connection == null) {
                SALog.i(TAG, String.format(StringDecryptor.decrypt(""), baseUrl));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            AbstractSensorsDataAPI.getConfigOptions();


            // Automatic redirects are off so that a redirect status reaches the code below, which
            // re-posts the same body to the new location itself.
            connection.setInstanceFollowRedirects(false);


            // The extra request header is added only in DEBUG_ONLY mode.
            if (SensorsDataAPI.sharedInstance().getDebugMode() == SensorsDataAPI.DebugMode.DEBUG_ONLY) {

                connection.addRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            String cookie = SensorsDataAPI.sharedInstance().getCookie(false);
            // The cookie header is set only when the shared instance returns a non-empty cookie.
            if (!TextUtils.isEmpty(cookie)) {
                connection.setRequestProperty(StringDecryptor.decrypt(""), cookie);
            }
            Uri.Builder builder = new Uri.Builder();
            // When gzip data is present, its String hashCode is added as a parameter ahead of the
            // data parameters.
            if (!TextUtils.isEmpty(gzipData)) {
                builder.appendQueryParameter(StringDecryptor.decrypt(""), String.valueOf(gzipData.hashCode()));
            }
            // Both data values are appended even when empty. Uri.Builder percent-encodes each
            // value, so getEncodedQuery yields a body shaped like a=1&b=2.
            builder.appendQueryParameter(StringDecryptor.decrypt(""), originalData);
            builder.appendQueryParameter(StringDecryptor.decrypt(""), gzipData);

            if (useSecret) {
                builder.appendQueryParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            String postData = builder.build().getEncodedQuery();


            // When the encoded query is empty, no request is configured or sent and the method
            // falls through to return.
            if (!TextUtils.isEmpty(postData)) {
                // The declared length must use the same charset as the write below; otherwise the
                // fixed length and the bytes actually written would differ.
                connection.setFixedLengthStreamingMode(postData.getBytes(StringDecryptor.decrypt("")).length);
                connection.setDoOutput(true);
                connection.setRequestMethod(StringDecryptor.decrypt(""));
                // Connect and read timeouts are both 30 000 ms.
                int timeoutMillis = 30 * 1000;
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                out = connection.getOutputStream();
                bout = new BufferedOutputStream(out);
                bout.write(postData.getBytes(StringDecryptor.decrypt("")));
                bout.flush();
                // Reading the response code completes the request and blocks until the status
                // arrives.
                final int responseCode = connection.getResponseCode();
                SALog.i(TAG, StringDecryptor.decrypt("") + responseCode);
                // A redirect is followed only on the first call and only when a non-empty location
                // is found; otherwise the status falls through to the error check below.
                if (!enableDebug && NetworkUtils.needRedirects(responseCode)) {
                    String location = NetworkUtils.getLocation(connection, url);
                    if (!TextUtils.isEmpty(location)) {
                        // The current streams and connection are closed before recursing so they
                        // are not held during the second request; the finally block later calls
                        // closeStream on them again.
                        SADataHelper.closeStream(bout, out, null, connection);
                        post(location, gzipData, originalData, json, true, useSecret);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                }

                // If the input stream fails with FileNotFoundException, the error stream is read
                // instead, and an empty stream is used when there is none, so the body read below
                // always has a source.
                try {
                    in = connection.getInputStream();
                } catch (FileNotFoundException e) {
                    in = connection.getErrorStream();
                    if (in == null) {
                        in = new ByteArrayInputStream(new byte[0]);
                    }
                }

                byte[] responseBody = SADataHelper.slurp(in);
                // in is cleared after closing so the finally block does not close it a second
                // time.
                in.close();
                in = null;
                final String response = new String(responseBody, StringDecryptor.decrypt(""));
                // The JSON is formatted only when logging is on; the success and failure branches
                // log it with different messages, and failures also log the code and body.
                if (SALog.isLogEnabled()) {
                    json = JSONUtils.formatJson(json);
                    if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                        SALog.i(TAG, StringDecryptor.decrypt("") + json);
                    } else {
                        SALog.i(TAG, StringDecryptor.decrypt("") + json);
                        SALog.i(TAG, String.format(TimeUtils.SDK_LOCALE, StringDecryptor.decrypt(""), responseCode));
                        SALog.i(TAG, String.format(TimeUtils.SDK_LOCALE, StringDecryptor.decrypt(""), response));
                    }
                }
                // Any status outside 200..299 throws with the response body and code. For example,
                // a 500, or a 302 received on the redirected call, ends up here.
                if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    throw new ResponseErrorException(String.format(StringDecryptor.decrypt(""), response, responseCode), responseCode);
                }
                SADataHelper.closeStream(bout, out, null, connection);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        } catch (IOException e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Every IOException, including a malformed URL or a failed stream write, is rethrown
            // as ConnectErrorException; the finally block still closes everything.
            throw new ConnectErrorException(e);
        } finally {
            SADataHelper.closeStream(bout, out, in, connection);
        }
    }

    /**
     * Compresses json and posts it to the configured server URL, with redirects allowed and
     * useSecret on. If compression yields an empty string, nothing is posted.
     */
    public static void uploadGzipData(String json) {
        StringBuilder stringBuilder = new StringBuilder(StringDecryptor.decrypt(""));
        stringBuilder.append(json);
        String dataOrigin = stringBuilder.toString();
        String responseBodyContent = StringDecryptor.decrypt("");
        try {
            String dataUpload = SADataHelper.gzipData(json);
            if (!TextUtils.isEmpty(dataUpload)) {
                SensorsHttpClient.post(SensorsDataAPI.sharedInstance().getServerUrl(),
                        dataUpload,
                        responseBodyContent,
                        json,
                        false,
                        true);
            }
        } catch (InvalidDataException | ConnectErrorException | ResponseErrorException e) {
            // Failures are only printed, so callers get no signal that an upload failed.
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
