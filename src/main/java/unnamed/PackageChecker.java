/*
 * Asks PackageManager for the package's info with no flags; a NameNotFoundException means the
 * package is not installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an app is installed on the device. */
public final class PackageChecker {
    private PackageChecker() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
