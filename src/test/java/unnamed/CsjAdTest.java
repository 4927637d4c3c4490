/*
 * Tests the Pangle (CSJ) adapters the way the framework reaches them: the source is found by name,
 * then createLoader builds the class chosen by the ad type and bid strategy of a position item.
 * One local server is shared across the class. Each test clears the server's canned answers and
 * opens an activity with a container; afterwards the queued SDK error is cleared and the activity
 * is finished. Callbacks are recorded as short names, with showed and exposed both recorded as
 * "show". Covers splash, full-screen video, feed, banner, reward videos, load errors, won and lost
 * bids, and a server bid without the success code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.component.beans.pb.NetProtobuf;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Pangle (CSJ) adapters: each format loads through the SDK stand-in, shows, and reports; bidding and errors. */
@RunWith(RobolectricTestRunner.class)
public class CsjAdTest {

    private static StandInServer server;

    /**
     * Synchronized because callbacks may add to the list while a test polls it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final AdListener4 listener = new AdListener4() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed " + message);
        }

        @Override
        public void onAdShowed() {
            events.add("show");
        }

        // Exposure and show share one name, so a test expects "show" whichever of the two an
        // adapter calls.
        @Override
        public void onAdExposed() {
            events.add("show");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onAdClosed() {
            events.add("close");
        }

        @Override
        public void onRewardArrived() {
            events.add("reward");
        }
    };
    private Activity activity;
    private FrameLayout container;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openPage() {
        // Drops canned answers left by an earlier test, so each test sets only what it needs.
        server.answers.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void closePage() {
        TTAdSdk.nextError = null;
        activity.finish();
    }

    /** The loader of the ad type, as the framework reaches it: the source registered by name, then the registry. */
    private AdLoader loader(int adType, int bidStrategy) {
        AdSlot2 source = AdSourceRegistry.findSource(CsjSource.TYPE);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdPositionID("9001");
        // Bid strategy 1 yields a BiddingAd loader in the bidding tests; 0 is used everywhere
        // else.
        item.setBidStrategyType(bidStrategy);
        NativeAdInfo info = new NativeAdInfo();
        info.setContainer(container);
        AdLoader loader = AdSourceRegistry.createLoader(activity, source, item, listener, info, "csj");
        // Fails here, not later, when the registry has no loader for the ad type.
        assertNotNull(loader);
        return loader;
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls for up to 250 rounds of 20 ms, about 5 seconds, idling the main looper each round;
        // on timeout it returns null, so the caller's assertion fails.
        for (int i = 0; i < 250 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return value.get();
    }

    private void awaitEvent(String event) throws InterruptedException {
        assertEquals(event, await(() -> events.contains(event) ? event : null));
    }

    private void playOut() {
        // Advances the main looper's clock by six seconds so that delayed callbacks such as reward
        // and close run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    @Test
    public void splashLoadsShowsInTheContainerAndCloses() throws Exception {
        AdLoader loader = loader(3, 0);
        assertTrue(loader instanceof CsjSplashLoader);
        // requestBid starts the load, whose result arrives through the main looper.
        loader.requestBid();
        awaitEvent("loaded");
        loader.show(activity);
        // Showing places the splash view as the first child of the container.
        View splash = container.getChildAt(0);
        assertNotNull(splash);
        awaitEvent("show");
        splash.performClick();
        playOut();
        // The exact list also proves that no event came twice.
        assertEquals(List.of("loaded", "show", "click", "close"), events);
    }

    @Test
    public void aPagesFullScreenVideoLoadsThroughItsPositionShowsAndHearsClickAndClose() throws Exception {
        List<String> page = new CopyOnWriteArrayList<>();
        XYAdHandler handler = AdLoaderManagerTest.loadOnPage(activity, container, page, CsjSource.TYPE, 8);
        assertTrue(handler.getAdLoader() instanceof PangleFullScreenVideoAd);
        AdLoaderManagerTest.showTapAndClose(activity, container, handler);
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), page);
    }

