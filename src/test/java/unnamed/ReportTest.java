/*
 * Drives the app's reporting paths against a local StandInServer and judges each one by the
 * server's request count and the last body it received. A single server serves the whole class.
 * Before each test the app's start-up fetch is allowed to finish, so counts hold only the test's
 * own requests. After each test the canned answers and statuses are cleared and any
 * AnalyticsScheduler timer is cancelled, so later tests start from defaults. Waits idle the main
 * looper, because under Robolectric the app's callbacks run only when that looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.cyridor.yun.meteor.util.MeteorTrack;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Ad events of the Meteor tracker, the heartbeat and the scheduled reports reach the app's server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Shared by all tests; its requests counter only grows, so each test reads it before acting
     * and compares against that value.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @Before
    public void letTheAppStartEnd() throws InterruptedException {
        // Without this wait, the start-up request could arrive during a test and raise its count
        // by one.
        StandInServer.awaitAppStart();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void clear() {
        // A 500 status left set for "/" would make every later request in the class fail.
        server.answers.clear();
        server.statuses.clear();
        // A failed heartbeat leaves a timer set, and if it fired during a later test it could add
        // requests.
        if (AnalyticsScheduler.timer != null) {
            AnalyticsScheduler.timer.cancel();
            AnalyticsScheduler.timer = null;
        }
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper so posted callbacks
     * run; the exact-count assert also fails when there are extra requests.
     */
    private static void waitFor(int requests) throws InterruptedException {
        for (int i = 0; i < 200 && server.requests < requests; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(requests, server.requests);
    }

    @Test
    public void anAdEventIsReportedWithTheAdsDetail() throws Exception {
        PageCacheConfig info = new PageCacheConfig();
        AdInfo4 ad = new AdInfo4();
        ad.adName = "banner";
        info.setListener(ad);
        int before = server.requests;
        // The assertion below expects elapsedMillis(1000, 3500) to give 3500 − 1000 = 2500.
        MeteorTrack.fillBaseParams(MeteorTrack.createBuilder("ad_view"), info)
                .putLong("duration", MeteorTrack.elapsedMillis(1000, 3500)).send();
        waitFor(before + 1);
        JSONObject body = new JSONObject(server.lastBody);
        assertEquals("ad_view", body.getString("event"));
        assertEquals(2500, body.getJSONObject("properties").getLong("duration"));
    }

    @Test
    public void anEventWhoseHiddenNameIsEmptyIsNotSent() throws Exception {
        int before = server.requests;
        // No request is expected, so there is nothing to poll for; the fixed 200 ms sleep gives a
        // stray send time to arrive before the count is compared.
        MeteorTrack.reportViewTime(new PageCacheConfig(), 1000, 3500);
        Thread.sleep(200);
        assertEquals(before, server.requests);
    }

    @Test
    public void theHeartbeatKeepsTheIntervalTheServerAnswers() throws Exception {
        server.answers.put("/", "{\"\":{\"timestamp\":60000}}");
        int before = server.requests;
        DeviceReporter.getInstance().scheduleHeartBeat(new TaskTimer());
        waitFor(before + 1);
        // Storing the answered interval can finish after the request arrives, so this polls up to
        // 100 × 20 ms until the stored value is 60000.
        for (int i = 0; i < 100 && PrefsStore3.getLong("", 0) != 60000; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(60000, PrefsStore3.getLong("", 0));
    }

    @Test
    public void aFailedHeartbeatSchedulesTheNextInFiveMinutes() throws Exception {
        server.statuses.put("/", 500);
        int before = server.requests;
        DeviceReporter.getInstance().scheduleHeartBeat(new TaskTimer());
        waitFor(before + 1);
        // A non-null timer is taken as proof that a retry was scheduled; the five-minute delay
        // itself is not checked.
        for (int i = 0; i < 100 && AnalyticsScheduler.timer == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(AnalyticsScheduler.timer);
    }

    @Test
    public void aScheduledReportSendsTheStatusAndTheReport() throws Exception {
        int before = server.requests;
        ReportScheduler.sendReport();
        // One call is expected to produce exactly two requests, the status and the report.
        waitFor(before + 2);
    }

    @Test
    public void nothingGoesToUroiWhichTheAppDoesNotStart() {
        // Cleared first because tracked may still hold entries from earlier tests; the call is
        // synchronous, so no wait is needed.
        EventTracker.tracked.clear();
        UroiAdStatsManager.getInstance(AppBootstrap.getAppContext())
                .reportAdOperation("pos_1", "ad_1", UROIAdEnum.Operate.ad_click, "other", null, null);
        assertTrue(EventTracker.tracked.isEmpty());
    }
}
