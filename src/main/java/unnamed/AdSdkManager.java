package unnamed;

import android.app.Application;
import android.text.TextUtils;

/**
 * The ad SDK's front: the application it was started with, the user it serves, the app's hook on attribution
 * answers, and the names it keeps its settings under. getSdk() is null until init().
 */
public final class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();
    private static Application application;

    private String userId;
    private AttributionListener attributionListener;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static Application getApplication() {
        return application;
    }

    public static AdSdkManager getSdk() {
        return isInitialized() ? INSTANCE : null;
    }

    /** The preference file the SDK keeps its values in. */
    public static String getPrefName() {
        return "ad_sdk";
    }

    /** Forgets the signed-in user. */
    public static void clearUser() {
        INSTANCE.userId = null;
    }

    /** Whether a user is signed in, so that sign-in can stand for the device's identity. */
    public static boolean isLoginAvailable() {
        return !TextUtils.isEmpty(INSTANCE.userId);
    }

    /** The app's id with the Baidu ad network: its package name. */
    public String getAppSid() {
        return application.getPackageName();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The app's hook on attribution answers; the app sets none. */
    public AttributionListener getAttributionListener() {
        return attributionListener;
    }

    public void setAttributionListener(AttributionListener attributionListener) {
        this.attributionListener = attributionListener;
    }
}
