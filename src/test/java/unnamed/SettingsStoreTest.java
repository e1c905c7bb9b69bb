/*
 * Exercises the app's persisted settings under Robolectric: AppConfig's static getters and
 * setters, its once-a-day reset, a value cache that expires after 30 seconds, and per-process MMKV
 * stores. The MMKV test changes the static ProcessMmkvHelper.processSuffix and sets it back to
 * null at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The L on the last factor makes
     * the final multiply long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void appConfigValuesRoundTripInOneStore() {
        AppConfig.setArriveResultPage(4);
        AppConfig.setWallpaperNum(9L);
        AppConfig.setConfigFstProgress(false);
        assertEquals(4, AppConfig.getArriveResultPage());
        assertEquals(9L, AppConfig.getWallpaperNum());
        assertFalse(AppConfig.isConfigFstProgress());
        // This flag is not set in this test, yet it is asserted true.
        assertTrue(AppConfig.isConsultingSwitch());

        // the ad manager's form and SpUtils' default preferences see the same values
        AppConfig.getInstance().putInt("KEY_ARRIVE_RESULT_PAGE", 6);
        assertEquals(6, AppConfig.getArriveResultPage());
        // Reading the default SharedPreferences shows that this store is the one behind
        // AppConfig's static getters.
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("KEY_ARRIVE_RESULT_PAGE", 0));
    }

    @Test
    public void dailyResetClearsOnlyTheDailyValuesOncePerDay() {
        // A stored time one DAY old makes the next resetDailyIfNeeded see a new day.
        AppConfig.INSTANCE.setStoredId(System.currentTimeMillis() - DAY);
        AppConfig.setArriveResultPage(3);
        AppConfig.setUserToolClipboard(true);
        AppConfig.setWallpaperNum(2L);
        AppConfig.setAppOpenNumber(7);
        AppConfig.setShowInsertPageNumber(2);

        // The reset clears result-page arrivals, the clipboard flag and the wallpaper count, keeps
        // the app open and insert-page counts, and stores a time from today.
        AppConfig.resetDailyIfNeeded();
        assertEquals(0, AppConfig.getArriveResultPage());
        assertFalse(AppConfig.isUserToolClipboard());
        assertEquals(0L, AppConfig.getWallpaperNum());
        assertEquals(7, AppConfig.getAppOpenNumber());
        assertEquals(2, AppConfig.getShowInsertPageNumber());
        assertTrue(DayChecker.isSameDay(AppConfig.INSTANCE.getStoredId(), System.currentTimeMillis()));

        AppConfig.setArriveResultPage(5);
        // A second call on the same day changes nothing, so the 5 set after the first reset
        // survives.
        AppConfig.resetDailyIfNeeded();
        assertEquals(5, AppConfig.getArriveResultPage());
    }

    @Test
    public void expiringValueIsReReadOnlyOnceOlderThan30Seconds() {
        ExpiringValueCache cache = new ExpiringValueCache();
        long now = System.currentTimeMillis();
        // At 29 s old the value is inside the 30 s window, so getValue returns the cached time and
        // ignores the 42 put straight into the store.
        cache.setValue(now - 29_000);
        cache.store.putLong(StringDecryptor.decrypt(""), 42L);
        assertEquals(now - 29_000, cache.getValue());

        // At 31 s the cached value has expired, so getValue re-reads 42 from the store; a fresh
        // cache reads the same 42.
        cache.setValue(now - 31_000);
        cache.store.putLong(StringDecryptor.decrypt(""), 42L);
        assertEquals(42L, cache.getValue());
        assertEquals(42L, new ExpiringValueCache().getValue());
    }

    @Test
    public void mmkvStoresAreKeptPerProcess() {
        // With the suffix null, openMmkv works it out from the current process name.
        ProcessMmkvHelper.processSuffix = null;
        MMKV main = ProcessMmkvHelper.openMmkv("config");
        // the process marker is a hidden string, so the whole process name is the suffix
        assertEquals(ProcessUtils.getCurrentProcessName(), ProcessMmkvHelper.processSuffix);
        main.encode("k", "main");

        // A different suffix opens a separate store, so the key written to the main one is absent
        // there.
        ProcessMmkvHelper.processSuffix = ProcessUtils.getCurrentProcessName() + ":push";
        MMKV push = ProcessMmkvHelper.openMmkv("config");
        assertNull(push.decodeString("k", null));
        push.encode("k", "push");

        // Setting the suffix back to null returns the main store with its "main" value and leaves
        // the static cleared for other tests.
        ProcessMmkvHelper.processSuffix = null;
        assertEquals("main", ProcessMmkvHelper.openMmkv("config").decodeString("k", null));
    }
}
