package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lorvaria.base.CommonApp;

/** Reads the device's temperature in °C: the battery's, from the sticky ACTION_BATTERY_CHANGED broadcast. */
public final class TemperatureReader {

    private TemperatureReader() {
    }

    public static double read() {
        Intent battery = CommonApp.getInstance().getContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // tenths of a degree; no battery broadcast yet reads as 0
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
    }
}
