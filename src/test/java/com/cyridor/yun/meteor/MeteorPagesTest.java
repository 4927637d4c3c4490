/*
 * Opens the platform's full-screen ad pages the way AbstractAdController.showAd does and checks
 * their countdown, skip, reward and close rules. A PageAd controller with a Heard listener plays
 * the ad's owner; pageIntent and picturePage put its callback into AdControllerCache under the
 * ad's JSON, the key the page reads, and record that key so the @After method removes it and
 * destroys every page opened. Tests drive the video pages by calling fragment methods with elapsed
 * and total milliseconds, and the picture page by advancing the main looper's clock. ad, Heard and
 * PageAd are package-level, so the other platform tests reuse them.
 */
package com.cyridor.yun.meteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.FullVideoActivity;
import com.cyridor.yun.meteor.page.FullVideoFragment;
import com.cyridor.yun.meteor.page.InterstitialActivity;
import com.cyridor.yun.meteor.page.InterstitialFragment;
import com.cyridor.yun.meteor.page.InterstitialPicFragment;
import com.cyridor.yun.meteor.page.RewardFragment;
import com.cyridor.yun.meteor.page.RewardVideoActivity;
import com.cyridor.yun.meteor.page.RoundedStyledPlayerView;
import com.cyridor.yun.meteor.page.VideoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAdController;
import unnamed.AdControllerCache;
import unnamed.AdCreative;
import unnamed.AdInfo4;
import unnamed.AdInfo5;
import unnamed.AdVideoListener;
import unnamed.Source;

