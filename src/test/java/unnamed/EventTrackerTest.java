/*
 * Drives EventTracker3 against a server started once for the class and looks for the posted event
 * among the server's recorded bodies. Other requests of the app may arrive at any time, so
 * nextBody scans each body from the count taken before the action and returns the first JSON
 * object with a properties field. LogoutDispatcher's blocked flag holds events back; unblock
 * clears it after each test so a failing test cannot leave later ones stalled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The event tracker posts tracked events and profile changes to the app's server. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /**
     * Shared across the class; its bodies list and requests count are what the tests inspect.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void unblock() {
        LogoutDispatcher.getInstance().blocked = false;
    }

    private static JSONObject nextBody(int before) throws InterruptedException {
        // the first event posted after `before` requests (other requests of the app may come in between)
        for (int i = 0; i < 200; i++) {
            // Math.min keeps subList from starting past the end when the count taken earlier
            // exceeds the bodies recorded so far.
            for (String body : server.bodies.subList(Math.min(before, server.bodies.size()), server.bodies.size())) {
                try {
                    JSONObject json = new JSONObject(body);
                    if (json.has("properties")) {
                        return json;
                    }
                } catch (org.json.JSONException ignored) {
                    // not an event
                }
            }
            // Between scans the main looper is pumped so posts queued there can run; 200 rounds of
            // 20 ms give about 4 s before the test fails.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        throw new AssertionError("no event posted");
    }

    @Test
    public void aTrackedEventIsPostedWithItsProperties() throws Exception {
        int before = server.requests;
        EventTracker3.getInstance().track("wifi_scan", new JSONObject().put("ssid", "home"));
        JSONObject body = nextBody(before);
        assertEquals("wifi_scan", body.getString("event"));
        assertEquals("home", body.getJSONObject("properties").getString("ssid"));
    }

    @Test
    public void eventsWaitWhileLoggedOutAndGoOutWhenTrackingResumes() throws Exception {
        EventTracker3 tracker = EventTracker3.getInstance();
        LogoutDispatcher.getInstance().blocked = true;
        int before = server.requests;
        tracker.track("speed_test", new JSONObject().put("mbps", 42));
        // 200 ms leaves time for a post to go out had the block not held it; no recorded body may
        // mention speed_test.
        Thread.sleep(200);
        for (String body : server.bodies) {
            assertFalse(body.contains("speed_test"));
        }

        LogoutDispatcher.getInstance().blocked = false;
        // Resuming tracking while unblocked releases the held event, which nextBody then finds
        // from the old count.
        tracker.enableTracking(false);
        assertEquals(42, nextBody(before).getJSONObject("properties").getInt("mbps"));
    }

    @Test
    public void aSavedProfileKeepsItsFirstValueAndRidesAlongWithEvents() throws Exception {
        EventTracker3 tracker = EventTracker3.getInstance();
        tracker.saveProfileOnce(new JSONObject().put("first_channel", "store"));
        // The second save under the same key must not overwrite, so first_channel stays store on
        // the next event.
        tracker.saveProfileOnce(new JSONObject().put("first_channel", "web"));
        int before = server.requests;
        tracker.track("wifi_connect", null);
        assertEquals("store", nextBody(before).getJSONObject("properties").getString("first_channel"));
    }

    @Test
    public void aProfileSetOnceIsAnsweredToItsListener() throws Exception {
        JSONObject[] answer = new JSONObject[1];
        int before = server.requests;
        // The listener receives the server's answer; the third argument is passed as null here.
        EventTracker3.getInstance().profileSetOnce(new JSONObject().put("gender", "f"), r -> answer[0] = r, null);
        JSONObject body = nextBody(before);
        assertEquals("profile_set_once", body.getString("type"));
        // A profile call posts a type field but no event name.
        assertFalse(body.has("event"));
        // The answer reaches the listener through the main looper after the post, so the looper is
        // pumped for up to about 2 s.
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(answer[0]);
    }
}
