/*
 * Drives XYWebActivity under Robolectric the way its web page would: each test opens a fresh
 * activity on a local page address, calls bridge methods on its DWebView and reads each answer
 * from the last JavaScript the view evaluated. One server, started before all tests and stopped
 * after them, answers the speed test, and its recorded paths and upload count are read afterwards.
 * Other tests check the view's mixed-content setting, the web view surviving recreation, route
 * opening, ad preloading, event-bus dispatch and the file chooser. Robolectric shadows expose
 * started intents, evaluated scripts and queued main-looper work.
 */
package com.cyridor.yun.major.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.xm.wifi.toolmodel.activity.SpeedUpActivity;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.SpeedTester;
import unnamed.StandInServer;
import unnamed.TrafficLimitStore;
import wendu.dsbridge.DWebView;

/** The app's web page: what its page asks through the JavaScript bridge, and its file input. */
@RunWith(RobolectricTestRunner.class)
public class XYWebActivityTest {

    /**
     * Shared by every test in the class; only the speed test reads its paths and uploaded fields.
     */
    private static StandInServer server;
    /**
     * Kept so close can destroy the page and the recreation test can call recreate on it.
     */
    private ActivityController<XYWebActivity> controller;
    private XYWebActivity activity;
    private DWebView webView;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so every test's page talks to the same server.
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void open() {
        // blankj's utils keep the first test's Application: its top activity is this test's page
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XYWebActivity.class)
                .putExtra(XYWebActivity.EXTRA_URL, "http://127.0.0.1/page.html");
        // setup() runs create, start, resume and visible, so the web view exists before getWebView
        // is called below.
        controller = Robolectric.buildActivity(XYWebActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.getWebView();
    }

    @After
    public void close() {
        // Each test destroys its own page, so no activity is left running into the next test.
        controller.destroy();
    }

