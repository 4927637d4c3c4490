/*
 * Drives Baidu adapters that AdSourceRegistry.createLoader builds from the Baidu source. The ad
 * type on a position item picks the class: 4 feed, 6 native, 8 express feed, 5 reward video, and 1
 * an interstitial loaded through a page. Each test gets a fresh activity with a container, the
 * source loaded through the manager, and a static price of 1000. Events from the loader are kept
 * in order as strings. Price parsing in cents and the bid prices and win or loss notices sent to
 * the ad are covered too. Teardown clears the manager singleton and any queued error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.baiducore.baiduSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Baidu adapters load through the SDK stand-in, hand their ad and price on, show it and report what it does. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {

    /** What the framework hears from a loader. */
    static class Heard implements AdListener4 {
        /**
         * Events in arrival order; the tests compare its toString with an expected list.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed:" + message);
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdExposed() {
            events.add("exposed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onVideoFinished() {
            // This listener records the end of the video as "rewarded".
            events.add("rewarded");
        }
    }

    /** A Baidu feed ad that keeps the bidding results told to it. */
    static class BidAd implements NativeResponse {
        /**
         * Records "win" or "loss" in call order, from biddingSuccess and biddingFail.
         */
        final List<String> results = new ArrayList<>();

        public String getTitle() { return ""; }
        public String getDesc() { return ""; }
        public String getBrandName() { return ""; }
        public String getIconUrl() { return ""; }
        public String getImageUrl() { return ""; }
        public List<String> getMultiPicUrls() { return null; }
        public String getVideoUrl() { return ""; }
        public int getDuration() { return 0; }
        public String getBaiduLogoUrl() { return ""; }
        public int getAdActionType() { return 1; }
        public int getStyleType() { return 0; }
        public String getECPMLevel() { return "1200"; }
        public void registerViewForInteraction(View c, List<View> a, List<View> b, AdInteractionListener l) { }
        public void recordImpression(View view) { }

        public void biddingSuccess(String price, HashMap<String, Object> params) {
            results.add("win");
        }

        public void biddingFail(String reason, HashMap<String, Object> params) {
            results.add("loss");
        }
    }

    private final Heard heard = new Heard();
    private Activity activity;
    private FrameLayout container;
    private AdSlot2 source;
    private PositionConfigBean.PositionConfigItem item;
    private NativeAdInfo info;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSourceManager manager = AdSourceManager.getOrCreate(AppBootstrap.getConfig());
        manager.loadSource(baiduSource.TYPE);
        source = manager.getSource(baiduSource.TYPE);
        item = new PositionConfigBean.PositionConfigItem();
        item.setAdPositionID("baidu-unit");
        info = new NativeAdInfo();
        info.setContainer(container);
        // Static price read when ads load; the tests expect an ecpm of 10.0, so the price is taken
        // in cents (1000 / 100).
        BaiduNativeManager.ecpm = 1000;
    }

    @After
    public void tearDown() {
        AdSourceManager.instance = null;
        // Clears the static error so that one test's failure setting does not fail later loads.
        BaiduNativeManager.nextError = null;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The loader the Baidu source makes for the ad type. */
    @SuppressWarnings("unchecked")
    private <T extends AdLoader> T loader(int adType) {
        item.setAdType(adType);
        return (T) AdSourceRegistry.createLoader(activity, source, item, heard, info, "baidu");
    }

    @Test
    public void theSourceIsFoundByItsNameAndStarts() {
        assertTrue(source instanceof baiduSource);
        // The source reports ready only after init with the app config.
        source.init(activity, AppBootstrap.getConfig());
        assertTrue(source.isReady());
    }

    @Test
    public void feedAndNativeAdsLoadWithTheirPriceAndHandOnTheirAdWithTheBaiduLabels() {
        BaiduFeedAd2 feed = loader(4);
        feed.loadAd();
        // The load result is delivered through the main looper, so the looper is idled before the
        // events are checked.
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, feed.getEcpm(), 0.0);
        // The same price is also copied into the statistics bean.
        assertEquals(10.0, feed.getStatisticsAdBean().ecpm, 0.0);

        BaiduNativeAdapter loader = loader(6);
        loader.loadAd();
        idle();
        assertEquals(10.0, loader.getEcpm(), 0.0);
        // The native presenter carries the fixed title "View details" and a non-zero icon
        // resource.
        assertEquals("View details", loader.presenter.getTitle());
        assertTrue(loader.presenter.getIconResId() != 0);
    }

    @Test
    public void anExpressFeedAdGoesIntoTheContainer() {
        BaiduExpressFeedAd loader = loader(8);
        loader.loadAd();
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, loader.getEcpm(), 0.0);

        // Showing adds the express view to the container that was passed in through NativeAdInfo.
        loader.showAd(activity);
        idle();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        // A click on the added view reaches the listener after "showed".
        assertEquals("[loaded, showed, clicked]", heard.events.toString());
    }

    @Test
    public void aPagesInterstitialLoadsThroughItsPositionShowsAndHearsClickAndClose() throws Exception {
        List<String> page = new CopyOnWriteArrayList<>();
        // Loads through a page's position with ad type 1, which must yield the express
        // interstitial.
        XYAdHandler handler = AdLoaderManagerTest.loadOnPage(activity, container, page, baiduSource.TYPE, 1);
        assertTrue(handler.getAdLoader() instanceof BaiduExpressInterstitialAd);
        AdLoaderManagerTest.showTapAndClose(activity, container, handler);
        assertEquals(List.of("loaded", "clicked", "closed"), page);
    }

    @Test
    public void aRewardVideoPlaysRewardsAndCloses() {
        BaiduRewardVideoAd loader = loader(5);
        loader.loadAd();
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, loader.getEcpm(), 0.0);

        loader.showAd(activity);
        // Advancing the main looper by six seconds lets the video play out, giving showed,
        // rewarded and closed in that order.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("[loaded, showed, rewarded, closed]", heard.events.toString());
    }

    @Test
    public void pricesComeInCentsAndAnUnreadablePriceIsFlagged() {
        BaiduFeedAd2 loader = loader(4);
        // "1234" cents gives 12.34, an empty string gives -1.0 and a non-numeric string gives
        // -2.0, so a missing price can be told apart from an unreadable one.
        assertEquals(12.34, loader.parsePrice("1234"), 1e-9);
        assertEquals(-1.0, loader.parsePrice(""), 0.0);
        assertEquals(-2.0, loader.parsePrice("cheap"), 0.0);
    }

    @Test
    public void theWinnerBidsOneAboveTheRunnerUpAndBaiduHearsWinAndLoss() {
        BaiduFeedAd2 loader = loader(4);
        BidAd ad = new BidAd();
        loader.mNativeResponse = ad;
        loader.ecpm = 12.0;
        AdLoader other = loader(8);
        other.ecpm = 8.0;

        // With its own price 12.0 and a runner-up at 8.0, the bid is 8.0 × 100 + 100 = 900 cents,
        // one unit above the runner-up.
        assertEquals(900, loader.calcBidPrice(other));
        // With no runner-up, the bid is its own price in cents: 12.0 gives 1200.
        assertEquals(1200, loader.calcBidPrice(null));
        other.ecpm = 20.0;
        // A runner-up at 20.0, above its own 12.0, does not raise the bid, which stays at 1200.
        assertEquals(1200, loader.calcBidPrice(other));

        // onBidWin makes the ad hear biddingSuccess, and onLoadFinished with another loader as the
        // winner makes it hear biddingFail.
        loader.onBidWin(other);
        loader.onLoadFinished(other);
        assertEquals("[win, loss]", ad.results.toString());
    }

    @Test
    public void aLoadErrorReachesThePagesErrorCallback() throws Exception {
        // The next load fails with "no fill", so the page hears only "failed".
        BaiduNativeManager.nextError = "no fill";
        List<String> page = new CopyOnWriteArrayList<>();
        AdLoaderManagerTest.loadOnPage(activity, container, page, baiduSource.TYPE, 4);
        assertEquals(List.of("failed"), page);
    }
}
