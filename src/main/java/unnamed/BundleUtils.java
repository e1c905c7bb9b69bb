/*
 * Makes a new Bundle on every call, holding a single float under the given key.
 */
package unnamed;

import android.os.Bundle;

/** Builds argument bundles. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle create(String key, float value) {
        Bundle bundle = new Bundle();
        bundle.putFloat(key, value);
        return bundle;
    }
}
