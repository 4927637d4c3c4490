/*
 * Loads ads of each format through the source registered under GDTSource.NAME and records every
 * listener callback as a word in events, which waitFor polls while pumping the main looper. The
 * loader helper builds a position config from a format code and two bid settings and lets
 * AdSourceRegistry create the adapter. setUp fixes GDTAdSdk's ecpm at 800 and gives each test a
 * fresh activity with an empty container. The server-bid tests put a protobuf answer into the
 * server's otherPaths; tearDown clears that answer and any queued SDK error so neither reaches the
 * next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;
import com.cyridor.yun.component.beans.pb.NetProtobuf;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The GDT source reached by its name, a load, show, click, close and reward per format, server-side bidding and errors. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdTest {
    private static StandInServer server;

    /**
     * Copy-on-write so callbacks can add while waitFor reads the list on the test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final AdListener4 listener = new AdListener4() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailed(String message) { events.add("failed"); }
        public void onAdShowed() { events.add("shown"); }
        // Showed and exposed both record shown, so a test need not know which one a format raises.
        public void onAdExposed() { events.add("shown"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdReward() { events.add("reward"); }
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
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The tests read this back through getEcpm divided by 100, so 800 gives 8.0.
        GDTAdSdk.ecpm = 800;
    }

    @After
    public void tearDown() {
        GDTAdSdk.nextError = null;
        server.otherPaths = null;
    }

    /**
     * The tests below use format code 6 for reward video, 10 for banner, 3 for native express and
     * 8 for splash; bid strategy and bidding type both 1 are used for the server-bid tests.
     */
    private GdtRewardVideoAdapter loader(int adType, int bidStrategy, int biddingType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdPositionID("gdt-pos");
        item.setBidStrategyType(bidStrategy);
        item.setBiddingType(biddingType);
        NativeAdInfo info = new NativeAdInfo();
        info.container = container;
        AdSlot2 source = AdSourceRegistry.findSource(GDTSource.NAME);
        return (GdtRewardVideoAdapter) AdSourceRegistry.createLoader(activity, source, item, listener, info, "gdt");
    }

    private void waitFor(String event) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about 3 s; the failure message lists the events seen so far.
        for (int i = 0; i < 300 && !events.contains(event); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(events + " lacks " + event, events.contains(event));
    }

    private void playToEnd() {
        // Six seconds of looper time let the reward video play out and the splash countdown end.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static void tap(ViewGroup root) {
        // The ad is taken as the last child of the root; clicking it and then its first child
        // reaches whichever of the two handles the click.
        View ad = root.getChildAt(root.getChildCount() - 1);
        ad.performClick();
        if (ad instanceof ViewGroup && ((ViewGroup) ad).getChildCount() > 0) {
            ((ViewGroup) ad).getChildAt(0).performClick();
        }
    }

    @Test
    public void rewardVideoLoadsWithItsPriceShowsRewardsAndCloses() throws Exception {
        AdLoader loader = loader(6, 0, 0);
        assertTrue(loader instanceof RewardVideoAdAgent);
        loader.requestBid();
        waitFor("loaded");
        // 800 over 100 gives 8.0.
        assertEquals(8.0, loader.getEcpm(), 0.001);
        loader.showAd(activity);
        waitFor("shown");
        playToEnd();
        assertTrue(events.contains("reward"));
        assertTrue(events.contains("closed"));
    }

    @Test
    public void aPagesInterstitialLoadsThroughItsPositionShowsAndHearsClickAndClose() throws Exception {
        List<String> page = new CopyOnWriteArrayList<>();
        // AdLoaderManagerTest's helper loads position 9 on a page through the GDT source and
        // records the page's callbacks into page.
        com.cyridor.yun.major.adcore.core.XYAdHandler handler = AdLoaderManagerTest.loadOnPage(activity, container,
                page, GDTSource.NAME, 9);
        assertTrue(handler.getAdLoader() instanceof InterstitialAdAdapter);
        AdLoaderManagerTest.showTapAndClose(activity, container, handler);
        // The page must see exactly these four events, in this order.
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), page);
    }

    @Test
    public void bannerIsRenderedInTheContainer() throws Exception {
        AdLoader loader = loader(10, 0, 0);
        loader.requestBid();
        waitFor("loaded");
        loader.showAd(activity);
        // showAd adds exactly one view, the ad, to the empty container.
        assertEquals(1, container.getChildCount());
        waitFor("shown");
        container.getChildAt(0).performClick();
        assertTrue(events.contains("clicked"));
    }

    @Test
    public void nativeExpressAdIsRenderedInTheContainer() throws Exception {
        AdLoader loader = loader(3, 0, 0);
        loader.requestBid();
        waitFor("loaded");
        loader.showAd(activity);
        assertEquals(1, container.getChildCount());
        waitFor("shown");
        tap((ViewGroup) container.getChildAt(0));
        assertTrue(events.contains("clicked"));
    }

    @Test
    public void splashShowsInTheContainerAndClosesAfterItsCountdown() throws Exception {
        AdLoader loader = loader(8, 0, 0);
        loader.requestBid();
        waitFor("loaded");
        loader.showAd(activity);
        waitFor("shown");
        playToEnd();
        assertTrue(events.contains("closed"));
    }

    /** The shared settings (static, set by other tests) choose the RPC bid channel: the HTTP one's address is hidden. */
    private static void rpcChannel() throws Exception {
        // Reflection sets the shared cache's private preloaded flag to false before the request,
        // which these tests need to reach the RPC channel.
        java.lang.reflect.Field preloaded = AdPositionCache.class.getDeclaredField("preloaded");
        preloaded.setAccessible(true);
        preloaded.set(AdPositionCache.getInstance(), false);
    }

    private static String bidAnswer(GDTS2SBiddingBean.Resp resp) {
        // The bid response becomes the data of a NetProtobuf.Response and is turned into text
        // because otherPaths holds a string; toStringUtf8 replaces bytes that are not valid UTF-8,
        // which is why the price must be chosen with care.
        return NetProtobuf.Response.newBuilder().setData(resp.toByteString()).build().toByteString().toStringUtf8();
    }

    @Test
    public void serverBidPriceAndTokenGoToTheLoadAndWinAndLossAreNoticed() throws Exception {
        // 256 cents: a price whose bytes pass the stand-in server's text answer unchanged
        rpcChannel();
        // The answer carries the token, one seat with one bid of 256 and the win and loss notice
        // URLs.
        server.otherPaths = bidAnswer(GDTS2SBiddingBean.Resp.newBuilder().setToken("bid-token")
                .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder()
                        .setPrice(256).setNurl("win").setLurl("loss"))).build());
        GdtRewardVideoAdapter loader = loader(6, 1, 1);
        loader.loadState = 5;
        loader.requestBid();
        waitFor("loaded");
        assertEquals("bid-token", loader.requestId);
        // 256 cents over 100 gives 2.56.
        assertEquals(2.56, loader.getEcpm(), 0.001);

        AdLoader winner = loader(6, 0, 0);
        // A competing loader at 20 beats this one's 2.56.
        winner.ecpm = 20;
        loader.onLoaderCompleted(winner);
        assertTrue(loader.hasState(8));
        // The losing price is the winner's 20 put through the adapter's own cent conversion.
        assertEquals(loader.calcPriceCents(20), loader.price);
        loader.onAdLoaded2(winner);
        assertTrue(loader.hasState(4));
        assertTrue(loader.reportedPrice >= 0);
    }

    @Test
    public void aServerAnswerWithoutBidFailsTheLoad() throws Exception {
        rpcChannel();
        // nbr without any seat bid is an answer with no bid, which must end in failed and never
        // loaded.
        server.otherPaths = bidAnswer(GDTS2SBiddingBean.Resp.newBuilder().setNbr("1").build());
        GdtRewardVideoAdapter loader = loader(6, 1, 1);
        loader.loadState = 5;
        loader.requestBid();
        waitFor("failed");
        assertTrue(!events.contains("loaded"));
    }

    @Test
    public void aLoadErrorReachesThePagesErrorCallback() throws Exception {
        // The queued error makes the next SDK load fail; tearDown clears it afterwards.
        GDTAdSdk.nextError = "no ad";
        List<String> page = new CopyOnWriteArrayList<>();
        AdLoaderManagerTest.loadOnPage(activity, container, page, GDTSource.NAME, 9);
        // Only failed reaches the page, with no loaded before it.
        assertEquals(List.of("failed"), page);
    }
}
