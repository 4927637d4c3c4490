/*
 * Checks under Robolectric how the app's registered IpChangeReceiver reacts to a connectivity
 * broadcast. Each test finds the receiver among the application's receivers, sets its last check
 * time, sends the broadcast and then looks at which paths the StandInServer recorded. The server
 * runs once for the class and its recorded paths are cleared before each test. The address stored
 * under ext_ip_address in the SceneAdExt_SP store decides whether a CONFIG_PATH request follows.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;

import network.ipwatch.IpChangeReceiver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdPopup;
import unnamed.PrefsStore2;
import unnamed.StandInServer;

/** The IP-change receiver that the app registers asks for the ad config again when the device's address changes. */
@RunWith(RobolectricTestRunner.class)
public class IpChangeReceiverTest {

    /**
     * Shared by every test in the class; startServer creates it and stopServer stops it.
     */
    static StandInServer server;
    Application app;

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
        // Waits on StandInServer for the app's start-up before any test reads the application.
        StandInServer.awaitAppStart();
        app = RuntimeEnvironment.getApplication();
        // Clearing here means a later CONFIG_PATH hit comes from this test or from start-up
        // requests arriving afterwards, not from earlier tests.
        server.paths.clear();
    }

    private IpChangeReceiver registered() {
        // Returns the first IpChangeReceiver in the shadow application's registered receivers;
        // with none, the test ends with an AssertionError.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            if (receiver instanceof IpChangeReceiver) {
                return (IpChangeReceiver) receiver;
            }
        }
        throw new AssertionError("no IpChangeReceiver registered");
    }

    /**
     * Sends the connectivity change and waits for the address lookup and the ad config request, if any (the app's own
     * start-up requests to the same server may land meanwhile).
     */
    private void connectivityChanged() throws InterruptedException {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Polls at most 100 rounds of 20 ms, about 2 s, idling the main looper each round so
        // main-thread callbacks run; it stops early on CONFIG_PATH, so tests expecting no request
        // always wait the full time.
        for (int i = 0; i < 100 && !server.paths.contains(AdPopup.CONFIG_PATH); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void newAddressFetchesTheAdConfigAgain() throws Exception {
        // A last check time of 0 lies far outside the half-minute window, so only the address
        // comparison decides.
        registered().setLastCheckTime(0);
        connectivityChanged();
        assertTrue(server.paths.contains(AdPopup.CONFIG_PATH));
        // The current IPv4 address is expected to be stored after the refetch.
        assertEquals(NetworkUtils.getIPAddress(true), new PrefsStore2(app, "SceneAdExt_SP").getString("ext_ip_address"));
    }

    @Test
    public void sameAddressFetchesNothing() throws Exception {
        String ip = NetworkUtils.getIPAddress(true);
        assumeFalse("this machine has no address", ip.isEmpty());
        // Storing the current address beforehand makes the broadcast carry no change.
        new PrefsStore2(app, "SceneAdExt_SP").putString("ext_ip_address", ip);
        registered().setLastCheckTime(0);
        connectivityChanged();
        assertFalse(server.paths.contains(AdPopup.CONFIG_PATH));
    }

    @Test
    public void changeWithinHalfAMinuteOfTheLastCheckIsIgnored() throws Exception {
        // A check 10 s ago falls inside the half-minute window, so no request is expected whatever
        // the address is.
        registered().setLastCheckTime(System.currentTimeMillis() - 10_000);
        connectivityChanged();
        assertFalse(server.paths.contains(AdPopup.CONFIG_PATH));
    }
}
