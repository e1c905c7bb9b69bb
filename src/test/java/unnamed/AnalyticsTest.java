/*
 * Covers statistics records and their upload payload, the Sensors HTTP post, RequestSender's GET
 * answers and ReflectionBridge's lookups. setUp starts the local server before each test and
 * clears RequestSender's common headers, so the test that sets them cannot affect later ones. get
 * turns RequestSender's callback into a blocking call that returns the delivered body, null
 * included.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.exceptions.ConnectErrorException;
import com.sensorsdata.analytics.android.sdk.util.SADataHelper;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import standin.LocalServer;

/** Statistics records, the Sensors upload and RequestSender (run with -Dserver.url pointing at a free port). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        RequestSender.INSTANCE.setCommonHeaders(null);
    }

    @Test
    public void statRecordsAndTheirPayload() throws Exception {
        // createStat stamps the current session id and stores the content as JSON text; a null
        // content becomes an empty string.
        Stat open = StatUtils.createStat("open", new JSONObject().put("page", "home"));
        assertEquals(SessionManager.getSessionId(), open.sessionId);
        assertEquals("open", open.eventName);
        assertEquals("{\"page\":\"home\"}", open.content);
        assertFalse(open.uploadEnable || open.uploadSuccess);
        Stat close = StatUtils.createStat("close", null);
        assertEquals("", close.content);
        // Backdating the cache time by five seconds makes the record's age at least 5000 ms when
        // the payload is built.
        close.statCacheTime -= 5000;

        // The payload's keys are hidden strings (""): each record keeps only its last field, its age.
        JSONArray events = StatUtils.buildUploadPayload(Arrays.asList(open, close), 1L).getJSONArray("");
        assertEquals(2, events.length());
        assertEquals(1, events.getJSONObject(1).length());
        assertTrue(events.getJSONObject(1).getLong("") >= 5000);

        // An empty list still gives a payload with an empty array, not null.
        assertEquals(0, StatUtils.buildUploadPayload(Collections.emptyList(), 1L).getJSONArray("").length());
        close.content = "not json";
        // One record whose content is not valid JSON makes the whole payload null.
        assertNull(StatUtils.buildUploadPayload(Collections.singletonList(close), 1L));
    }

    @Test
    public void sensorsPostStopsAtTheHiddenCharsetBeforeSending() throws Exception {
        ConnectErrorException e = assertThrows(ConnectErrorException.class, () -> SensorsHttpClient.post(
                SensorsDataAPI.sharedInstance().getServerUrl(), SADataHelper.gzipData("{}"), "", "{}", false, false));
        // The encoding failure is wrapped as the cause of ConnectErrorException; the GET after it
        // shows the server endpoint itself still answers.
        assertTrue(e.getCause() instanceof UnsupportedEncodingException);
        assertEquals("[]", get(SensorsDataAPI.sharedInstance().getServerUrl()));
    }

    @Test
    public void requestSenderGetsTheBodyOrNull() throws Exception {
        assertEquals("[]", get(ApiConfig.BASE_URL + "sa"));
        // An unknown path answers null rather than throwing.
        assertNull(get(ApiConfig.BASE_URL + "nothing-here"));

        // With common headers set, the header's name is a hidden string ("") that OkHttp refuses.
        RequestSender.INSTANCE.setCommonHeaders(new JSONObject());
        assertThrows(IllegalArgumentException.class, () -> get(ApiConfig.BASE_URL + "sa"));
    }

    @Test
    public void reflectionBridgeStopsAtTheHiddenClassName() {
        // Both lookups return null instead of throwing.
        assertNull(ReflectionBridge.getConfigValue());
        assertNull(ReflectionBridge.getLogConfigs());
    }

    private static String get(String url) throws InterruptedException {
        String[] body = new String[1];
        CountDownLatch answered = new CountDownLatch(1);
        // The latch lets the test wait without idling the main looper; returning Unit satisfies
        // the Kotlin function type.
        RequestSender.INSTANCE.sendRequest(url, answer -> {
            body[0] = answer;
            answered.countDown();
            return Unit.INSTANCE;
        });
        // Fails the test if no answer comes within five seconds.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        return body[0];
    }
}
