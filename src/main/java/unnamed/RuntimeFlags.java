package unnamed;

import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

/** The app's run-time switches. */
public final class RuntimeFlags {
    private RuntimeFlags() {
    }

    /** A debuggable build, where the VIP gate is skipped. */
    public static boolean isDebugBuild() {
        return (CommonApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The remote features (ads, local tab pages); on unless the "flags.enabled" setting is false. */
    public static boolean isEnabled() {
        return !"false".equals(System.getProperty("flags.enabled"));
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }

    /** Test mode (setting "flags.testMode"), in which the app leaves the launcher's shortcuts alone. */
    public static boolean isTestMode() {
        return Boolean.getBoolean("flags.testMode");
    }
}
