/*
 * Sends JSON POST requests to the app server on one Volley queue that every subclass shares. The
 * first post creates and starts the queue, with a disk cache in the app's cache directory and
 * perform as its network. Later posts reuse that queue. perform carries out the HTTP exchange and
 * turns the outcome into Volley's response or error types, and Volley routes those to the caller's
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A JSON request to the app's server (ApiConfig.BASE_URL) at the subclass's path, sent on one shared Volley queue. */
public abstract class BaseApiRequest {
    private static RequestQueue queue;
    protected final Context context;

    /**
     * Keeps the application context, so a queued request holds no activity.
     */
    public BaseApiRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract String getPath();

    protected void post(String path, Map<String, Object> body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The class lock ensures that concurrent first posts create only one queue.
        synchronized (BaseApiRequest.class) {
            if (queue == null) {
                queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), BaseApiRequest::perform);
                queue.start();
            }
        }
        queue.add(new JsonObjectRequest(Request.Method.POST, ApiConfig.BASE_URL + path, new JSONObject(body), listener, errorListener));
    }

    /** The queue's network, over HttpURLConnection: Volley's own HTTP stacks also link the Apache HTTP classes, which current Android lacks. */
    private static NetworkResponse perform(Request<?> request) throws VolleyError {
        long start = SystemClock.elapsedRealtime();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            // Only GET maps to itself; every other method is sent as POST.
            connection.setRequestMethod(request.getMethod() == Request.Method.GET ? "GET" : "POST");
            byte[] body = request.getBody();
            // Output mode and the content type are set before the body is written, and only when
            // there is a body.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            List<Header> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                // The status line comes under a null key and is left out of the headers.
                for (String value : field.getKey() == null ? new ArrayList<String>() : field.getValue()) {
                    headers.add(new Header(field.getKey(), value));
                }
            }
            // For status 400 and above the body is on the error stream, because getInputStream
            // throws there.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // A null error stream gives an empty body.
            byte[] data = in == null ? new byte[0] : in.readAllBytes();
            connection.disconnect();
            NetworkResponse response = new NetworkResponse(status, data, false, SystemClock.elapsedRealtime() - start, headers);
            // Any status outside 200–299, for example 304 or 500, becomes a ServerError carrying
            // the response, so Volley calls the error listener.
            if (status < 200 || status > 299) {
                throw new ServerError(response);
            }
            return response;
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
    }
}