    @Test
    public void aPagesFeedAdAndBannerGoIntoItsContainerAndHearTheClick() throws Exception {
        // Types 5 and 1 are loaded through a page in turn; the container is emptied after each so
        // that the child-count check holds for the next one.
        for (int type : new int[]{5, 1}) {
            List<String> page = new CopyOnWriteArrayList<>();
            XYAdHandler handler = AdLoaderManagerTest.loadOnPage(activity, container, page, CsjSource.TYPE, type);
            AdLoaderManagerTest.showTapAndClose(activity, container, handler);
            assertEquals(1, container.getChildCount());
            assertEquals("loaded", page.get(0));
            assertTrue(page.toString(), page.contains("clicked"));
            container.removeAllViews();
        }
    }

    @Test
    public void aLoadErrorReachesThePagesErrorCallback() throws Exception {
        TTAdSdk.nextError = "no fill";
        List<String> page = new CopyOnWriteArrayList<>();
        AdLoaderManagerTest.loadOnPage(activity, container, page, CsjSource.TYPE, 8);
        assertEquals(List.of("failed"), page);
    }

    @Test
    public void rewardVideosGrantTheRewardAndClose() throws Exception {
        AdLoader loader = loader(7, 0);
        loader.requestBid();
        awaitEvent("loaded");
        loader.show(activity);
        awaitEvent("show");
        playOut();
        assertEquals(List.of("loaded", "show", "reward", "close"), events);

        events.clear();
        // Type 9 builds the other reward adapter, which closes without a "reward" event.
        AdLoader adapter = loader(9, 0);
        assertTrue(adapter instanceof CsjRewardVideoAdapter);
        adapter.requestBid();
        awaitEvent("loaded");
        adapter.show(activity);
        playOut();
        assertEquals(List.of("loaded", "show", "close"), events);

        // a reward the platform refuses is not granted, and the ad still closes
        events.clear();
        AdLoader refused = loader(7, 0);
        refused.requestBid();
        awaitEvent("loaded");
        // The static flag is set after the load, so the refusal applies only to the reward during
        // the show.
        TTRewardVideoAd.nextRewardRefused = true;
        refused.show(activity);
        awaitEvent("show");
        playOut();
        assertEquals(List.of("loaded", "show", "close"), events);
    }

    @Test
    public void wonBidLoadsWithItsPriceAndRequestsTheWinNotice() throws Exception {
        BiddingAd loader = (BiddingAd) loader(5, 1);
        // reportBidWin gives the loader the ad markup and price 3.5, with a win-notice list that
        // holds the server's /win URL and an empty second list; this starts the load.
        BiddingAd.reportBidWin(loader, "adm", 3.5, "[\"" + server.url() + "/win\"]", "[]");
        awaitEvent("loaded");
        assertEquals(3.5, loader.getBidPrice(), 0);

        server.lastPath = null;
        AdLoader other = loader(5, 0);
        other.ecpm = 2.0;
        // Winning against another loader priced 2.0 makes the loader request the win-notice URL,
        // which is awaited through the server's path list.
        loader.onBidWin(other);
        assertEquals("/win", await(() -> server.paths.contains("/win") ? "/win" : null));
    }

    @Test
    public void lostBidPricesTheWinnerInCents() {
        BiddingAd loader = (BiddingAd) loader(5, 1);
        AdLoader winner = loader(5, 0);
        winner.ecpm = 12.0;
        loader.onLoadFinished(winner);
        // After a loss, the price equals the winner's 12.0 run through calcPriceCents, and is at
        // least 1200 cents.
        assertEquals(loader.calcPriceCents(12.0), loader.getPrice());
        assertTrue(loader.getPrice() >= 1200);
    }

    @Test
    public void serverBidWithoutTheSuccessCodeFailsTheLoad() throws Exception {
        // Status code 7 with the description "no bid" goes into the data field of a NetProtobuf
        // response, which the server sends for path "/" as a UTF-8 string.
        CSJS2SBiddingBean.Resp resp = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(7).setDesc("no bid").build();
        server.answers.put("/", NetProtobuf.Response.newBuilder().setData(resp.toByteString()).build()
                .toByteString().toStringUtf8());
        AdLoader loader = loader(5, 1);
        loader.requestBid();
        // The failure message is the code followed directly by the description, giving "7no bid".
        awaitEvent("failed 7no bid");
        assertTrue(loader.isLoadFailed());
    }

}
