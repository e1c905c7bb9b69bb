/*
 * Saves the attribution service's "enabled" switch in the "attribution_config" preferences,
 * through one lazily created singleton.
 */
package unnamed;

/** Keeps the switch the attribution service sends ("enabled"). */
public final class ConfigManager {
    private static ConfigManager instance;
    /**
     * Needs AdSdkManager's application to be set before the first getInstance() call.
     */
    private final PrefStore prefs = new PrefStore(AdSdkManager.getApplication(), "attribution_config");

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void updateFlag(boolean enabled) {
        prefs.putBoolean("enabled", enabled);
    }
}
