/*
 * Drives BoostManager under Robolectric by calling its methods directly and reading the messages
 * it posts to an observer Handler, which each test takes in order from a shared queue. Each test
 * starts from new BoostManager and ObserverRegistry singletons and a sticky battery broadcast of
 * 400, read as 40.0 °C. Delayed worker steps run only when the Robolectric clock moves 500 ms and
 * the worker's looper is idled, so stop results appear after runWorker. Codes 30100/30101 frame a
 * query, 30200–30202 a stop run and 30300/30301 a temperature read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivia.gtsaugus.LauncherEntries;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.BoostActivity;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The phone boost engine: query, white list, stopping apps, cancel, temperature, RAM, and the launcher's entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostManagerTest.ShadowProcessMemory.class)
public class BoostManagerTest {
    /**
     * Bytes in one mebibyte (1,048,576), the unit of the memory sizes asserted below.
     */
    private static final long MB = 1024 * 1024;

    /** Each process holds (its pid) MB of PSS: Robolectric's ActivityManager has no process memory. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = pids[i] * 1024;
            }
            return infos;
        }
    }

    /**
     * Filled on the observer thread and drained by next(); a blocking queue lets the test thread
     * wait with a timeout.
     */
    private final LinkedBlockingQueue<Message> messages = new LinkedBlockingQueue<>();
    private Application app;
    private ActivityManager am;
    private HandlerThread observerThread;
    private BoostManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Both singletons are cleared so getInstance builds a new manager per test; otherwise the
        // manager of an earlier test, whose worker thread tearDown quit, would be reused with its
        // cached state.
        ObserverRegistry.instance = null;
        BoostManager.instance = null;
        manager = BoostManager.getInstance(app);
        observerThread = new HandlerThread("observer");
        observerThread.start();
        manager.addObserver(new Handler(observerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The Looper recycles a Message once handleMessage returns, so a copy is queued to
                // keep what, arg1 and obj intact for the test thread.
                messages.add(Message.obtain(msg));
            }
        });
        // EXTRA_TEMPERATURE is in tenths of a degree, so 400 is the 40.0 °C the temperature test
        // expects as its first reading.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 400));
    }

    @After
    public void tearDown() {
        // Both HandlerThreads are stopped so their loopers do not outlive the test.
        manager.workerThread.quit();
        observerThread.quit();
    }

    @Test
    public void launcherEntryRunsABoostAndShowsWhatCameBack() throws Exception {
        Intent started = LauncherEntries.open("Phone boost");
        TextView text = (TextView) ((ViewGroup) Robolectric.buildActivity(BoostActivity.class, started)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        // Up to 100 rounds of about 20 ms: each runs the due worker step, then the main looper
        // where the activity updates its text, until the temperature line shows.
        for (int i = 0; i < 100 && !text.getText().toString().contains("Temperature"); i++) {
            runWorker();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the hidden package prefix ("") matches every app, so none is left to stop; the temperature is lowered
        // by 10% after the boost
        assertEquals("Apps stopped: 0\nMemory freed: 0 B\nTemperature: 36.0 °C", text.getText().toString());
    }

    @Test
    public void runningAppsAreQueriedWithTheWhiteListFromTheRegistry() throws Exception {
        // Pids 11, 12 and 13, which ShadowProcessMemory turns into 11, 12 and 13 MB.
        shadowOf(am).setProcesses(Arrays.asList(process(11, "com.example.chat"), process(12, "com.example.game"),
                process(13, "com.android.systemui")));
        for (String pkg : new String[] {"com.example.chat", "com.example.game", "com.android.systemui"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // Installed so the package manager knows each running package.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        AppInfoBean game = new AppInfoBean("com.example.game", "Game");
        game.setInWhiteList(true);
        ObserverRegistry registry = ObserverRegistry.getInstance(app);
        registry.updateWhiteList(new ArrayList<>(Arrays.asList(game, new AppInfoBean("com.example.chat", "Chat"))));
        // Updating the white list alone starts a query: 30100 opens it and 30101 ends it.
        assertEquals(30100, next().what);
        assertEquals(30101, next().what);
        registry.requestBoost();
        assertEquals(30100, next().what);
        Message result = next();
        // only 30101 after a fresh query (no 30102 as well); its list is empty: the hidden prefix ("") drops all
        assertEquals(30101, result.what);
        assertEquals(new ArrayList<>(), result.obj);
        // Nothing more may arrive within 300 ms of the query's result.
        assertNull(messages.poll(300, TimeUnit.MILLISECONDS));

        // candidateApps keeps all three running apps in process order with their PSS, though the
        // posted list was empty.
        assertEquals(Arrays.asList(11 * MB, 12 * MB, 13 * MB), Arrays.asList(manager.candidateApps.get(0).getMemorySize(),
                manager.candidateApps.get(1).getMemorySize(), manager.candidateApps.get(2).getMemorySize()));
        // the white list came back from the store on the fresh boost (20201, then 20101)
        ArrayList<BoostAppInfo> apps = new ArrayList<>(manager.candidateApps);
        // Only the game, flagged in the stored white list, is dropped; the others keep their
        // order.
        manager.removeWhiteListed(apps);
        assertEquals(Arrays.asList("com.example.chat", "com.android.systemui"),
                Arrays.asList(apps.get(0).getPackageName(), apps.get(1).getPackageName()));
    }

    @Test
    public void checkedAppsAreStoppedInTurnWithCountsAndBytes() throws Exception {
        // Sizes are 100, 50 and 25 MB; home is then unchecked and must not be stopped.
        ArrayList<BoostAppInfo> apps = permittedBoostOf("com.example.chat", "com.example.game", "com.example.home");
        apps.get(2).setChecked(false);
        // The flag is true here and false in the next test, named for missing usage access; the
        // 30200 start message carries arg1 1 or 2 accordingly.
        manager.scanAndSendApps(apps, true);
        runWorker();
        assertMessage(30200, 1, apps);
        // 30202 counts stopped apps in arg1 and sums their sizes in obj: 100 MB after chat, 100 +
        // 50 = 150 MB after game.
        assertMessage(30202, 1, 100 * MB);
        assertMessage(30202, 2, 150 * MB);
        // 30201 ends the run, here with arg1 1 and no list.
        assertMessage(30201, 1, null);
        // the unchecked app (system white list) is not stopped
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        // killTimes grows once per stopped app.
        assertEquals(2, manager.killTimes.size());
    }

    @Test
    public void withoutUsageAccessOnlyTheCheckedAppsAreStopped() throws Exception {
        ArrayList<BoostAppInfo> apps = permittedBoostOf("com.example.chat", "com.example.game");
        apps.get(1).setChecked(false);
        // With the flag false, start and end messages carry arg1 2 and the end message returns the
        // list.
        manager.scanAndSendApps(apps, false);
        runWorker();
        assertMessage(30200, 2, apps);
        assertMessage(30202, 1, 100 * MB);
        assertMessage(30201, 2, apps);
        // Only chat is checked, so it is the one package passed to killBackgroundProcesses.
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
        assertEquals(1, manager.killTimes.size());
    }

    @Test
    public void cancelStopsTheBoostAfterTheAppInHand() throws Exception {
        ArrayList<BoostAppInfo> apps = permittedBoostOf("com.example.chat", "com.example.game");
        manager.scanAndSendApps(apps, true);
        // cancel comes before the delayed step, yet the first app is still stopped; no progress or
        // end message follows.
        manager.cancel();
        runWorker();
        assertMessage(30200, 1, apps);
        assertNull(messages.poll(300, TimeUnit.MILLISECONDS));
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
        // pendingApps is cleared once the cancelled run stops.
        assertNull(manager.pendingApps);
    }

    @Test
    public void theKillStopsAtTheHiddenServiceName() throws Exception {
        LinkedBlockingQueue<Throwable> crash = new LinkedBlockingQueue<>();
        // An exception on the worker thread would not reach the test otherwise; the handler hands
        // it over through a queue.
        manager.workerThread.setUncaughtExceptionHandler((thread, e) -> crash.add(e));
        // No permittedBoostOf here, so nothing is registered under the service name "" and the
        // stop step throws a NullPointerException before any package is stopped.
        manager.scanAndSendApps(new ArrayList<>(Arrays.asList(new BoostAppInfo("com.example.chat", "Chat"))), false);
        // Makes the 500 ms step due; no idle call follows, so the test waits up to 5 s for the
        // worker's own looper to hit the crash.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(crash.poll(5, TimeUnit.SECONDS) instanceof NullPointerException);
        assertNull(shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void systemWhiteListStopsAtTheHiddenAssetAndLauncherIntent() {
        ArrayList<BoostAppInfo> apps = new ArrayList<>(Arrays.asList(new BoostAppInfo("com.example.chat", "Chat")));
        // markWhiteFlags fills systemWhiteList and sets each app's checked flag from it.
        manager.markWhiteFlags(apps);
        // the asset "" cannot be read and Intent("") resolves to nothing (null, no crash)
        assertEquals(Arrays.asList(""), manager.systemWhiteList);
        // Chat is not in the list, so it stays checked for stopping.
        assertTrue(apps.get(0).isChecked());
    }

    @Test
    public void temperatureIsCachedForTwoMinutesAndLoweredAfterABoost() throws Exception {
        // First reading, from the broadcast of setUp.
        assertEquals(40.0, temperature(), 0.001);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 450));
        // The new broadcast of 45.0 °C is ignored while the cached reading is under two minutes
        // old.
        assertEquals(40.0, temperature(), 0.001);
        manager.updateLastScanTime();
        // Right after a boost the reading is shown 10% lower: 40.0 × 0.9 = 36.0.
        assertEquals(36.0, temperature(), 0.001);
        // two minutes and more later (System.currentTimeMillis is the real clock here)
        manager.lastTempTime -= 121_000;
        manager.lastScanTime -= 121_000;
        // Both stamps are now over two minutes old, so the broadcast is read afresh and no boost
        // discount applies.
        assertEquals(45.0, temperature(), 0.001);
    }

    @Test
    public void usedRamIsReported() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Used memory is total minus available: 4096 − 1024 = 3072 MB.
        memory.totalMem = 4096 * MB;
        memory.availMem = 1024 * MB;
        shadowOf(am).setMemoryInfo(memory);
        manager.collectSystemInfoAsync();
        // The report comes from another thread, so the test waits up to about 2 s for the first
        // log line under Reporter.TAG.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag(Reporter.TAG).isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The value is logged in bytes, 3072 × 1,048,576.
        assertEquals("used_ram=" + 3072 * MB, ShadowLog.getLogsForTag(Reporter.TAG).get(0).msg);
    }

    private double temperature() throws InterruptedException {
        manager.queryTemperature();
        // 30300 starts the read; 30301 carries arg1 2 and the degrees as a Double in obj.
        assertEquals(30300, next().what);
        Message msg = next();
        assertEquals(30301, msg.what);
        assertEquals(2, msg.arg1);
        return (Double) msg.obj;
    }

    /**
     * Apps of 100, 50, 25… MB, with usage access granted and the ActivityManager given under the hidden service
     * name (""), which the device would answer for the real one.
     */
    private ArrayList<BoostAppInfo> permittedBoostOf(String... packages) {
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            BoostAppInfo info = new BoostAppInfo(packages[i], packages[i]);
            // Halves per index: 100 MB, 50 MB, 25 MB for indices 0, 1, 2.
            info.setMemorySize((100 * MB) >> i);
            apps.add(info);
        }
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", am);
        return apps;
    }

    private static ActivityManager.RunningAppProcessInfo process(int pid, String pkg) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(pkg, pid, null);
        // One package per pid, the package the manager matches for the process.
        info.pkgList = new String[] {pkg};
        return info;
    }

    /** Runs the worker's delayed step (500 ms). */
    private void runWorker() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // Only the worker's looper is idled; the main and observer loopers are left alone.
        shadowOf(manager.workerThread.getLooper()).idle();
    }

    private Message next() throws InterruptedException {
        // Five seconds bounds the wait so a missing message fails the test instead of hanging it.
        Message msg = messages.poll(5, TimeUnit.SECONDS);
        assertTrue("no message", msg != null);
        return msg;
    }

    private void assertMessage(int what, int arg1, Object obj) throws InterruptedException {
        Message msg = next();
        // Comparing lists reports what, arg1 and obj together when any one differs.
        assertEquals(Arrays.asList(what, arg1, obj), Arrays.asList(msg.what, msg.arg1, msg.obj));
    }
}
