package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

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
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** A screen's ad for a position, from its config through AdLoaderManager's chains to the network's stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderManagerTest {
    private static StandInServer server;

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
        AdSourceManager.getInstance().loadSource(CsjSource.TYPE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ServiceLocator.services.clear();
        AdSourceManager.instance = null;
        DebugBidBlacklistFilter.blockedPlatforms.clear();
        TTAdSdk.nextError = null;
    }

    private static PositionConfigBean.PositionConfigItem item(String platform, int priority, int bidStrategy) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPlatform = platform;
        item.setAdType(7);
        item.setAdPositionID("9001");
        item.priorityS = priority;
        item.setBidStrategyType(bidStrategy);
        return item;
    }

    private static PositionConfigBean position(List<PositionConfigBean.PositionConfigItem> bids,
                                               PositionConfigBean.PositionConfigItem... waterfall) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(new ArrayList<>(Arrays.asList(waterfall)));
        bean.setBidConfigs(new ArrayList<>(bids));
        return bean;
    }

    private RewardVideoAd2 loadAd(String position) {
        RewardVideoAd2 ad = AdManager.loadAd(activity, position, null, () -> record("loaded"), () -> record("error"),
                () -> record("start"));
        AdManager.load(ad);
        return ad;
    }

    private Unit record(String event) {
        events.add(event);
        return Unit.INSTANCE;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aScreenGetsTheAdOfItsPositionAndShowsIt() throws Exception {
        AdConfigCache.savePositionBean("reward_pos", position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)));
        RewardVideoAd2 ad = loadAd("reward_pos");
        await(() -> events.contains("loaded"));
        assertEquals(Arrays.asList("start", "loaded"), events);

        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        ad.show(activity);
        await(() -> content.getChildCount() > before);
        assertTrue(ad.getHandler().isShown());
        assertEquals(Arrays.asList("start", "loaded"), events);
    }

    @Test
    public void aPositionWhoseEverySourceFailsTellsTheScreen() throws Exception {
        AdConfigCache.savePositionBean("failing_pos", position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)));
        TTAdSdk.nextError = "no fill";
        loadAd("failing_pos");
        await(() -> events.contains("error"));
        assertEquals(Arrays.asList("start", "error"), events);
    }

    private AdLoaderChain loadAll(PositionConfigBean bean, boolean bidMode) {
        return loadAll(bean, bidMode, null);
    }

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
        AdLoaderChain head = loadAll(position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0),
                item(CsjSource.TYPE, 1, 0), item(CsjSource.TYPE, 2, 0)), false);
        assertTrue(head instanceof AdWaterfall);
        assertEquals(2, head.size());
        assertEquals(1, head.getNext().size());
        assertNull(head.getNext().getNext());
    }

    @Test
    public void configsWhosePriceIsNotAboveTheRequestsFloorAreLeftOut() {
        PositionConfigBean.PositionConfigItem cheap = item(CsjSource.TYPE, 1, 0), dear = item(CsjSource.TYPE, 1, 0);
        cheap.thirdEcpm = 5.0;
        dear.thirdEcpm = 8.0;
        AdLoaderChain head = loadAll(position(new ArrayList<>(), cheap, dear), false, 5.0);
        assertEquals(1, head.size());
        assertSame(dear, head.headLoader.positionConfigItem);
    }

    @Test
    public void inBidModeTheBiddingConfigsGoToThePriceFilter() {
        AdLoaderChain chain = loadAll(position(Arrays.asList(item(CsjSource.TYPE, 0, 1), item(CsjSource.TYPE, 0, 0)),
                item(CsjSource.TYPE, 1, 1)), true);
        assertTrue(chain instanceof PriceFilterAdStrategy);
        // the item that does not bid is left out
        assertEquals(1, chain.size());
        assertTrue(((PriceFilterAdStrategy) chain).adContext instanceof BidChain);
    }

    @Test
    public void platformsSwitchedOffInADebugBuildAreNotLoaded() {
        AppBootstrap.debug = true;
        DebugBidBlacklistFilter.blockedPlatforms.add(CsjSource.TYPE);
        assertNull(loadAll(position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)), false));
        DebugBidBlacklistFilter.blockedPlatforms.clear();
        assertSame(AdWaterfall.class, loadAll(position(new ArrayList<>(), item(CsjSource.TYPE, 1, 0)), false).getClass());
    }
}
