package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.CommonApp;

/**
 * Where the app goes from outside: an intent (a shortcut's, a notification's) names a page in its extra, which
 * opens when the screen that received it resumes; and the home and settings screens.
 */
public final class Navigator {
    /** The extra under which a shortcut names its page (a hidden string, as in ShortcutInstaller). */
    static final String EXTRA_PAGE = StringDecryptor.decrypt("");
    private static String pendingPage;

    private Navigator() {
    }

    public static void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_PAGE)) {
            pendingPage = intent.getStringExtra(EXTRA_PAGE);
        }
    }

    /** On resume: opens the page an intent asked for, once. */
    public static void onResumeSync() {
        String page = pendingPage;
        pendingPage = null;
        if (page != null) {
            openPage(page);
        }
    }

    public static void openPage(String route) {
        ARouter.getInstance().build(route).navigation();
    }

    public static void openHome() {
        start(new Intent(context(), ComponentRegistry.getInstance().getComponents().getMainActivity()));
    }

    public static void openSettings() {
        start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context().getPackageName(), null)));
    }

    public static void resetFlags() {
        pendingPage = null;
    }

    private static Context context() {
        return CommonApp.getInstance().getContext();
    }

    private static void start(Intent intent) {
        context().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
