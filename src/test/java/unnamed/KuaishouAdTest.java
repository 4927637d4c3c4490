/*
 * Drives the Kuaishou ad adapters under Robolectric. Each test builds a loader through
 * AdSourceRegistry for one ad type and calls requestBid. It then pumps the main looper until the
 * Events listener records something, shows the ad and checks the exact event sequence. A
 * StandInServer started once for the class answers bid requests from its byteAnswers map, and
 * KsAdSDK.nextError makes the next SDK load fail; both are reset after every test. The loader
 * helper must run before load or showClickAndEnd, since it puts the shared container into the
 * activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.cyridor.yun.component.beans.pb.NetProtobuf;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.kuaishoucore.KuaishouAdLoaderGenerator;
import com.cyridor.yun.major.adunit.kuaishoucore.KuaishouSource;
import com.kwad.sdk.api.KsAdSDK;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The Kuaishou adapters: each format loads through the stand-in SDK, shows and reports; bidding and errors. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdTest {
    /**
     * Static and shared by every test in the class: started in startServer and stopped in
     * stopServer, while clear() only empties its answer map between tests.
     */
    private static StandInServer server;

    /** The events the caller heard, in order. */
    static class Events implements AdListener4 {
        /**
         * A synchronized list, so adds from a callback thread and the polling reads in waitFor
         * don't race on the list.
         */
        final List<String> seen = Collections.synchronizedList(new ArrayList<>());

        public void onAdLoaded() { seen.add("loaded"); }
        public void onAdFailed(String message) { seen.add("failed:" + message); }
        public void onAdClicked() { seen.add("click"); }
        public void onAdClosed() { seen.add("close"); }
        /**
         * onAdShow, onAdStart and onAdImp all record the same "show" entry, so the expected
         * sequences cannot tell which of them fired, and two of them firing would add two entries.
         */
        public void onAdShow() { seen.add("show"); }
        public void onAdStart() { seen.add("show"); }
        public void onAdImp() { seen.add("show"); }
        public void onVideoFinish() { seen.add("video-end"); }
        public void onRewardArrived() { seen.add("reward"); }
        public void onRewardFinish() { seen.add("reward-finish"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
        SessionHolder.init(null, null); // a session an earlier test class kept names no server or a stopped one
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void clear() {
        // Without clearing, a bid answer left at "/" by one test would reach the next test's
        // loader; nextError is static on KsAdSDK, so a leftover value would fail every later load.
        server.byteAnswers.clear();
        KsAdSDK.nextError = null;
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets its own listener,
     * activity and container.
     */
    private final Events events = new Events();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    /** The loader the framework gets for the Kuaishou source by its name, for an ad type. */
    private AdLoader loader(int adType, int bidStrategy) {
        // The splash, feed and native tests count the container's children after showing, which
        // only works while the container is the activity's content.
        activity.setContentView(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        // Tests pass 0 for plain loads and 1 for the bidding cases, where the returned loader is
        // cast to KsBidAd.
        item.setBidStrategyType(bidStrategy);
        item.setAdPositionID("4000001");
        NativeAdInfo info = new NativeAdInfo();
        info.setContainer(container);
        AdSlot2 source = AdSourceRegistry.findSource(KuaishouSource.TYPE);
        // The item's ad type decides which adapter comes back, as the instanceof checks in the
        // tests show; TYPE is passed both to find the source and to create the loader.
        AdLoader loader = AdSourceRegistry.createLoader(activity, source, item, events, info, KuaishouSource.TYPE);
        assertNotNull(loader);
        return loader;
    }

    /** The position cache's flag that sends bids over HTTP (its URL is a hidden string) instead of the app's server. */
    private static void httpBidding(boolean on) throws Exception {
        // Reached by reflection because the field is private; it is set on the singleton and
        // clear() does not reset it, so a false value stays in place for later tests in the same
        // run.
        java.lang.reflect.Field field = AdPositionCache.class.getDeclaredField("preloaded");
        field.setAccessible(true);
        field.setBoolean(AdPositionCache.getInstance(), on);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 20 ms sleep, about 6 seconds, idling the main looper each round so
        // posted callbacks can run; the assert message prints the events seen, showing how far the
        // flow got before a timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(events.seen.toString(), done.getAsBoolean());
    }

    private void load(AdLoader loader) throws InterruptedException {
        loader.requestBid();
        waitFor(() -> !events.seen.isEmpty());
        // A failed load records "failed:..." first, so this check fails; callers rely on "loaded"
        // sitting at index 0 when they take sublists from index 1.
        assertEquals("loaded", events.seen.get(0));
    }

    /** Shows, taps the ad on screen, lets it run out; answers the events after the load. */
    private List<String> showClickAndEnd(AdLoader loader) {
        loader.showAd(activity);
        // One idle lets the show add its view before the lookup; the click then goes to the last
        // child of the content frame, the view added most recently.
        ShadowLooper.idleMainLooper();
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        // Six seconds of looper time let delayed callbacks such as video end and close run without
        // real waiting.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return events.seen.subList(1, events.seen.size());
    }

    @Test
    public void splashShowsInTheContainer() throws Exception {
        AdLoader loader = loader(KuaishouAdLoaderGenerator.TYPE_SPLASH, 0);
        assertTrue(loader instanceof KsSplashAdAdapter);
        load(loader);
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        // One child right after show and none after close: the splash adapter adds its view to the
        // container and removes it when closed.
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(List.of("show", "click", "close"), events.seen.subList(1, events.seen.size()));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aPagesInterstitialLoadsThroughItsPositionShowsAndHearsClickAndClose() throws Exception {
        // Copy-on-write so page callbacks can append while the test reads the list.
        List<String> page = new CopyOnWriteArrayList<>();
        // Goes through the shared AdLoaderManagerTest helpers and XYAdHandler instead of Events,
        // so the page's own event names (shown, clicked, closed) are checked.
        com.cyridor.yun.major.adcore.core.XYAdHandler handler = AdLoaderManagerTest.loadOnPage(activity, container,
                page, KuaishouSource.TYPE, KuaishouAdLoaderGenerator.TYPE_INTERSTITIAL);
        assertTrue(handler.getAdLoader() instanceof KsInterstitialAdAdapter);
        AdLoaderManagerTest.showTapAndClose(activity, container, handler);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), page);
    }

    @Test
    public void fullScreenVideoPlaysToTheEnd() throws Exception {
        AdLoader loader = loader(KuaishouAdLoaderGenerator.TYPE_FULL_VIDEO, 0);
        assertTrue(loader instanceof FullScreenAd);
        load(loader);
        // The full-screen sequence ends with reward-finish but has no reward entry; the rewarded
        // case below adds reward just before reward-finish.
        assertEquals(List.of("show", "click", "video-end", "reward-finish", "close"), showClickAndEnd(loader));
    }

    @Test
    public void rewardVideoGivesTheReward() throws Exception {
        AdLoader loader = loader(KuaishouAdLoaderGenerator.TYPE_REWARD_VIDEO, 0);
        load(loader);
        assertEquals(List.of("show", "click", "video-end", "reward", "reward-finish", "close"), showClickAndEnd(loader));
    }

    @Test
    public void feedAndNativeAdsGoInTheContainer() throws Exception {
        AdLoader feed = loader(KuaishouAdLoaderGenerator.TYPE_FEED, 0);
        load(feed);
        feed.showAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        // The feed has no close step and no looper idling after the click, so only load, show and
        // click are expected.
        assertEquals(List.of("loaded", "show", "click"), events.seen);

        events.seen.clear();
        // events.seen was cleared, so load's check of index 0 applies to the native loader; the
        // feed's view is still in the container, which is why binding the native ad gives 2
        // children.
        AdLoader nativeAd = loader(KuaishouAdLoaderGenerator.TYPE_NATIVE, 0);
        load(nativeAd);
        assertTrue(((NativeAdLoader) nativeAd).adExtra instanceof KsNativeAdWrapper);
        nativeAd.bindActivity(activity);
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void aWonBidLoadsAtItsPriceAndReportsJustBelowIt() throws Exception {
        // ecpm 1234 in the response comes out of getBidPrice as 12.34, the value divided by 100.
        KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                .setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(1)
                        .addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(1234).setBidEcpm(1234)))
                .build();
        httpBidding(false);
        // The Kuaishou response travels as bytes inside a NetProtobuf.Response with code 0; a
        // non-zero code is the refusal case in aRefusedBidFails.
        server.byteAnswers.put("/", NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString())
                .build().toByteArray());
        KsBidAd loader = (KsBidAd) loader(KuaishouAdLoaderGenerator.TYPE_REWARD_VIDEO, 1);
        load(loader);
        assertEquals(12.34, loader.getBidPrice(), 1e-9);
        assertTrue(loader.bidResponse.contains("1234"));

        // won against another loader: the price reported is 1 to 5 cents below its own, and the win is noted
        loader.onBidWin(loader);
        // Checked as a range, 1229 to 1233 inclusive, so any reduction in that span passes; state
        // 4 is what the test reads as the win.
        assertTrue(String.valueOf(loader.reportedPrice), loader.reportedPrice >= 1229 && loader.reportedPrice <= 1233);
        assertTrue(loader.hasState(4));
        // the bidding ended with another winner: the loss notice carries the winner's price plus the configured
        // margin, as cents
        AdLoader winner = loader(KuaishouAdLoaderGenerator.TYPE_SPLASH, 0);
        // The expected loss price is round((20.5 + margin) * 100); with a margin of 0.5 that gives
        // 2100, and state 8 marks the loss.
        winner.ecpm = 20.5;
        loader.onLoadFinished(winner);
        double margin = AdPositionCache.getInstance().getSecondaryRate().doubleValue();
        assertEquals((int) Math.round((20.5 + margin) * 100), loader.price);
        assertTrue(loader.hasState(8));
    }

    @Test
    public void aLoadErrorReachesThePagesErrorCallback() throws Exception {
        // Read by the SDK on the next load; clear() sets it back to null after the test.
        KsAdSDK.nextError = "no ad";
        List<String> page = new CopyOnWriteArrayList<>();
        AdLoaderManagerTest.loadOnPage(activity, container, page, KuaishouSource.TYPE,
                KuaishouAdLoaderGenerator.TYPE_REWARD_VIDEO);
        // The page hears only the failure, with no loaded entry before it.
        assertEquals(List.of("failed"), page);
    }

    @Test
    public void aRefusedBidFails() throws Exception {
        httpBidding(false);
        // Code 500 with a message; only the "failed:" prefix of the first event is checked, not
        // the message text.
        server.byteAnswers.put("/", NetProtobuf.Response.newBuilder().setCode(500).setMsg("refused").build().toByteArray());
        AdLoader loader = loader(KuaishouAdLoaderGenerator.TYPE_REWARD_VIDEO, 1);
        loader.requestBid();
        waitFor(() -> !events.seen.isEmpty());
        assertTrue(events.seen.get(0), events.seen.get(0).startsWith("failed:"));
    }
}
