/*
 * Checks how AttributionManager fetches, retries, caches, throttles and answers attribution, with
 * the local server failing as many times as "standin.attribution.failures" says. setUp keeps the
 * manager the app created at start, waits until its fetch is done, then clears the singleton so
 * each test's getInstance builds a fresh manager. tearDown resets the property, the SDK listener,
 * the user service and the singleton. Answers arrive through callbacks into infos and datas, and
 * await idles the main looper until the expected number has come.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.format.DateUtils;

import com.android.volley.Response;
import com.lorvaria.base.CommonApp;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.LocalServer;

/** Attribution against the stand-in attribution service (run with -Dserver.url pointing at a free port). */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    private CommonApp app;
    private String userId;
    /**
     * The manager from app start, kept so a test can check what its first fetch cached.
     */
    private AttributionManager atStart;
    private final List<AttributionInfo> infos = new ArrayList<>();
    private final List<AttributionData> datas = new ArrayList<>();

    /** The server is up before the first app starts, which starts with a new manager (it outlives Robolectric's apps). */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
        AttributionManager.instance = null;
    }

    @Before
    public void setUp() throws Exception {
        app = (CommonApp) RuntimeEnvironment.getApplication();
        // Every expected user id is "u-" followed by the device key.
        userId = "u-" + NetworkUtils2.getDeviceKey(app);
        atStart = AttributionManager.getInstance();
        // Waits so the start-up fetch has finished before the singleton is cleared.
        await(() -> !atStart.fetchInFlight);
        AttributionManager.instance = null;
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.attribution.failures");
        AdSdkManager.getSdk().setAttributionListener(null);
        ServiceLocator.register(IUserService.class, null);
        AttributionManager.instance = null;
    }

    @Test
    public void appStartFetchesTheAttributionThenAnswersFromTheCache() throws Exception {
        assertEquals(userId, atStart.getCachedUserId());
        assertEquals(userId, AdSdkManager.getSdk().getUserId());

        // With the server failing nine times, the answer still carries the user id and is read
        // without waiting, so it comes from the cache.
        System.setProperty("standin.attribution.failures", "9");
        atStart.requestAttribution(infos::add);
        assertEquals(userId, infos.get(0).userId);
    }

    @Test
    public void fetchIsRetriedOnceThenAnswersEmpty() throws Exception {
        // One failure is absorbed by the single retry and the answer carries the user id.
        System.setProperty("standin.attribution.failures", "1");
        AttributionManager.getInstance().requestAttribution(infos::add);
        await(() -> infos.size() == 1);
        assertEquals(userId, infos.get(0).userId);

        AttributionManager.instance = null;
        // Two failures exhaust the retry: the answer has a null user id and retryCount stays at 1.
        System.setProperty("standin.attribution.failures", "2");
        AttributionManager.getInstance().requestAttribution(infos::add);
        await(() -> infos.size() == 2);
        assertNull(infos.get(1).userId);
        assertEquals(1, AttributionManager.getInstance().retryCount);
    }

    @Test
    public void withoutNetworkTheAnswersComeAtOnce() {
        // With no active network both calls answer at once, the info with a null user id and the
        // data with status -1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AttributionManager manager = AttributionManager.getInstance();
        manager.requestAttribution(infos::add);
        manager.queryAttribution(3, datas::add);
        assertNull(infos.get(0).userId);
        assertEquals(-1, datas.get(0).statusCode);
    }

    @Test
    public void signedInStartupGetsTheFirstAttributionOncePerDay() throws Exception {
        AttributionManager manager = AttributionManager.getInstance();
        // Only a signed-in manager queries; the first success sets the throttle.
        manager.setLoginState(true);
        manager.queryAttribution(3, datas::add);
        await(() -> datas.size() == 1);
        assertEquals(200, datas.get(0).statusCode);
        assertEquals(userId, datas.get(0).userId);
        assertTrue(manager.throttled);

        manager.queryAttribution(3, datas::add);
        // A throttled query hands back the very same cached data object.
        assertSame(datas.get(0), datas.get(1));

        // The daily reset: the date pattern is a hidden string (""), so any two times count as the same day and a
        // throttle from yesterday still holds.
        manager.throttleStartTime -= DateUtils.DAY_IN_MILLIS;
        manager.requestAttributionIfNeeded();
        // No request started, so the throttle from a day earlier still applied.
        assertFalse(manager.requestInFlight);
    }

    @Test
    public void failedFirstAttributionIsRetriedOnceThenAnswers500() throws Exception {
        // Both the first attempt and its one retry fail, so the caller gets status 500 with
        // attemptCount at 1.
        System.setProperty("standin.attribution.failures", "2");
        AttributionManager manager = AttributionManager.getInstance();
        manager.setLoginState(true);
        manager.queryAttribution(4, datas::add);
        await(() -> datas.size() == 1);
        assertEquals(500, datas.get(0).statusCode);
        assertEquals(1, manager.attemptCount);
    }

    @Test
    public void signingOutAnswersWaitingCallersAndLaterQueries() {
        AttributionManager manager = AttributionManager.getInstance();
        manager.addCallback(infos::add);
        manager.addPendingCallback(datas::add);
        // Signing out answers every waiting callback at once, the info with a null user id and
        // pending data with status -2; later queries also get -2.
        manager.setLoginState(false);
        manager.queryAttribution(3, datas::add);
        assertNull(infos.get(0).userId);
        assertEquals(-2, datas.get(0).statusCode);
        assertEquals(-2, datas.get(1).statusCode);
    }

    @Test
    public void theAppsListenerLetsEachRequestFinish() throws Exception {
        List<AttributionInfo> heard = new ArrayList<>();
        // The listener answers each call at once, so the manager can finish every request it
        // routes through it.
        AdSdkManager.getSdk().setAttributionListener(new AttributionListener() {
            @Override
            public void onAttributionData(AttributionData data, Callback callback) {
                heard.add(data);
                callback.onResult(Boolean.TRUE);
            }

            @Override
            public void onAttributionInfo(AttributionInfo info, Callback callback) {
                heard.add(info);
                callback.onResult(null);
            }
        });
        List<Long> secondTimes = new ArrayList<>();
        // Records each second-attribution time so the test can count the saves.
        ServiceLocator.register(IUserService.class, new IUserService() {
            @Override
            public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
            }

            @Override
            public void saveUserSecondAttributionTime(long time) {
                secondTimes.add(time);
            }
        });
        AttributionManager manager = AttributionManager.getInstance();

        manager.requestAttribution(infos::add);
        await(() -> infos.size() == 1);
        assertEquals(userId, infos.get(0).userId);

        manager.setLoginState(true);
        manager.queryAttribution(3, datas::add);
        await(() -> datas.size() == 1);
        // After the first attribution the manager reports the user as new.
        assertTrue(manager.resolveNewUserFlag());

        manager.addCallback(infos::add);
        // The second fetch answers infos, clears its in-flight flag and saves one time; heard
        // holds three items after the three requests.
        manager.fetchSecondAttribution();
        await(() -> infos.size() == 2);
        assertFalse(manager.secondRequestInFlight);
        assertEquals(1, secondTimes.size());
        assertEquals(3, heard.size());
    }

    /**
     * Idles the main looper before each check so posted callbacks run, for at most 500 rounds of
     * about 10 ms; the assertion after the loop fails a condition that never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
