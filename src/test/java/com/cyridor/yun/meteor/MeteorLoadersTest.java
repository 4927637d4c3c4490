/*
 * Tests the own platform as a source of the ad framework: meteorSource's registration with
 * AdSourceManager, meteorAdLoaderGenerator's source matching, and the FeedAd and
 * InteractionAdWrapper loaders. A Framework listener records every AdListener4 call a loader
 * makes, in order, and assertions compare that list. Real loads here end in failure 2000, so tests
 * that need a loaded ad inject one with the static setAdView or setAd helpers before showing it.
 * tearDown removes the "meteor" registration from the shared static map and destroys any page a
 * test opened.
 */
package com.cyridor.yun.meteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdCreative;
import unnamed.AdInfo5;
import unnamed.AdListener4;
import unnamed.AdSlot2;
import unnamed.AdSourceManager;
import unnamed.AdView;
import unnamed.AppBootstrap;
import unnamed.FeedAd;
import unnamed.InteractionAd;
import unnamed.InteractionAdWrapper;
import unnamed.NativeAdInfo;

/** The own platform as an ad source of the ad framework: its registration, its feed and interstitial loaders. */
@RunWith(RobolectricTestRunner.class)
public class MeteorLoadersTest {

    /** What the ad framework hears from a loader. */
    static class Framework implements AdListener4 {
        /**
         * Filled in call order; failures carry their message, so a code can be checked with
         * startsWith.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailed(String message) { calls.add("failed " + message); }
        @Override public void onAdShowed() { calls.add("show"); }
        @Override public void onAdShowFailed() { calls.add("showFailed"); }
        @Override public void onAdClicked() { calls.add("click"); }
        @Override public void onAdFinished() { calls.add("finished"); }
        @Override public void onAdClosed() { calls.add("close"); }
        @Override public void onRewardVerified() { calls.add("reward"); }
    }

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final Framework framework = new Framework();
    private ActivityController<Activity> page;

    @After
    public void tearDown() {
        // sourceClasses is static, so without this removal the registration would carry over into
        // later tests in the same JVM.
        AdSourceManager.sourceClasses.remove("meteor");
        // Only tests that build an activity set page.
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    /**
     * A position item with ad type 1; the interstitial test uses the same item.
     */
    private static PositionConfigBean.PositionConfigItem feedPosition() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(1);
        return item;
    }

    /**
     * A real PNG as the creative, so the feed view can load its picture.
     */
    private static AdInfo5 pictureAd() throws Exception {
        File file = File.createTempFile("meteor", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdInfo5 info = MeteorPagesTest.ad(null);
        AdCreative creative = new AdCreative();
        creative.setUrl(file.getAbsolutePath());
        info.setCreative(creative);
        return info;
    }

    @Test
    public void theSourceRegistersButItsHiddenTypeMakesNoLoader() {
        // The manager is built from the app's config and keeps its sources in sourceMap keyed by
        // source type.
        AdSourceManager manager = AdSourceManager.getOrCreate(AppBootstrap.getConfig());
        manager.registerSourceClass("meteor", meteorSource.class);
        // A new meteorSource's type finds the instance the manager made from the registered class.
        AdSlot2 source = manager.sourceMap.get(new meteorSource().getSourceType());
        assertTrue(source instanceof meteorSource);

        // the factory matches the source type by a hidden name's hash, which the empty hidden name never has
        assertNull(new meteorAdLoaderGenerator().createLoader(RuntimeEnvironment.getApplication(), source,
                feedPosition(), framework, new NativeAdInfo(), "feed"));
        // another source is not the generator's
        AdSlot2 other = new AdSlot2() {
            @Override public String getSourceType() { return "CSJ"; }
        };
        assertNull(new meteorAdLoaderGenerator().createLoader(RuntimeEnvironment.getApplication(), other,
                feedPosition(), framework, new NativeAdInfo(), "feed"));
    }

    @Test
    public void aFeedAdThatCannotLoadTellsTheFramework() {
        FeedAd feed = new FeedAd(RuntimeEnvironment.getApplication(), new meteorSource(), feedPosition(), framework,
                new NativeAdInfo(), "feed");
        // A unit id must be set before loadAd is called.
        feed.viewModelLazy = "unit-1";
        feed.loadAd();
        // Idling delivers the failure the loader posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // without WeChat the platform loads no ad (2000)
        assertEquals(1, framework.calls.size());
        assertTrue(framework.calls.toString(), framework.calls.get(0).startsWith("failed 2000"));
        assertTrue(feed.isLoadFailed());
    }

    @Test
    public void aLoadedFeedAdShowsInTheContainerAndReportsItsClickAndClose() throws Exception {
        page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        NativeAdInfo info = new NativeAdInfo();
        // The container on the ad info tells showAd where to render the feed view.
        info.setContainer(container);
        FeedAd feed = new FeedAd(activity, new meteorSource(), feedPosition(), framework, info, "feed");
        AdView ad = new AdView();
        ad.adInfo = pictureAd();
        // Injects an already loaded ad view, so showAd has something to show without a load.
        FeedAd.setAdView(feed, ad);

        feed.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // One child in the container is the rendered feed view.
        assertEquals(1, container.getChildCount());

        container.findViewById(R.id.feed_app_download).performClick();
        container.findViewById(R.id.feed_close).performClick();
        assertTrue(framework.calls.toString(), framework.calls.contains("click"));
        assertTrue(framework.calls.toString(), framework.calls.indexOf("finished") < framework.calls.indexOf("close"));
    }

    @Test
    public void aFeedAdWithNothingLoadedFailsToShow() {
        page = Robolectric.buildActivity(Activity.class).setup();
        FeedAd feed = new FeedAd(page.get(), new meteorSource(), feedPosition(), framework, new NativeAdInfo(), "feed");
        feed.showAd(page.get());
        // An exact list, so showFailed is the only call made when nothing was loaded.
        assertEquals(List.of("showFailed"), framework.calls);
    }

    @Test
    public void anInterstitialAdReportsItsLoadFailureClickRewardAndClose() {
        InteractionAdWrapper wrapper = new InteractionAdWrapper(RuntimeEnvironment.getApplication(),
                new meteorSource(), feedPosition(), framework, new NativeAdInfo(), "interstitial");
        // A different unit id from the feed test's.
        wrapper.viewModelLazy = "unit-2";
        wrapper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(framework.calls.toString(), framework.calls.get(0).startsWith("failed 2000"));
        // Cleared so the show-time events below are compared on their own.
        framework.calls.clear();

        page = Robolectric.buildActivity(Activity.class).setup();
        InteractionAd ad = new InteractionAd();
        ad.adInfo = MeteorPagesTest.ad(null);
        // Injects a loaded interstitial ad, the way setAdView does for the feed.
        InteractionAdWrapper.setAd(wrapper, ad);
        wrapper.showAd(page.get());
        // the page's events reach the framework through the wrapper
        ad.callback.onAdClicked();
        // A finished video result reaches the framework as reward and then finished, between click
        // and close.
        ad.callback.onVideoResult(true, new Bundle());
        ad.callback.onAdClosed();
        assertEquals(List.of("click", "reward", "finished", "close"), framework.calls);
    }
}
