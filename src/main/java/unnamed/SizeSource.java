package unnamed;

import android.os.Environment;

/** The storage's free bytes, sampled for the clean events. */
public final class SizeSource {
    private SizeSource() {
    }

    public static long currentSource() {
        return Environment.getExternalStorageDirectory().getFreeSpace();
    }
}
