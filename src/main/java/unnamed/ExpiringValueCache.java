/*
 * Keeps one long, compared against the clock as a millisecond timestamp, in memory and in a
 * PrefStore under the SDK preference name. setValue writes both, and getValue returns the
 * in-memory copy until it is over 30 seconds old.
 */
package unnamed;

import android.os.Build;

public class ExpiringValueCache {

    public final PrefStore store;

    public long value;

    public ExpiringValueCache() {
        store = new PrefStore(AdSdkManager.getPrefName(), StringDecryptor.decrypt(""));
        value = 0;
    }

    // 30 seconds
    public long getExpiryMillis() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 30000;
    }

    public void setValue(long value) {
        store.putLong(StringDecryptor.decrypt(""), value);
        this.value = value;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public long getValue() {
        // Reload from the store once the cached value lies more than 30 seconds in the past
        if (System.currentTimeMillis() - value > 30000L) {
            // For example, value 1,000 at time 40,000 gives 39,000 > 30,000, so the store is
            // reread; the initial 0 forces a reread on the first call.
            value = store.getLong(StringDecryptor.decrypt(""));
        }
        long current = value;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return current;
    }
}
