/*
 * Exercises the own ad platform's feed views, its click handling and its ad source under
 * Robolectric. Feed ads are built from MeteorPagesTest.ad, given a temporary PNG as both picture
 * and app icon, rendered into a real activity's container, and their events are recorded by
 * MeteorPagesTest.Heard. AdLoader3.open is checked for its landing page, installed app and
 * download cases and for an ad with none of them. NativeAdImpl's load failures, clicks before
 * loading and meteorSource's single start complete the file.
 */
package com.cyridor.yun.meteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.cyridor.yun.meteor.core.NativeAdImpl;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdBaseObject;
import unnamed.AdConfig3;
import unnamed.AdCreative;
import unnamed.AdData2;
import unnamed.AdInfo4;
import unnamed.AdInfo5;
import unnamed.AdLoader3;
import unnamed.AdRequest2;
import unnamed.AppBootstrap;
import unnamed.AppConfig2;
import unnamed.MeteorAdManager;
import unnamed.TypedContinuation;

/** The own platform's feed and native ads, its clicks (a page, an installed app, a download) and its ad source. */
@RunWith(RobolectricTestRunner.class)
public class MeteorAdViewsTest {

    /**
     * The Robolectric application, used by tests that need no activity of their own.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes an 8x8 PNG to a temporary file so image loading decodes a real file; deleteOnExit
     * removes it when the JVM ends.
     */
    private static String picture() throws Exception {
        File file = File.createTempFile("meteor", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Uses the same file for the creative and the app icon, so both image loads find a readable
     * picture.
     */
    private static AdInfo5 pictureAd(String picture) {
        AdInfo5 info = MeteorPagesTest.ad(null);
        AdCreative creative = new AdCreative();
        creative.setUrl(picture);
        info.setCreative(creative);
        AdInfo4.AppInfo app = new AdInfo4.AppInfo();
        app.setIconUrl(picture);
        app.setName("App");
        info.setAppInfo(app);
        return info;
    }

    /**
     * Up to 300 rounds, each advancing the main looper's clock by 20 ms and sleeping 10 ms, about
     * six seconds of looper time; it returns silently if the call never comes, so the caller's
     * assert reports the call list.
     */
    private static void waitFor(List<String> calls, String call) throws InterruptedException {
        for (int i = 0; i < 300 && !calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void feedAdRendersIntoItsContainerAndReportsItsShowAndClick() throws Exception {
        MeteorPagesTest.Heard heard = new MeteorPagesTest.Heard();
        AdInfo5 info = pictureAd(picture());
        MeteorPagesTest.PageAd ad = new MeteorPagesTest.PageAd(null, info, heard);
        // The PageAd's callback becomes the feed's callback, which is how the feed's show, click
        // and close reach heard.
        FeedVideoAd feed = new FeedVideoAd(new AdData2(info, "ad-1", ad.callback));

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        View view = feed.createView(activity, container);
        // Adding the view to the container attaches it, and the idle below runs the work it posts.
        container.addView(view);
        shadowOf(Looper.getMainLooper()).idle();

        // The button shows the text set by MeteorPagesTest.ad.
        assertEquals("Open", ((TextView) view.findViewById(R.id.feed_app_download)).getText().toString());
        // One child in the advance container is the rendered picture.
        assertEquals(1, ((FrameLayout) view.findViewById(R.id.feed_advance_container)).getChildCount());
        waitFor(heard.calls, "show");
        assertTrue(heard.calls.toString(), heard.calls.contains("show"));

        // The click goes to the landing URL from MeteorPagesTest.ad, opened with ACTION_VIEW and
        // queued on the application.
        view.findViewById(R.id.feed_app_download).performClick();
        assertTrue(heard.calls.contains("click"));
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ads.example/landing", opened.getDataString());

        // scrolled out of a list and back: the view is bound again, its picture stays in its place
        container.removeView(view);
        container.addView(view);
        // After detaching and re-attaching, the container still holds one picture, not two.
        assertEquals(1, ((FrameLayout) view.findViewById(R.id.feed_advance_container)).getChildCount());

        // The close button removes the feed view from its container and reports close to the
        // listener.
        view.findViewById(R.id.feed_close).performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(heard.calls.contains("close"));
        // Runs the page through its remaining lifecycle so no activity outlives the test.
        page.pause().stop().destroy();
    }

    @Test
    public void nativeAdWithoutItsKeyOrWithoutWeChatFailsToLoad() {
        List<String> calls = new ArrayList<>();
        // Records each outcome, so a test can check both the order and the codes.
        TypedContinuation listener = new TypedContinuation() {
            @Override public void onSuccess(AdBaseObject ad) { calls.add("success"); }
            @Override public void onFail(int code, String message) { calls.add("fail " + code); }
        };
        // A request with a null key fails at once with code 2101.
        new NativeAdImpl().loadAd(context, new AdRequest2(null, "label"), listener);
        assertEquals(Collections.singletonList("fail 2101"), calls);

        // With a key the load goes on and fails with 2000, the second entry in the shared list.
        new NativeAdImpl().loadAd(context, new AdRequest2("key", "label"), listener);
        assertEquals("fail 2000", calls.get(1));
    }

    @Test
    public void nativeAdViewsReportNoClickBeforeTheAdLoaded() {
        MeteorPagesTest.Heard heard = new MeteorPagesTest.Heard();
        NativeAdImpl ad = new NativeAdImpl();
        FrameLayout container = new FrameLayout(context);
        View button = new View(context);
        // Views are registered before any ad has loaded; the other three arguments are null.
        ad.registerViews(container, Collections.singletonList(button), null, null, null);
        // No listener is set, so a click would have no one to tell.
        ad.setListener(null);
        button.performClick();
        // The container stays null when views are registered before a load.
        assertNull(ad.getAdContainer());
        // The click before loading opens nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aClickOpensTheInstalledAppOfTheAd() {
        // Installs a package with a MAIN/LAUNCHER activity, so the package manager can find a
        // launch intent for it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.app";
        shadowOf(context.getPackageManager()).installPackage(installed);
        ComponentName main = new ComponentName("com.example.app", "com.example.app.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
        AdInfo5 info = MeteorPagesTest.ad(null);
        AdConfig3 app = new AdConfig3();
        app.setPackageName("com.example.app");
        info.setConfig(app);

        // open returns true when it started something for the ad.
        assertTrue(AdLoader3.open(context, info));
        // the app is opened from the page on top when there is one (utilcode's list), else from the app context
        Activity top = AppBootstrap.getTopActivity();
        Intent started = top != null ? shadowOf(top).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.app", started.getComponent().getPackageName());
    }

    @Test
    public void aClickOnADownloadAdDownloadsTheApp() {
        AdInfo5 info = MeteorPagesTest.ad(null);
        // Ad type 2 with a download URL and a package that is not installed selects the download
        // path.
        info.setAdType(2);
        info.setDownloadUrl("http://127.0.0.1/app.apk");
        AdConfig3 app = new AdConfig3();
        app.setPackageName("com.example.notinstalled");
        info.setConfig(app);

        assertTrue(AdLoader3.open(context, info));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request goes to the DownloadManager, and it is for the ad's URL.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals(Uri.parse("http://127.0.0.1/app.apk"), shadowOf(shadowOf(manager).getRequest(0)).getUri());
        // The download starts no page as well.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAdWithNothingToOpenDoesNothing() {
        // An AdInfo5 with no click URL, package or download URL gives open nothing to act on, so
        // it returns false.
        AdInfo5 info = new AdInfo5();
        assertFalse(AdLoader3.open(context, info));
    }

    @Test
    public void theSourceStartsThePlatformOnceAndSaysSo() {
        // The callback appends each success flag, so the list shows both starts' answers in order.
        meteorSource source = new meteorSource();
        List<Boolean> done = new ArrayList<>();
        source.init(context, new AppConfig2(), (success, item) -> done.add(success));
        // The source is ready as soon as the first init returns.
        assertTrue(source.isReady());
        Object config = MeteorAdManager.getConfig();
        assertNotNull(config);
        // a second start finds the platform started: it answers at once and starts nothing again
        source.init(context, new AppConfig2(), (success, item) -> done.add(success));
        // assertSame shows the second start kept the first start's config object.
        assertSame(config, MeteorAdManager.getConfig());
        assertEquals(Arrays.asList(true, true), done);
    }
}
