package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.Settings;

/**
 * File access on Android 11+: the all-files access setting (answered with request code 20230302) and a storage
 * folder picked by the user whose persistable grant is kept (answered with 251).
 */
public final class StorageAccess {
    public static final int REQUEST_ALL_FILES = 20230302;
    public static final int REQUEST_FOLDER = 251;

    private StorageAccess() {
    }

    /** Whether a picked folder's read and write grant is held. */
    public static boolean hasFileAccess(Activity activity) {
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    public static void openFileAccessSettings(Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_ALL_FILES);
    }

    /** Lets the user pick a storage folder to grant. */
    public static void openAppSettings(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION), REQUEST_FOLDER);
    }
}
