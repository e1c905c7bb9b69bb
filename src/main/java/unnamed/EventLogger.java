/*
 * Only writes each flag's name and value to the debug log; nothing is sent or stored.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

/** Analytics flags (log only). */
public final class EventLogger {
    private EventLogger() {
    }

    public static void setFlag(String name, boolean value) {
        LogUtils.d("flag " + name + "=" + value);
    }
}
