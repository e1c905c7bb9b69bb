package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blizzard.tool.network.response.IResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.LocalServer;

/**
 * The user group and the ad config, asked of the stand-in ad services (the app also asks for both at start, with the
 * services' default settings, so the tests expect those).
 */
@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @After
    public void restoreServiceSettings() {
        System.clearProperty("standin.ad.userGroup");
        System.clearProperty("standin.ad.config");
        System.clearProperty("standin.ad.status");
    }

    private static boolean stored() {
        return AppConfig.getInstance().getBoolean("KEY_GET_USER_GROUP", false)
                && AppConfig.getInstance().getInt("KEY_AD_CONFIG_OVERTIME_1", 0) == 3000
                && AppConfig.getInstance().getInt("KEY_AD_CONFIG_OVERTIME_2", 0) == 5000;
    }

    /** Runs the answers' main-thread deliveries until the condition holds or about five seconds have passed. */
    private static void runDeliveriesUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            main.idle();
        }
    }

    @Test
    public void storesTheUserGroupAndTheAdTimeouts() throws Exception {
        AppConfig.getInstance().putBoolean("KEY_GET_USER_GROUP", false);
        AppConfig.getInstance().putInt("KEY_AD_CONFIG_OVERTIME_1", 0);
        AdUnifiedManager.INSTANCE.requestUserGroup();
        AdUnifiedManager.INSTANCE.requestAppConfig();
        runDeliveriesUntil(AdServiceTest::stored);
        assertTrue(stored());
        // Group "1" (a Pangle user) picks the first of each group position's two ids.
        assertEquals("30063", AdUnifiedManager.INSTANCE.getGroupAdPositionId());
    }

    @Test
    public void aFailedAnswerLeavesTheStoredValues() throws Exception {
        runDeliveriesUntil(AdServiceTest::stored); // the answers to the app's start
        System.setProperty("standin.ad.status", "500");
        System.setProperty("standin.ad.userGroup", "3");
        System.setProperty("standin.ad.config", "{\"priority\":\"1\",\"timeout\":\"2\"}");
        AdUnifiedManager.INSTANCE.requestUserGroup();
        AdUnifiedManager.INSTANCE.requestAppConfig();
        // One more request after them, to know when the failed answers are in.
        String[] failure = {null};
        HttpHelper.newRequest(UrlHelper.buildUrl("tool-ad-service/api/userGroup/getUserGroup")).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                failure[0] = code;
            }
        });
        runDeliveriesUntil(() -> failure[0] != null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500", failure[0]);
        assertTrue(stored());
        assertEquals("30063", AdUnifiedManager.INSTANCE.getGroupAdPositionId());
    }
}
