/*
 * Exercises DeviceIdReporter and OaidLoader under Robolectric against a server started once for
 * the class. A reporter's obtain call either runs its waiting task from a stored token, or asks
 * for an id and posts one track report. The loader answers its callback with a status code or an
 * id. Tests share the server's request count and the reporter's static lastRequestTime, so each
 * test compares against the count it took before acting, and restore resets lastRequestTime to -1
 * and puts back any config a test replaced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The device id: the OAID where the device offers one, and the report of how the request went. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    /**
     * Shared by every test in the class; its requests count and lastBody are what the tests read
     * back.
     */
    private static StandInServer server;
    /**
     * JUnit builds a new instance for each test, so this stays null unless that test saved the
     * config before swapping it, and restore only reinstates a config when one was saved.
     */
    private AppConfig2 startConfig;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @Before
    public void letTheAppStartEnd() throws InterruptedException {
        // Runs before each test so the app's start-up is over before a test takes its request
        // count.
        StandInServer.awaitAppStart();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void restore() {
        // -1 clears the mark a test set or left behind, so the next test's obtain is not taken for
        // a request already running.
        DeviceIdReporter.lastRequestTime = -1L;
        if (startConfig != null) {
            AppBootstrap.config = startConfig;
        }
    }

    /** An OaidLoader callback that records what it was told. */
    static class Answers implements OaidLoader.ResultCallback {
        /**
         * Status codes go in as Integer and results as String, in call order, so a test can
         * compare the whole list, for example List.of(500).
         */
        final List<Object> told = new ArrayList<>();

        @Override
        public void onStatus(int code) {
            told.add(code);
        }

        @Override
        public void onResult(String result) {
            told.add(result);
        }
    }

    /**
     * Pumps the main looper up to 200 times with 20 ms pauses (about 4 s) until the count moves
     * past before, then demands exactly one new request and parses the last body as JSON.
     */
    private static JSONObject nextBody(int before) throws Exception {
        for (int i = 0; i < 200 && server.requests == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(before + 1, server.requests);
        return new JSONObject(server.lastBody);
    }

    @Test
    public void aDeviceWithoutAnOaidIsReportedToTheServerOnce() throws Exception {
        Context context = AppBootstrap.getAppContext();
        DeviceIdReporter reporter = new DeviceIdReporter(context);
        int before = server.requests;
        boolean[] ran = {false};
        // The one-element array lets the lambda set a flag that the test reads afterwards.
        reporter.obtain(context, () -> ran[0] = true);
        JSONObject body = nextBody(before);
        assertEquals("track", body.getString("type"));
        assertTrue(reporter.reported);
        assertEquals(4, LaunchAttributionManager.getInstance().stage);
        assertTrue("no id, so the waiting task does not run", !ran[0]);

        // the outcome is reported once: a later request is not reported again
        DeviceIdReporter.lastRequestTime = -1L;
        // A fresh reporter with the mark cleared would ask again, so the count still being before
        // + 1 after 200 ms and a looper pass shows that the outcome outlives the first instance.
        new DeviceIdReporter(context).obtain(context, null);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, server.requests);
    }

    @Test
    public void theShuzilmPathGivesUpAfterThreeSecondsWithoutAnId() {
        startConfig = AppBootstrap.config;
        // Swaps in a config whose book title matches the key passed to start; the old config is
        // saved on the line above so restore can reinstate it.
        AppBootstrap.config = AppConfig2.createSettingsBundle().setBookTitle("sdk-key").build();
        Answers answers = new Answers();
        new OaidLoader(answers).start(AppBootstrap.getAppContext(), "sdk-key");
        // Looper time is advanced by hand: 2900 ms is still short of 3 s, so nothing is told, and
        // the further 200 ms (3100 in all) crosses it and yields the single status 500.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertTrue(answers.told.isEmpty());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of(500), answers.told);
    }

    @Test
    public void aSecondRequestWhileOneRunsIsNotSent() {
        Context context = AppBootstrap.getAppContext();
        // A mark of 1 makes obtain see a request in progress, so it returns without reporting.
        DeviceIdReporter.lastRequestTime = 1L;
        DeviceIdReporter reporter = new DeviceIdReporter(context);
        reporter.obtain(context, null);
        assertTrue(!reporter.reported);
    }

    @Test
    public void aStoredIdIsUsedWithoutAskingTheDevice() {
        Context context = AppBootstrap.getAppContext();
        DeviceIdReporter reporter = new DeviceIdReporter(context);
        // A token set on the reporter counts as stored: obtain runs the task at once, and a new
        // reporter reads the same token back, so it outlives the instance.
        reporter.token = "oaid-1";
        boolean[] ran = {false};
        reporter.obtain(context, () -> ran[0] = true);
        assertTrue(ran[0]);
        assertEquals("oaid-1", new DeviceIdReporter(context).token);
    }

    @Test
    public void theHmsIdWinsWhenItIsUsableAndTheLoaderWaitsForBoth() {
        Answers answers = new Answers();
        OaidLoader loader = new OaidLoader(answers);
        // The static setters drive the loader's state directly; with HMS enabled, completeLoad
        // answers nothing until the HMS id is also present, and then tells the HMS id rather than
        // the plain one.
        OaidLoader.setHmsEnabled(loader, true);
        OaidLoader.setOaid(loader, "plain-id");
        OaidLoader.completeLoad(loader);
        assertTrue("waits for the HMS id", answers.told.isEmpty());
        OaidLoader.setHmsOaid(loader, "hms-id");
        OaidLoader.completeLoad(loader);
        assertEquals(List.of("hms-id"), answers.told);
    }
}
