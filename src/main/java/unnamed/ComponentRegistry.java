/*
 * Holds one process-wide registry with two parts. Config stores the privacy-consent flag in the
 * private "component_config" preferences, so it survives restarts, while the home tab lives only
 * in memory. Components names MainActivity as the main activity class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalrivia.gtsaugus.MainActivity;
import com.lorvaria.base.CommonApp;

/** The app's shared configuration (privacy consent, home tab) and its components (the main activity). */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final Config config = new Config();
    private final Components components = new Components();

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Components getComponents() {
        return components;
    }

    public static final class Config {
        private static final String KEY_AGREED = "privacy_agreed";
        /**
         * Not persisted: it starts at 0 in each process.
         */
        private int tab;

        private SharedPreferences prefs() {
            // Opened on each call through the app-wide context, so CommonApp must be set up before
            // any consent read or write.
            return CommonApp.getInstance().getContext().getSharedPreferences("component_config", Context.MODE_PRIVATE);
        }

        /** Whether the privacy policy was accepted; kept across starts. */
        public boolean isAgreed() {
            // False until setAgreed(true) has been saved.
            return prefs().getBoolean(KEY_AGREED, false);
        }

        public void setAgreed(boolean agreed) {
            // apply() writes to disk in the background, but reads through these preferences see
            // the new value at once.
            prefs().edit().putBoolean(KEY_AGREED, agreed).apply();
        }

        /** The home tab to show next. */
        public void setTab(int tab) {
            this.tab = tab;
        }

        public int getTab() {
            return tab;
        }
    }

    public static final class Components {
        public Class<? extends Activity> getMainActivity() {
            return MainActivity.class;
        }
    }
}
