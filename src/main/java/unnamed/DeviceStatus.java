package unnamed;

import android.content.Context;
import android.os.PowerManager;

/** Whether the device is in use: its screen is on. */
public final class DeviceStatus {

    private DeviceStatus() {
    }

    public static boolean isActive(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }
}
