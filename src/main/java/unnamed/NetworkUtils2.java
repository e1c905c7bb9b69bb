/*
 * Checks connectivity through ConnectivityManager's active network, and keeps a random UUID in the
 * "device" preferences as a per-install key, created on the first request.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A stable key of this install: made once, then kept. */
    public static synchronized String getDeviceKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // The method is synchronized, so two concurrent first calls cannot each store a different
        // UUID.
        if (key == null) {
            key = UUID.randomUUID().toString();
            sp.edit().putString("key", key).apply();
        }
        return key;
    }
}
