/*
 * A singleton that requests READ_PHONE_STATE on the top activity from ActivityUtils when it is not
 * yet granted; the answer arrives in that activity's onRequestPermissionsResult with request code
 * 1001.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

/** Asks for the phone-state permission on the screen in front, when it is not granted yet. */
public final class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();
    private static final int REQUEST_CODE = 1001;

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public void requestPermission() {
        Activity top = ActivityUtils.getTopActivity();
        // With no activity in front nothing is asked, and an already granted permission also skips
        // the request.
        if (top != null && ContextCompat.checkSelfPermission(top, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(top, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
        }
    }
}
