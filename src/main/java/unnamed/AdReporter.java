package unnamed;

import android.app.Application;

import com.lorvaria.base.utils.LogUtils;

/** Reports the app to the ad service's statistics (log only). */
public final class AdReporter {
    private AdReporter() {
    }

    public static void reportApp(Application application) {
        LogUtils.d("report app " + application.getPackageName());
    }
}