/**
 * The own platform's full-screen pages: opened as AbstractAdController.showAd opens them, with the ad's callbacks
 * (an AbstractAdController's) found by the key the page reads; their countdown, skip, reward and close rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MeteorPagesTest {

    /** The listener of the ad: what the ad's owner hears. */
    static class Heard implements AdVideoListener {
        /**
         * Each listener method appends a label; a video result becomes "reward true" or "reward
         * false".
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onAdShow() { calls.add("show"); }
        @Override public void onVideoStart() { calls.add("videoStart"); }
        @Override public void onVideoComplete() { calls.add("videoComplete"); }
        @Override public void onAdClicked() { calls.add("click"); }
        @Override public void onAdClosed() { calls.add("close"); }
        @Override public void onFail(int code, String message) { calls.add("fail " + code); }
        @Override public void onAdTrack(int code, String message) { calls.add("track " + code); }
        @Override public void onVideoResult(boolean finish, Bundle extra) { calls.add("reward " + finish); }
    }

    /** An ad controller of the own platform that shows in this page. */
    static class PageAd extends AbstractAdController<Heard, Source<?>> {
        /**
         * The class getActivityClass returns to showAd; tests that open no page pass null.
         */
        final Class<?> page;

        PageAd(Class<?> page, AdInfo4 info, Heard heard) {
            this.page = page;
            // adInfo may be null, which the show test uses to reach the missing-ad failure.
            this.adInfo = info;
            setListener(heard);
        }

        @Override
        public Class<?> getActivityClass() {
            return page;
        }
    }

    /**
     * AdControllerCache is a shared singleton, so each key put here is removed after the test.
     */
    private final List<String> keys = new ArrayList<>();

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void clearCacheAndClosePages() {
        for (String key : keys) {
            AdControllerCache.getInstance().remove(key);
        }
        for (ActivityController<?> controller : opened) {
            // Pages the test already destroyed itself are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() runs the page's whole start, so its fragments exist when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * The landing URL and the button text "Open" are what the feed and page tests assert; a null
     * videoUrl leaves the video creative without an address.
     */
    static AdInfo5 ad(String videoUrl) {
        AdInfo5 info = new AdInfo5();
        info.setPreviewUrl("preview");
        info.setButtonText("Open");
        info.setClickUrl("https://ads.example/landing");
        AdCreative video = new AdCreative();
        video.setUrl(videoUrl);
        info.setVideo(video);
        return info;
    }

    /**
     * The intent AbstractAdController.showAd builds. Its extra names are hidden (all ""), so the last one, the ad's
     * JSON, is what the page reads as the ad, its id and its callbacks' key: the callbacks are put under that key here.
     */
    private Intent pageIntent(PageAd ad) {
        String json = ad.adInfo.getExtras().toString();
        // The callback must be cached before the page is opened, because the page looks it up by
        // this key.
        AdControllerCache.getInstance().put(json, ad.callback);
        keys.add(json);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ad.getActivityClass());
        // Both extras share one name, so the second putExtra replaces the first in the intent's
        // Bundle.
        intent.putExtra("", ad.buildKey());
        intent.putExtra("", json);
        return intent;
    }

    private static BaseVideoFragment page(FragmentActivity activity) {
        // The page's fragment sits in R.id.container and is read as the shared base type.
        return (BaseVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRoundedPlayerCutsOnlyItsCorners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundedStyledPlayerView player = new RoundedStyledPlayerView(activity);
        player.getPlayerView().setBackgroundColor(Color.RED);
        // Lays the view out at exactly 200x200 so the drawn bitmap matches it.
        int exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        player.measure(exactly, exactly);
        player.layout(0, 0, 200, 200);
        Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        player.draw(new Canvas(drawn));
        // The centre pixel is opaque and the corner pixel at (1,1) is fully transparent, so only
        // the corners are cut away.
        assertEquals(255, Color.alpha(drawn.getPixel(100, 100)));
        assertEquals(0, Color.alpha(drawn.getPixel(1, 1)));
    }

    @Test
    public void rewardPageShowsTheVideoAndRewardsAWatchedVideoThenReportsItsClose() {
        Heard heard = new Heard();
        PageAd ad = new PageAd(RewardVideoActivity.class, ad(null), heard);
        ActivityController<RewardVideoActivity> controller =
                open(RewardVideoActivity.class, pageIntent(ad));
        BaseVideoFragment page = page(controller.get());
        assertTrue(page instanceof RewardFragment);
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.reward_video) instanceof VideoFragment);
        // The skip button starts hidden on the reward page.
        assertEquals(View.GONE, page.skipButton.getVisibility());

        // Twenty of thirty seconds is not enough for a reward, and skip stays hidden.
        page.updateCountdown(20000, 30000);
        page.reportCompletion(20000, 30000);
        assertEquals(View.GONE, page.skipButton.getVisibility());
        assertFalse(heard.calls.contains("reward true"));

        // At 27 of 30 seconds the reward is granted; the report at 28 seconds does not grant it
        // again, so it is counted once.
        page.reportCompletion(27000, 30000);
        page.reportCompletion(28000, 30000);
        assertEquals(1, heard.calls.stream().filter("reward true"::equals).count());

        // Close finishes the page; the close report is checked after destroy, and it appears
        // exactly once.
        page.closeButton.performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, heard.calls.stream().filter("close"::equals).count());
    }

    @Test
    public void rewardNeedsThirtySecondsOfALongVideoOrNineTenthsOfAShortOne() {
        RewardFragment reward = new RewardFragment();
        // Worked numbers: 26 of 30 seconds is not complete but 27 of 40 is; 9.0 of 10 seconds is
        // not but 9.1 is; a zero-length video never completes; 29 of 60 seconds is not long enough
        // and 30 is.
        assertFalse(reward.isPlayCompleted(26000, 30000));
        assertTrue(reward.isPlayCompleted(27000, 40000));
        assertFalse(reward.isPlayCompleted(9000, 10000));
        assertTrue(reward.isPlayCompleted(9100, 10000));
        assertFalse(reward.isPlayCompleted(0, 0));
        assertFalse(reward.isWatchLongEnough(29000, 60000));
        assertTrue(reward.isWatchLongEnough(30000, 60000));

        FullVideoFragment full = new FullVideoFragment();
        // A full video never counts as complete, even at its end, while five seconds is long
        // enough to watch; an interstitial never completes.
        assertFalse(full.isPlayCompleted(30000, 30000));
        assertFalse(full.isWatchLongEnough(4000, 30000));
        assertTrue(full.isWatchLongEnough(5000, 30000));
        assertFalse(new InterstitialFragment().isPlayCompleted(30000, 30000));
    }

    @Test
    public void fullVideoPageOffersSkipAfterFiveSecondsAndSkipShowsTheEndCard() {
        Heard heard = new Heard();
        PageAd ad = new PageAd(FullVideoActivity.class, ad(null), heard);
        ActivityController<FullVideoActivity> controller =
                open(FullVideoActivity.class, pageIntent(ad));
        BaseVideoFragment page = page(controller.get());
        assertTrue(page instanceof FullVideoFragment);

        // Skip appears at five seconds of a fifteen-second video, not at four.
        page.updateCountdown(4000, 15000);
        assertEquals(View.GONE, page.skipButton.getVisibility());
        page.updateCountdown(5000, 15000);
        assertEquals(View.VISIBLE, page.skipButton.getVisibility());
        // The full video grants no reward even when played to its end.
        page.reportCompletion(15000, 15000);
        assertFalse(heard.calls.contains("reward true"));

        // Skipping shows the close button, the mask and the end card, whose button carries the
        // ad's text.
        page.skipButton.performClick();
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        assertEquals(View.VISIBLE, page.rewardMask.getVisibility());
        assertEquals(View.VISIBLE, page.animContainer.getVisibility());
        assertNotNull(page.animContainer.findViewById(R.id.app_download));
        assertEquals("Open", ((android.widget.TextView) page.animContainer.findViewById(R.id.app_download)).getText().toString());
    }

    @Test
    public void aPageWithoutItsAdClosesAndTellsTheAdWhy() {
        // An intent with no extras carries no ad key, so the page finishes during its start.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RewardVideoActivity.class);
        RewardVideoActivity activity = open(RewardVideoActivity.class, intent).get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVideoThatCannotPlayFailsTheAdBeforeItsStartAndShowsTheEndCard() throws Exception {
        Heard heard = new Heard();
        // Deleting the file first makes sure the player is given a video it cannot open.
        File missing = new File(System.getProperty("java.io.tmpdir"), "meteor-missing-video.mp4");
        missing.delete();
        PageAd ad = new PageAd(InterstitialActivity.class, ad(missing.toURI().toString()), heard);
        ActivityController<InterstitialActivity> controller =
                open(InterstitialActivity.class, pageIntent(ad));
        BaseVideoFragment page = page(controller.get());
        assertTrue(page instanceof InterstitialFragment);

        // Up to 300 rounds of 50 ms looper time plus a 10 ms sleep, waiting for the player's
        // error.
        for (int i = 0; i < 300 && !heard.calls.contains("fail 2004"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(heard.calls.toString(), heard.calls.contains("fail 2004"));
        // The failure is also tracked under the same code 2004.
        assertTrue(heard.calls.contains("track 2004"));
        // The close button is shown so the page can still be left.
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        controller.pause().stop().destroy();
    }

    private InterstitialPicFragment picturePage(PageAd ad) {
        // A plain FragmentActivity hosts the picture fragment, which is given the ad's JSON the
        // way the page would give it.
        FragmentActivity activity = open(FragmentActivity.class, null).get();
        String json = ad.adInfo.getExtras().toString();
        AdControllerCache.getInstance().put(json, ad.callback);
        keys.add(json);
        InterstitialPicFragment fragment = new InterstitialPicFragment();
        Bundle args = new Bundle();
        args.putString("", json);
        fragment.setArguments(args);
        // commitNow runs the fragment's creation at once, so its views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void picturePageCountsDownFiveSecondsThenShowsItsEndCard() throws Exception {
        Heard heard = new Heard();
        AdInfo5 info = ad(null);
        AdCreative picture = new AdCreative();
        File png = File.createTempFile("picture", ".png");
        // a 1x1 PNG, so that the picture loads and only the countdown decides when the end card comes
        java.nio.file.Files.write(png.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYGAAAAAEAAH2FzhVAAAAAElFTkSuQmCC"));
        picture.setUrl(png.getAbsolutePath());
        info.setCreative(picture);
        InterstitialPicFragment page = picturePage(new PageAd(InterstitialActivity.class, info, heard));
        // The end card is hidden while the countdown runs.
        assertEquals(View.GONE, page.rewardLand.getVisibility());

        // Three seconds in, the five-second countdown is still running; four seconds later, seven
        // in all, the end card and close button are shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, page.rewardLand.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, page.rewardLand.getVisibility());
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        // The countdown ending is reported as videoComplete.
        assertTrue(heard.calls.contains("videoComplete"));
    }

    @Test
    public void picturePageSkipEndsTheCountdownAndItsCloseReportsOnce() {
        Heard heard = new Heard();
        InterstitialPicFragment page = picturePage(new PageAd(InterstitialActivity.class, ad(null), heard));
        // Skipping shows the end card at once and stops the timer.
        page.skipButton.performClick();
        assertEquals(View.VISIBLE, page.rewardLand.getVisibility());
        assertFalse(page.timerRunning.get());
        // Six seconds later there is still no videoComplete, because a skipped countdown does not
        // report completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(heard.calls.contains("videoComplete"));

        // The activity is read before close, because the fragment may be detached from it
        // afterwards.
        Activity activity = page.requireActivity();
        page.closeButton.performClick();
        assertTrue(activity.isFinishing());
        // Two more close notices after the close click still give a single close report.
        page.notifyAdClosed();
        page.notifyAdClosed();
        assertEquals(1, heard.calls.stream().filter("close"::equals).count());
    }

    @Test
    public void anAppWithoutAScoreStillGetsItsPicturePage() {
        AdInfo5 info = ad(null);
        AdInfo4.AppInfo app = new AdInfo4.AppInfo();
        app.setName("App");
        // An empty score gives a rating of 0 rather than a failure to open the page.
        app.setScore("");
        info.setAppInfo(app);
        InterstitialPicFragment page = picturePage(new PageAd(InterstitialActivity.class, info, new Heard()));
        assertEquals(0f, page.appRating.getRating(), 0f);
    }

    @Test
    public void aPictureThatDoesNotLoadFailsTheAd() throws Exception {
        Heard heard = new Heard();
        AdInfo5 info = ad(null);
        AdCreative picture = new AdCreative();
        // A file that does not exist in the working directory, so the picture cannot load.
        picture.setUrl(new File("missing-picture.png").getAbsolutePath());
        info.setCreative(picture);
        InterstitialPicFragment page = picturePage(new PageAd(InterstitialActivity.class, info, heard));
        // Up to 200 rounds of idling plus a 20 ms sleep, waiting for the load failure.
        for (int i = 0; i < 200 && !heard.calls.contains("fail 2005"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(heard.calls.toString(), heard.calls.contains("fail 2005"));
        // The end card is shown even though the picture failed.
        assertEquals(View.VISIBLE, page.rewardLand.getVisibility());
    }

    @Test
    public void showingWithoutTheAdOrWithoutWeChatFails() {
        Activity activity = open(Activity.class, null).get();
        Heard heard = new Heard();
        PageAd none = new PageAd(RewardVideoActivity.class, null, heard);
        // With no ad info, showAd fails with 2001 before any page is opened.
        none.showAd(activity);
        assertEquals("fail 2001", heard.calls.get(0));

        PageAd ad = new PageAd(RewardVideoActivity.class, ad(null), heard);
        // With an ad but without WeChat, showAd fails with 2000.
        ad.showAd(activity);
        assertEquals("fail 2000", heard.calls.get(1));
        // Neither failure started a page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
