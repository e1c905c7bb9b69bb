package unnamed;

import android.app.Activity;
import android.view.View;

/** Status bar look: dark (true) or light (false) icons and text over the screen's own colours. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void setStatusBarDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
