package unnamed;

import android.content.Context;
import android.os.Environment;

/** The storage path the user chose under a key, the external storage when none was chosen. */
public final class StorageUtils {
    private static final String PREFS = "storage_paths";

    private StorageUtils() {
    }

    public static String getSelectedPath(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(key, Environment.getExternalStorageDirectory().getAbsolutePath());
    }
}
