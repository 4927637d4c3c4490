/*
 * Tests the new-user and cash red-packet insert ads and the fetches of their switches against a
 * server started once for the class. Whether an ad was created is read by reflection from the
 * private insertAd field, null meaning a gate kept it away; the foreground state, PlaqueManager2's
 * switches and the values stored under KEY make up those gates. setUp waits for the app start,
 * clears the server's canned answers and re-enables the cash red-packet ad, and tearDown puts the
 * app back in the background. The fetch tests write a last-fetch time under KEY and count requests
 * to show a fetch is skipped inside its interval and made after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvevan.major.business.ad.CashRedPacketInsertAd;
import com.calvevan.major.business.ad.NewUserInsertAd;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The new-user and cash red-packet insert ads under their switches, and the switches' fetch limits. */
@RunWith(RobolectricTestRunner.class)
public class InsertAdGatesTest {

    /** The switches, their fetch time and the ads' marks all sit under the one hidden key. */
    private static final String KEY = StringDecoder.decode("");

    /**
     * Shared for the class; answers maps paths to canned bodies and requests counts the calls.
     */
    private static StandInServer server;
    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws InterruptedException {
        StandInServer.awaitAppStart();
        // Answers left by an earlier test would otherwise be served to this one.
        server.answers.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Called before each test because the cash red-packet ad shows only once, and a test that
        // showed it would otherwise keep it away in the next.
        CashRedPacketInsertAd.Companion.enableAd();
    }

    @After
    public void tearDown() {
        // Keeps the foreground state a test set from reaching the next test.
        ForegroundChecker.setForeground(false);
    }

    /**
     * A null value means loadAndShowAd stopped at a gate before creating an ad.
     */
    private static Object adOf(Object insertAd) throws Exception {
        Field field = insertAd.getClass().getDeclaredField("insertAd");
        field.setAccessible(true);
        return field.get(insertAd);
    }

    @Test
    public void cashRedPacketAdShowsOnceUnderItsSwitchInTheForeground() throws Exception {
        PlaqueManager2.enableFeatureTwo();
        ForegroundChecker.setForeground(false);
        CashRedPacketInsertAd background = new CashRedPacketInsertAd();
        background.loadAndShowAd(activity);
        // In the background no ad is created even with the switch on.
        assertNull(adOf(background));

        ForegroundChecker.setForeground(true);
        CashRedPacketInsertAd ad = new CashRedPacketInsertAd();
        ad.loadAndShowAd(activity);
        assertNotNull(adOf(ad));

        CashRedPacketInsertAd again = new CashRedPacketInsertAd();
        again.loadAndShowAd(activity);
        // A second instance gets no ad, so the once-only mark is not held per instance.
        assertNull(adOf(again));
    }

    @Test
    public void cashRedPacketAdStaysAwayWithItsSwitchesOff() throws Exception {
        ForegroundChecker.setForeground(true);
        CashRedPacketInsertAd ad = new CashRedPacketInsertAd();
        ad.loadAndShowAd(activity);
        // With the app in the foreground and this test turning no switch on, no ad is created.
        assertNull(adOf(ad));
    }

    @Test
    public void newUserAdSkipsTheFirstStartAndAPendingSkip() throws Exception {
        ForegroundChecker.setForeground(true);
        PlaqueManager2.enableFeatureTwo();
        NewUserInsertAd ad = new NewUserInsertAd();
        // A first start (false) is skipped and leaves false under KEY.
        ad.loadAndShowAd(activity, false);
        assertNull(adOf(ad));
        assertFalse(PrefsStore3.getBoolean(KEY, true));

        NewUserInsertAd.Companion.setSkipNextShow(true);
        // A pending skip swallows this show even though it is not a first start.
        ad.loadAndShowAd(activity, true);
        assertNull(adOf(ad));
        // the one hidden key holds the first-start mark, so the switch reads off: no ad in this build
        ad.loadAndShowAd(activity, true);
        assertNull(adOf(ad));
    }

    @Test
    public void plaqueListIsFetchedAtMostOnceInFifteenMinutes() throws Exception {
        server.answers.put("/", "{\"\":[{\"functionType\":3901}]}");
        // A last fetch 60 s ago is inside the 15 minute interval, so the callback runs at once and
        // the request count stays at before.
        PreferenceStore.putLong(KEY, System.currentTimeMillis() - 60_000L);
        int before = server.requests;
        AtomicBoolean done = new AtomicBoolean();
        PlaqueManager.INSTANCE.fetchPlaqueConfig(() -> done.set(true));
        assertTrue(done.get());
        assertEquals(before, server.requests);

        // 16 minutes back is past the interval, so exactly one request goes out and the callback
        // runs once it is answered.
        PreferenceStore.putLong(KEY, System.currentTimeMillis() - 16 * 60_000L);
        done.set(false);
        PlaqueManager.INSTANCE.fetchPlaqueConfig(() -> done.set(true));
        ServerApiTest.await(() -> done.get() ? Boolean.TRUE : null);
        assertTrue(done.get());
        assertEquals(before + 1, server.requests);
        // The answered function type 3901 is what makes the gate read as shown after this fetch.
        assertTrue(PlaqueManager.INSTANCE.isGateShown());
    }

    @Test
    public void switchesAreSyncedOncePerDay() throws Exception {
        server.answers.put("/", "{\"\":[{\"functionType\":1300}]}");
        // A sync time of now is within the day, so the callback runs at once without a request.
        PrefsStore3.putLong(KEY, System.currentTimeMillis());
        int before = server.requests;
        AtomicBoolean done = new AtomicBoolean();
        PlaqueManager2.syncPlaques(() -> {
            // The Kotlin callback needs Unit.INSTANCE as its return value.
            done.set(true);
            return Unit.INSTANCE;
        });
        assertTrue(done.get());
        assertEquals(before, server.requests);

        // Exactly 24 hours back counts as due, giving one request.
        PrefsStore3.putLong(KEY, System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        done.set(false);
        PlaqueManager2.syncPlaques(() -> {
            done.set(true);
            return Unit.INSTANCE;
        });
        ServerApiTest.await(() -> done.get() ? Boolean.TRUE : null);
        assertEquals(before + 1, server.requests);
    }

    @Test
    public void convertedUserIsNotAskedAgain() {
        // With the converted flag set, the check answers true at once and sends no request.
        ConversionChecker.INSTANCE.setConverted(true);
        int before = server.requests;
        AtomicBoolean converted = new AtomicBoolean();
        ConversionChecker.checkConversion(value -> {
            converted.set(value);
            return Unit.INSTANCE;
        });
        assertTrue(converted.get());
        assertEquals(before, server.requests);
    }
}
