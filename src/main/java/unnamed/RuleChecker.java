package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvaria.base.CommonApp;

import java.util.regex.Pattern;

/** A remote rule gate: a rule is a regular expression over the app's current state (its version name). */
public final class RuleChecker {
    private RuleChecker() {
    }

    public static String currentState() {
        CommonApp app = CommonApp.getInstance();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean match(String state, String rule) {
        return Pattern.compile(rule).matcher(state).find();
    }
}
