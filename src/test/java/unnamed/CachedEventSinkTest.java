/*
 * Checks that the sink holds reported ad events until the app's last started activity stops, then
 * passes them to SensorsData, except events its attached filter accepts. Each test starts the SDK
 * with a loopback server address and records each tracked event as its name followed by its slot.
 * Activities are built, started and stopped with Robolectric to move the app between the
 * foreground and the background.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Ad events wait in the sink while the app is on screen and are reported when its last activity stops. */
@RunWith(RobolectricTestRunner.class)
public class CachedEventSinkTest {

    private final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startSdk() {
        // The loopback server address keeps the SDK's uploads on the local machine.
        SensorsDataAPI.startWithConfigOptions(AppBootstrap.getAppContext(), new SAConfigOptions("http://127.0.0.1:9/sa"));
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            // The name and slot are joined by a space, as in "ad_show 12".
            tracked.add(name + " " + properties.optString("slot"));
            return false;
        });
    }

    /** A filter that keeps back the events it names. */
    private static EventFilter keepingBack(String name) {
        return new EventFilter() {
            @Override
            public List<EventRecord> filterEvents(List<EventRecord> events) {
                return events;
            }

            @Override
            public boolean accepts(String event, JSONObject payload) {
                return event.equals(name);
            }
        };
    }

    private void waitFor(int count) throws InterruptedException {
        // Polls for up to 2 seconds and returns without asserting; the callers check the list
        // themselves.
        for (int i = 0; i < 100 && tracked.size() < count; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void anAdEventIsReportedWhenTheAppGoesToTheBackground() throws Exception {
        CachedEventSink sink = CachedEventSink.getInstance(AppBootstrap.getAppContext());
        sink.attach(keepingBack("none"));
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        sink.report("ad_show", new JSONObject().put("slot", "12"));
        // A fixed 200 ms wait gives any event sent too early the time to arrive before the check
        // that none did.
        Thread.sleep(200);
        assertTrue(tracked.isEmpty());

        // Stopping the only started activity sends the held event.
        screen.stop();
        waitFor(1);
        assertEquals(Collections.singletonList("ad_show 12"), tracked);
    }

    @Test
    public void anEventTheFilterKeepsBackIsNeverReported() throws Exception {
        CachedEventSink sink = CachedEventSink.getInstance(AppBootstrap.getAppContext());
        sink.attach(keepingBack("ad_click"));
        sink.report("ad_click", new JSONObject().put("slot", "7"));
        sink.report("ad_show", new JSONObject().put("slot", "8"));
        // One activity is started and stopped at once, which puts the app in the background so the
        // held events go out.
        Robolectric.buildActivity(Activity.class).create().start().stop();
        waitFor(1);
        // The extra wait after the first event lets a wrongly sent "ad_click" arrive too, so the
        // exact list check would catch it.
        Thread.sleep(200);
        assertEquals(Collections.singletonList("ad_show 8"), tracked);
    }

    @Test
    public void nothingIsSentWhileAnotherActivityIsStillStarted() throws Exception {
        CachedEventSink sink = CachedEventSink.getInstance(AppBootstrap.getAppContext());
        sink.attach(keepingBack("none"));
        Robolectric.buildActivity(Activity.class).create().start();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        sink.report("ad_show", new JSONObject().put("slot", "9"));
        // The first activity stays started, so stopping the second one sends nothing.
        second.stop();
        Thread.sleep(200);
        assertTrue(tracked.isEmpty());
        // Flushes the event still held in the instance returned by getInstance, after the check
        // has passed.
        sink.flush();
    }
}
