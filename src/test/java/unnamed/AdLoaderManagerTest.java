/*
 * End-to-end tests that put a position config into AdConfigCache, load through AdManager or
 * XYAdHandler, and watch what reaches the screen. A server is started once for the class; before
 * each test the CSJ source is loaded and a fresh Activity is built, and after it tearDown resets
 * the source manager, the loader cache map, the debug blacklist, a queued SDK error and the
 * Kuaishou and GDT prices. Two kinds of checks are mixed: callback order and added views after
 * asynchronous loads, polled with await, and the shape of the chains that AdLoaderManager.loadAll
 * builds from a WrappedMessage. loadOnPage and showTapAndClose drive a page's whole load, show,
 * click and close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.gdtcore.GDTSource;
import com.cyridor.yun.major.adunit.kuaishoucore.KuaishouSource;
import com.kwad.sdk.api.KsAdSDK;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** A screen's ad for a position, from its config through AdLoaderManager's chains to the network's stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderManagerTest {
    /**
     * Shared by every test and stopped after the last; static because the BeforeClass and
     * AfterClass methods are static.
     */
    private static StandInServer server;

    /**
     * A copy-on-write list lets await read the events while callbacks add to them, even if those
     * come from another thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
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
    public void setUp() {
        // Every test's configs name the CSJ platform, so its source is loaded first; tearDown
        // drops the manager instance again.
        AdSourceManager.getInstance().loadSource(CsjSource.TYPE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the global state the tests change: the source manager instance, cached loaders,
        // blocked platforms, a queued SDK error and both prices back to 1000.
        AdSourceManager.instance = null;
        ((AdLoaderCache) AdLoaderCache.getTaggedLogger()).loaderMap.clear();
        DebugBidBlacklistFilter.blockedPlatforms.clear();
        TTAdSdk.nextError = null;
        KsAdSDK.ecpm = 1000;
        GDTAdSdk.ecpm = 1000;
    }

    /**
     * Builds one config item for position id 9001 with ad type 7; as the tests below show,
     * priority groups waterfall items and bid strategy 1 marks a bidder.
     */
    static PositionConfigBean.PositionConfigItem item(String platform, int priority, int bidStrategy) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPlatform = platform;
        item.setAdType(7);
        item.setAdPositionID("9001");
        item.priorityS = priority;
        item.setBidStrategyType(bidStrategy);
        return item;
    }

    /**
     * Both lists are copied into ArrayLists, so the bean gets its own resizable lists rather than
     * the fixed-size ones from Arrays.asList.
     */
    static PositionConfigBean position(List<PositionConfigBean.PositionConfigItem> bids,
                                               PositionConfigBean.PositionConfigItem... waterfall) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(new ArrayList<>(Arrays.asList(waterfall)));
        bean.setBidConfigs(new ArrayList<>(bids));
        return bean;
    }

    private RewardVideoAd2 loadAd(String position) {
        // The three lambdas record loaded, error and start; each returns Unit because they are
        // passed as Kotlin function types.
        RewardVideoAd2 ad = AdManager.loadAd(activity, position, null, () -> record("loaded"), () -> record("error"),
                () -> record("start"));
        AdManager.load(ad);
        return ad;
    }

    private Unit record(String event) {
        events.add(event);
        return Unit.INSTANCE;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, draining the main looper and then sleeping 10 ms each round, so a
        // load gets about three seconds before the final assert fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aScreenGetsTheAdOfItsPositionAndShowsIt() throws Exception {
        // A waterfall of a single CSJ item at priority 1 and no bidders.
        AdConfigCache.savePositionBean("reward_pos", position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)));
        RewardVideoAd2 ad = loadAd("reward_pos");
        await(() -> events.contains("loaded"));
        // start must come before loaded, and no error may appear.
        assertEquals(Arrays.asList("start", "loaded"), events);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count before show lets the wait spot the ad's view being added to the
        // activity's content.
        int before = content.getChildCount();
        ad.show(activity);
        await(() -> content.getChildCount() > before);
        assertTrue(ad.getHandler().isShown());
        // Showing adds no further event to the list.
        assertEquals(Arrays.asList("start", "loaded"), events);
    }

    @Test
    public void aPositionWhoseEverySourceFailsTellsTheScreen() throws Exception {
        AdConfigCache.savePositionBean("failing_pos", position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)));
        // Queues a failure for the next CSJ load, so the only source fails and the screen gets
        // error after start.
        TTAdSdk.nextError = "no fill";
        loadAd("failing_pos");
        await(() -> events.contains("error"));
        assertEquals(Arrays.asList("start", "error"), events);
    }

    private AdLoaderChain loadAll(PositionConfigBean bean, boolean bidMode) {
        return loadAll(bean, bidMode, null);
    }

    /**
     * Fills the message loadAll reads: the context, a handler whose ecpmThreshold carries the
     * price floor (null for none), the position config, a slot id and whether bid mode is on.
     */
    private AdLoaderChain loadAll(PositionConfigBean bean, boolean bidMode, Double floor) {
        AdLoaderManager.WrappedMessage message = new AdLoaderManager.WrappedMessage();
        message.context = activity;
        message.handler = new XYAdHandler(activity, new XYAdRequest("pos"));
        message.handler.ecpmThreshold = floor;
        message.positionConfig = bean;
        message.slotId = "pos";
        message.bidMode = bidMode;
        return AdLoaderManager.loadAll(message);
    }

    @Test
    public void theWaterfallIsOneChainPerPriorityGroupInTheConfigsOrder() {
        // Two items at priority 1 and one at priority 2 give a head chain of two loaders, linked
        // to a chain of one, with nothing after that.
        AdLoaderChain head = loadAll(position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0),
                item(CsjSource.TYPE, 1, 0), item(CsjSource.TYPE, 2, 0)), false);
        assertTrue(head instanceof AdWaterfall);
        assertEquals(2, head.size());
        assertEquals(1, head.getNext().size());
        assertNull(head.getNext().getNext());
    }

    @Test
    public void aPositionWithoutBidConfigsLoadsItsWaterfall() {
        PositionConfigBean bean = position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0));
        // Null bid configs must not stop the waterfall: its single item still becomes a one-loader
        // chain.
        bean.setBidConfigs(null);
        assertEquals(1, loadAll(bean, false).size());
    }

    @Test
    public void configsWhosePriceIsNotAboveTheRequestsFloorAreLeftOut() {
        // With the floor at 5.0, the item priced exactly 5.0 is dropped and only the 8.0 one
        // stays, so a price has to be strictly above the floor.
        PositionConfigBean.PositionConfigItem cheap = item(CsjSource.TYPE, 1, 0), dear = item(CsjSource.TYPE, 1, 0);
        cheap.thirdEcpm = 5.0;
        dear.thirdEcpm = 8.0;
        AdLoaderChain head = loadAll(position(new ArrayList<>(), cheap, dear), false, 5.0);
        assertEquals(1, head.size());
        assertSame(dear, head.headLoader.positionConfigItem);
    }

    @Test
    public void inBidModeTheBiddingConfigsGoToThePriceFilter() {
        // In bid mode the head is a price filter holding one loader, because of the two bid
        // configs only the one with strategy 1 is kept; its adContext is a BidChain.
        AdLoaderChain chain = loadAll(position(Arrays.asList(item(CsjSource.TYPE, 0, 1), item(CsjSource.TYPE, 0, 0)),
                item(CsjSource.TYPE, 1, 1)), true);
        assertTrue(chain instanceof PriceFilterAdStrategy);
        // the item that does not bid is left out
        assertEquals(1, chain.size());
        assertTrue(((PriceFilterAdStrategy) chain).adContext instanceof BidChain);
    }

    @Test
    public void platformsSwitchedOffInADebugBuildAreNotLoaded() {
        // Turns debug on, which tearDown does not reset, and blocks CSJ, so the only item is
        // filtered out and loadAll returns null.
        AppBootstrap.debug = true;
        DebugBidBlacklistFilter.blockedPlatforms.add(CsjSource.TYPE);
        assertNull(loadAll(position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)), false));
        DebugBidBlacklistFilter.blockedPlatforms.clear();
        // With the list cleared, the same config yields a plain AdWaterfall again.
        assertSame(AdWaterfall.class, loadAll(position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)), false).getClass());
    }

    /** The position the page asks for (numeric, as the networks read it for their unit id). */
    static final String POSITION = "4000001";

    /**
     * A page's ad of the network's type as the app loads it: the position's config in the cache, the network's source
     * resolved, then XYAdHandler.load (config, AdLoaderManager.loadAll, the chain); the page's callback records.
     */
    static XYAdHandler loadOnPage(Activity activity, ViewGroup container, List<String> events, String platform,
                                  int type) throws InterruptedException {
        // Builds a one-item waterfall of the given platform and ad type, then loads it like any
        // other bean.
        PositionConfigBean.PositionConfigItem item = item(platform, 1, 0);
        item.setAdType(type);
        return loadOnPage(activity, container, events, position(new ArrayList<>(), item));
    }

    static XYAdHandler loadOnPage(Activity activity, ViewGroup container, List<String> events, PositionConfigBean bean)
            throws InterruptedException {
        // Loads the source of every platform the bean names, bidders first, so each item can
        // resolve its network.
        for (PositionConfigBean.PositionConfigItem item : bean.getBidConfigs()) {
            AdSourceManager.getInstance().loadSource(item.getAdPlatform());
        }
        for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
            AdSourceManager.getInstance().loadSource(item.getAdPlatform());
        }
        // Saved under POSITION, the id the handler's request carries, so handler.load finds this
        // config in the cache.
        AdConfigCache.savePositionBean(POSITION, bean);
        NativeAdInfo info = new NativeAdInfo();
        info.container = container;
        // Records each event by name; onAdFailed drops its message.
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(POSITION), info, new AdLoadCallback2() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdShown() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailed(String message) { events.add("failed"); }
        });
        handler.load();
        // Waits for the first callback of any kind, loaded or failed, and leaves it to the caller
        // to check which one came.
        await(() -> !events.isEmpty());
        return handler;
    }

    /** Shows the page's loaded ad, taps it where it went (the container, else over the page) and lets it run out. */
    static void showTapAndClose(Activity activity, ViewGroup container, XYAdHandler handler) {
        // Idling the looper after show lets the ad's view be attached before it is looked up.
        handler.show(activity);
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // An ad that drew into the container is found there; otherwise its view is the last child
        // of the content view.
        ViewGroup root = container.getChildCount() > 0 ? container : content;
        View ad = root.getChildAt(root.getChildCount() - 1);
        ad.performClick();
        // The first child is clicked as well, in case the click is handled there and not on the
        // outer view.
        if (ad instanceof ViewGroup && ((ViewGroup) ad).getChildCount() > 0) {
            ((ViewGroup) ad).getChildAt(0).performClick();
        }
        // Runs the main looper six seconds ahead so a timed ad can run out and close.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    @Test
    public void biddersAndTheWaterfallUnderThemGiveThePageTheHighestBiddersAdThatShowsAndCloses() throws Exception {
        // prices in cents: Kuaishou's full-screen video (7) and GDT's reward video read theirs from the ad
        KsAdSDK.ecpm = 1500;
        // Kuaishou's 1500 is expected to reach the loader as 15.0, as asserted below, ahead of
        // GDT's 900.
        GDTAdSdk.ecpm = 900;
        // Three bidders (Kuaishou type 7, GDT type 6, CSJ type 7) over one CSJ waterfall item;
        // with bid strategy 1 on the bean the handler is expected to build a price filter.
        PositionConfigBean bean = position(Arrays.asList(bidder(KuaishouSource.TYPE, 7), bidder(GDTSource.NAME, 6),
                bidder(CsjSource.TYPE, 7)), item(CsjSource.TYPE, 1, 0));
        bean.setBidStrategyType(1);
        FrameLayout container = new FrameLayout(activity);
        XYAdHandler handler = loadOnPage(activity, container, events, bean);
        assertTrue(handler.loaderChain instanceof PriceFilterAdStrategy);
        // The filter holds the three bidders, not the waterfall item.
        assertEquals(3, handler.loaderChain.size());
        assertEquals(List.of("loaded"), events);
        assertEquals(KuaishouSource.TYPE, handler.getAdLoader().getAdPlatform());
        assertEquals(15.0, handler.getAdLoader().getEcpm(), 0.0);
        showTapAndClose(activity, container, handler);
        // The page sees the whole lifecycle in order, with nothing repeated.
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), events);
    }

    /**
     * A bidder is an item at priority 0 with bid strategy 1, of the given ad type.
     */
    private static PositionConfigBean.PositionConfigItem bidder(String platform, int type) {
        PositionConfigBean.PositionConfigItem item = item(platform, 0, 1);
        item.setAdType(type);
        return item;
    }

    @Test
    public void aPreloadedAdIsHandedToTheNextRequestOfItsPosition() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // A handler with no callback, used only to preload the position.
        XYAdHandler preload = new XYAdHandler(activity, new XYAdRequest(POSITION), new NativeAdInfo(), null);
        AdConfigCache.savePositionBean(POSITION, position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)));
        preload.preloadNormal();
        await(() -> preload.isLoaded());

        // The page's own CSJ load is made to fail, so its loaded event can only come from the
        // preloaded ad; assertSame checks it is the very same loader.
        TTAdSdk.nextError = "no fill";
        XYAdHandler page = loadOnPage(activity, container, events, CsjSource.TYPE, 7);
        assertEquals(List.of("loaded"), events);
        assertSame(preload.getAdLoader(), page.getAdLoader());
    }
}