    /** The page's call as its script makes it; answers what the page's callback "cb" last got. */
    private JSONObject ask(String method, String data) throws Exception {
        // The script seen before the call is kept so that an unchanged last script is not taken
        // for the answer.
        String before = shadowOf(webView).getLastEvaluatedJavascript();
        // The arguments are wrapped the way dsbridge expects; _dscbstub names the callback "cb",
        // so the answer arrives later as an evaluated script rather than as a return value.
        webView.call(method, "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}");
        // Polls up to 200 times, idling the main looper and sleeping 10 ms each round, which is
        // about two seconds before giving up.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            if (js != null && !js.equals(before)) {
                // The answer script is taken to have the form cb(<json>): dropping its first three
                // characters and its last one leaves the JSON, e.g. cb({"data":"x"}) gives
                // {"data":"x"}.
                return new JSONObject(js.substring(3, js.length() - 1));
            }
            Thread.sleep(10);
        }
        // Reached only when no new script was evaluated in any round.
        throw new AssertionError("no answer to " + method);
    }

    @Test
    public void pageGetsDeviceWifiAndTrafficFacts() throws Exception {
        // hidden keys are one empty key: the last fact put is the one that stands
        JSONObject device = new JSONObject(ask("getDeviceInfo", "{}").getString("data"));
        // Several facts go under the same empty key, so the value read back is the last one put,
        // here the SDK level.
        assertEquals(Build.VERSION.SDK_INT, device.getInt(""));

        JSONObject wifi = new JSONObject(ask("isWifiConnected", "{}").getString("data"));
        // The test environment reports no Wi-Fi connection, so the page is told false.
        assertFalse(wifi.getBoolean(""));

        // The limit must be stored before the ask, since getMobileTrafficLimit reads it back from
        // the same store; 5000 goes in and 5000 is expected out.
        TrafficLimitStore.INSTANCE.setMonthTrafficLimit(activity, 5000L);
        JSONObject limits = new JSONObject(ask("getMobileTrafficLimit", "{}").getString("data"));
        assertEquals(5000L, limits.getLong(""));

        JSONObject speed = new JSONObject(ask("getCurrentNetSpeed", "{}").getString("data"));
        // Only the key's presence is checked, because the speed value depends on traffic at that
        // moment.
        assertTrue(speed.has(""));
    }

    @Test
    public void pageRunsTheSpeedTestAgainstTheServer() throws Exception {
        // the command names are hidden (empty): the page's empty command starts the test; the speeds and the
        // finished flag are put under one hidden key, so the page's answer holds only the flag
        assertFalse(new JSONObject(ask("networkSpeedTest", "{\"\":\"\"}").getString("data")).getBoolean(""));
        // dsbridge keeps its registered JavaScript objects in a private map; the object under the
        // empty namespace is the one that started the test and holds its progress.
        Object bridge = ReflectionHelpers.<Map<String, Object>>getField(webView, "javascriptObjects").get("");
        // The test runs off the main thread against the server, so this waits up to 200 rounds of
        // 100 ms, about 20 seconds, for state 2.
        for (int i = 0; i < 200 && ReflectionHelpers.<Integer>getField(bridge, "state") != 2; i++) {
            Thread.sleep(100);
        }
        // the bridge's finish callback marks the test done (2)
        assertEquals(2, (int) ReflectionHelpers.<Integer>getField(bridge, "state"));
        // The ping path being recorded shows the tester reached the server before measuring.
        assertTrue(server.paths.contains(SpeedTester.PING_PATH));
        assertTrue(server.uploaded > 0);
        // The pattern needs a nonzero first digit and a B/s unit, so "1.5MB/s" and "12KB/s" pass
        // while "0B/s" or an empty string fail.
        assertTrue(ReflectionHelpers.<String>getField(bridge, "downloadSpeed").matches("[1-9][0-9.]*[KMG]?B/s"));
        assertTrue(ReflectionHelpers.<String>getField(bridge, "uploadSpeed").matches("[1-9][0-9.]*[KMG]?B/s"));
    }

    @Test
    public void pageLoadsNoPlainHttpContentIntoASecurePage() {
        // MIXED_CONTENT_NEVER_ALLOW makes an https page refuse any http subresource.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void pageKeepsItsWebViewWhenRecreated() {
        // recreate destroys the activity and builds a new one from its saved state, so the page
        // and its web view must be read again.
        controller.recreate();
        activity = controller.get();
        // Exactly one fragment after recreation shows that the restored fragment was reused and no
        // second one was added.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertNotNull(activity.getWebView());
    }

    @Test
    public void pageOpensAnInAppPageByRoute() {
        // Without a _dscbstub the bridge call is synchronous; the started activity is queued and
        // is read below after the looper idles.
        webView.call("app.openRoute", "{\"data\":{\"\":\"/wifi/SpeedUpActivity\"}}");
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pagePreloadsAnAdThroughTheAdManager() throws Exception {
        // The ad position travels under the empty key, the same way the other commands carry their
        // values.
        JSONObject answer = ask("app.preloadAd", "{\"\":\"web_pos\"}");
        // no ad source in this build: the ad manager's no-ad path ends the preload as failed (status 2)
        assertEquals(2, new JSONObject(answer.getString("data")).getInt(""));
        // complete marks this as the callback's final answer for the call.
        assertTrue(answer.getBoolean("complete"));
        // The bridge keeps one worker per position, keyed by the position string the page sent.
        PreLoadAdWorker worker = activity.preLoadAdBridge.workers.get("web_pos");
        assertEquals("web_pos", worker.getAd().getPosition());
        // The load status for the position stays false after the failed preload.
        assertFalse(activity.preLoadAdBridge.loadStatus.get("web_pos"));
    }

    @Test
    public void fileChooserGetsThePickedImagesPath() {
        // Receives the Uri array the chrome client hands back to the page's file callback.
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        // FileChooserParams is passed as null, so the client opens its chooser without any accept
        // types from the page.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, picked::set, null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser asks the system for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());

        // the path helper's scheme and column names are hidden (empty): an image whose address has that scheme
        Uri image = Uri.parse(":/media/7");
        // The shadow resolver answers a query for that Uri with a one-row cursor, which is how the
        // path helper turns the content address into a file path.
        shadowOf(activity.getContentResolver()).setCursor(image, new PathCursor("/sdcard/DCIM/photo.jpg"));
        // Delivers the picked image to the activity's result handler as if the picker had returned
        // it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        // The page gets a file Uri whose path is the one the cursor held.
        assertEquals("/sdcard/DCIM/photo.jpg", picked.get()[0].getPath());
    }

    /** Records every event posted on the app's event bus. */
    public static class Events {
        /**
         * EventBus's default thread mode calls the subscriber on the posting thread, so events are
         * in the list as soon as the synchronous bridge call returns.
         */
        final java.util.List<Object> seen = new java.util.ArrayList<>();

        /**
         * The Object parameter matches every event class, because EventBus delivers events to
         * subscribers of their supertypes.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(Object event) {
            seen.add(event);
        }
    }

    @Test
    public void commandWithoutActionIsIgnored() {
        Events events = new Events();
        // Registered only for this test and unregistered in finally, so a failing assert leaves
        // nothing on the default bus for later tests.
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
        try {
            // Two inputs: an action that is an empty string, and a data object with no action key
            // at all.
            webView.call("app.dispatch", "{\"data\":{\"\":\"\"}}");
            webView.call("app.dispatch", "{\"data\":{}}");
            assertTrue(events.seen.isEmpty());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void unknownCommandOpensNothingAndPostsNothing() throws Exception {
        Events events = new Events();
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
        try {
            // the command names are hidden (empty): a page's named command matches none of them
            webView.call("app.dispatch", "{\"data\":{\"\":\"openPage\"}}");
            // app.launch answers synchronously; a data value of false means nothing was launched.
            JSONObject launched = new JSONObject(webView.call("app.launch", "{\"data\":{\"\":\"openPage\"}}"));
            assertFalse(launched.getBoolean("data"));
            assertTrue(events.seen.isEmpty());
            // A null next activity shows that no page was started from the app context.
            assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
        }
    }

    /** One row with the image's file path in its one column. */
    static class PathCursor extends BaseCursor {
        /**
         * The single value this cursor returns, whatever column is asked for.
         */
        private final String path;

        PathCursor(String path) {
            this.path = path;
        }

        @Override
        public boolean moveToFirst() {
            // Reports a first row without any backing result set, so the reader goes on to read
            // it.
            return true;
        }

        @Override
        public int getColumnIndexOrThrow(String columnName) {
            // Every column name maps to column 0, the only column.
            return 0;
        }

        @Override
        public String getString(int columnIndex) {
            // Returns the path for any index, since the cursor has one value.
            return path;
        }

        /**
         * Nothing to release, so close does nothing.
         */
        @Override
        public void close() {
        }
    }
}
