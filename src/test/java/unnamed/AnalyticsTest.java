/*
 * Checks three routes that tracked data takes. Each test waits for the app to start and installs a
 * track callback on the SensorsData singleton that records each event's properties. Pairs passed
 * to trackWithPairs must arrive as properties. A custom ad event must be posted to the local
 * server with its type and source in the JSON body. An ad show sent through reportAdShow must
 * never reach the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Events that the app tracks reach the SensorsData SDK (the analytics layer) with their properties. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Synchronized because the callback may add to the list from another thread while the test
     * polls it.
     */
    private final List<JSONObject> tracked = java.util.Collections.synchronizedList(new ArrayList<>());

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void listenToTheSdk() throws InterruptedException {
        StandInServer.awaitAppStart();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            tracked.add(properties);
            return false;
        });
    }

    @Test
    public void aTrackedEventReachesTheSdkWithItsProperties() throws Exception {
        // The trailing key "band" has no value; the check below accepts an empty value, and
        // optString also returns "" when the key is missing.
        SensorsTracker.trackWithPairs("wifi_scan", "ssid", "home", "band");
        waitForEvents(1);
        assertEquals("home", tracked.get(0).optString("ssid"));
        assertEquals("", tracked.get(0).optString("band"));
    }

    @Test
    public void aCustomAdEventIsPostedToTheServer() throws Exception {
        int before = server.requests;
        AdReporter.getInstance(AppBootstrap.getAppContext()).reportCustomEvent(3, "12", "csj", "pos", "{}");
        // Polls for up to 200 rounds of 20 ms, about 4 seconds, idling the main looper each round
        // so that any work posted there runs.
        for (int i = 0; i < 200 && server.requests == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // lastBody is the body of the most recent request the server received, here the posted ad
        // event.
        JSONObject body = new JSONObject(server.lastBody);
        assertEquals(3, body.getInt("type"));
        assertEquals("csj", body.getString("ad_source"));
    }

    @Test
    public void anAdShowWithAHiddenEventNameIsNotUploaded() throws Exception {
        Map<String, Object> extras = new HashMap<>();
        extras.put("ecpm", 35);
        AdReporter.getInstance(AppBootstrap.getAppContext()).reportAdShow(new XYAdRequest("12"), "csj", "pos", 2, extras, null);
        // A fixed wait is used because there is no event to poll for when the test has to show
        // that nothing arrives.
        Thread.sleep(300);
        assertTrue(tracked.isEmpty());
    }

    private void waitForEvents(int count) throws InterruptedException {
        // Waits at most 100 × 20 ms, or 2 seconds, then asserts the exact count, so extra events
        // also fail the test.
        for (int i = 0; i < 100 && tracked.size() < count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, tracked.size());
    }
}
