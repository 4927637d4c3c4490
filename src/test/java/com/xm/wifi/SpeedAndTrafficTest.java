/*
 * Exercises the app's networking code without its pages. SpeedTester, driven by
 * FakeSpeedTestModel, runs against the StandInServer. NetStatsManager turns stored rows into daily
 * and monthly traffic totals, checks them against a limit and posts a notification.
 * WifiConnectionReceiver compares BSSIDs. The speed test signals completion through a
 * CountDownLatch set as the model's timer, and the main looper is then idled to deliver LiveData
 * values. Database work runs on a separate executor thread, joined with get(), so an assertion
 * error thrown there still fails the test.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.calvevan.major.business.fake.FakeSpeedTestModel;
import com.xm.netstat.NetStatsManager;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.WifiConnectionReceiver;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.ConnectionCallback;
import unnamed.NetSpeed;
import unnamed.NetStat;
import unnamed.NetStatDatabaseHolder;
import unnamed.SpeedTester;
import unnamed.StandInServer;
import unnamed.TrafficLimitStore;
import unnamed.TrafficSummary;

/** The speed test against the stand-in server, the traffic statistics with their limit, the WiFi connection receiver. */
@RunWith(RobolectricTestRunner.class)
public class SpeedAndTrafficTest {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void speedTestMeasuresAndShowsDownloadAndUpload() throws Exception {
        FakeSpeedTestModel model = new FakeSpeedTestModel();
        CountDownLatch done = new CountDownLatch(1);
        // The model's timer callback counts the latch down, marking when the results may be read.
        model.setTimer(done::countDown);
        // The model is both listener and speed listener, so progress and results land in its
        // LiveData fields.
        model.tester = new SpeedTester.Builder().setListener(model).setSpeedListener(model)
                .setInterval(100).setTimeout(2000L).build();
        model.tester.start();
        // Waits at most 20 s; a false return fails the assertion instead of hanging.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Posted LiveData values reach the model only after the main looper runs.
        ShadowLooper.idleMainLooper();
        NetSpeed speed = model.resultData.getValue();
        assertNotNull(speed);
        // The unit text serves as the failure message, so a failure shows which unit the speed was
        // given in.
        assertTrue(speed.getDownloadUnit(), Double.parseDouble(speed.getDownloadSpeed()) > 0);
        assertTrue(speed.getUploadUnit(), Double.parseDouble(speed.getUploadSpeed()) > 0);
        assertTrue(server.uploaded > 0);
        assertNotNull(model.speedText.getValue());
    }

    @Test
    public void speedIsBytesPerSecondAndAFailedTestReportsFailure() {
        // 1024 bytes in 500 ms gives 1024 × 1000 / 500 = 2048 bytes per second; a zero duration
        // gives 0 rather than a division by zero.
        assertEquals(2048, SpeedTester.speed(1024, 500));
        assertEquals(0, SpeedTester.speed(1024, 0));
        FakeSpeedTestModel model = new FakeSpeedTestModel();
        // Negative values for both directions count as a failed test and mark the model finished.
        model.updateSpeed(-1L, -1L);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, model.finished.getValue());
    }

    @Test
    public void trafficIsSummedPerDayAndMonthAndTheLimitNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        Executors.newSingleThreadExecutor().submit(() -> {
            // Today gets 300 bytes of type 1 and 500 of type 2, and last month 700 of type 2; the
            // totals below show type 1 counted as WiFi, type 2 as mobile, and last month's 700
            // left out of this month.
            NetStatDatabaseHolder.INSTANCE.getDatabase(app).netStatDao().insert(new NetStat(0, now.getTimeInMillis(), 300, 1));
            NetStatDatabaseHolder.INSTANCE.getDatabase(app).netStatDao().insert(new NetStat(0, now.getTimeInMillis(), 500, 2));
            NetStatDatabaseHolder.INSTANCE.getDatabase(app).netStatDao().insert(new NetStat(0, lastMonth.getTimeInMillis(), 700, 2));
            TrafficSummary summary = NetStatsManager.getSummary(app, now);
            assertEquals(300, summary.getDayWifiBytes());
            assertEquals(500, summary.getDayMobileBytes());
            assertEquals(500, summary.getMonthMobileBytes());
            // Zero in both places is not over the limit; 600 against 500 mobile bytes is not,
            // while 400 and 499 are, so only the mobile totals (500) are compared, not the 800 of
            // both types.
            assertFalse(NetStatsManager.isOverLimit(summary, 0, 0));
            assertFalse(NetStatsManager.isOverLimit(summary, 600, 0));
            assertTrue(NetStatsManager.isOverLimit(summary, 400, 0));
            assertTrue(NetStatsManager.isOverLimit(summary, 0, 499));
            // A stored day limit of 100 is below today's 500 mobile bytes, so checkLimit reports
            // over limit and posts a notification.
            TrafficLimitStore.INSTANCE.setDayTrafficLimit(app, 100);
            assertTrue(NetStatsManager.checkLimit(app));
            return null;
        }).get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getActiveNotifications().length);
    }

    /** Before Android 10 the receiver checks the joined network's BSSID (the SDK level is set back for it). */
    @Test
    public void connectionReceiverReportsTheJoinedNetwork() {
        // SDK_INT selects the receiver's pre-Android-10 branch, so it is set to 28 here and back
        // to 35 at the end.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connection info reports this BSSID as the joined network.
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(wifi).setConnectionInfo(info);
        // A one-element array lets the anonymous callback record what it was told; null means no
        // callback yet.
        String[] reported = new String[1];
        ConnectionCallback callback = new ConnectionCallback() {
            @Override
            public void onSuccess() {
                reported[0] = "success";
            }

            @Override
            public void onError(ConnectionErrorCode errorCode) {
                reported[0] = errorCode.name();
            }
        };
        ScanResult result = new ScanResult();
        result.BSSID = "11:22:33:44:55:66";
        // The receiver compares the scan result's BSSID with the connection info.
        WifiConnectionReceiver receiver = new WifiConnectionReceiver(callback, wifi).withScanResult(result, "", null);
        receiver.onReceive(app, new Intent(""));
        // A different BSSID produces no callback at all, neither success nor error.
        assertEquals(null, reported[0]);
        result.BSSID = "aa:bb:cc:dd:ee:ff";
        // With matching BSSIDs, the same receiver reports success.
        receiver.onReceive(app, new Intent(""));
        assertEquals("success", reported[0]);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
}
