/*
 * Tests that UsageTracker counts opens and reports usage through the Sensors Data SDK only for the
 * screen whose class name it was built with. Before each test the SDK is started and its track
 * callback copies the properties of every app_usage event into a list. Each test drives the
 * tracker with start, scheduleReport and visible calls in lifecycle order, advances the main
 * looper by a minute, and then waits for an event or checks that none came.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The usage tracker counts the day's opens of its screen and reports the usage a minute after the screen is left. */
@RunWith(RobolectricTestRunner.class)
public class UsageTrackerTest {

    /**
     * Synchronized because the SDK may run the track callback on its own thread while the test
     * thread polls the list.
     */
    private final List<JSONObject> usage = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startSdk() {
        // Starting the SDK first gives sharedInstance a configured instance whose callback can be
        // set.
        SensorsDataAPI.startWithConfigOptions(AppBootstrap.getAppContext(), new SAConfigOptions("http://127.0.0.1:9/sa"));
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            if (name.equals("app_usage")) {
                usage.add(properties);
            }
            return false;
        });
    }

    /**
     * Polls at most 100 times at 20 ms, about two seconds, and stops early once an event arrives;
     * on timeout it returns quietly and leaves the failure to the assertions.
     */
    private void waitForUsage() throws InterruptedException {
        for (int i = 0; i < 100 && usage.isEmpty(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void theUsageOfTheTrackedScreenIsReported() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).create().start().get();
        UsageTracker tracker = new UsageTracker(Activity.class.getCanonicalName());
        tracker.onActivityStart(screen);
        tracker.scheduleReport(screen, 0);
        tracker.onActivityVisible(screen, 0);

        // Running the main looper on by 60 seconds reaches the report that the tracker delays by a
        // minute.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        waitForUsage();
        assertEquals(1, usage.size());
        // One start of the tracked screen gives a daily count of 1.
        assertEquals(1, usage.get(0).getInt("daily_count"));
        assertTrue(usage.get(0).getLong("usage_millis") >= 0);
    }

    @Test
    public void anotherScreenIsNeitherCountedNorReported() throws Exception {
        Activity other = Robolectric.buildActivity(Activity.class).create().start().get();
        // No activity has this class name, so the Activity fails the tracker's match.
        UsageTracker tracker = new UsageTracker("com.example.SomeOtherActivity");
        tracker.onActivityStart(other);
        tracker.scheduleReport(other, 0);
        tracker.onActivityVisible(other, 0);

        // Neither counted nor given a scheduler, so no report can be posted.
        assertEquals(0, tracker.dailyCount);
        assertFalse(tracker.hasScheduler());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // A fixed 200 ms wait gives any event from another thread time to arrive before asserting
        // that none did.
        Thread.sleep(200);
        assertTrue(usage.isEmpty());
    }
}
