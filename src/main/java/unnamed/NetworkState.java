package unnamed;

import android.content.Context;

/** Whether the device has a connected network. */
public final class NetworkState {
    private NetworkState() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }
}
