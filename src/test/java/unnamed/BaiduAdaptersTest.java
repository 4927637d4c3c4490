package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.baiducore.baiduSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Baidu adapters load through the SDK stand-in, hand their ad and price on, show it and report what it does. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {

    /** What the framework hears from a loader. */
    static class Heard implements AdListener4 {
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
            events.add("rewarded");
        }
    }

    /** A Baidu feed ad that keeps the bidding results told to it. */
    static class BidAd implements NativeResponse {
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
        BaiduNativeManager.ecpm = 1000;
    }

    @After
    public void tearDown() {
        AdSourceManager.instance = null;
        BaiduNativeManager.nextError = null;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lays the loaded native ad into the container the way a render does, then taps it. */
    private void renderAndTap(NativeAdPresenter presenter) {
        View adView = new View(activity);
        container.addView(adView);
        presenter.bindAndTrack(container, adView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        adView.performClick();
        idle();
    }

    @Test
    public void theSourceIsFoundByItsNameAndStarts() {
        assertTrue(source instanceof baiduSource);
        source.init(activity, AppBootstrap.getConfig());
        assertTrue(source.isReady());
    }

    @Test
    public void aFeedAdLoadsWithItsPriceRendersAndReportsShowAndClick() {
        BaiduFeedAd2 loader = new BaiduFeedAd2(activity, source, item, heard, info, "feed");
        loader.loadAd();
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, loader.getEcpm(), 0.0);
        assertEquals(10.0, loader.getStatisticsAdBean().ecpm, 0.0);

        loader.showAd(activity);
        assertEquals(1, loader.getShowCount());
        renderAndTap(loader.presenter);
        assertTrue(heard.events.contains("exposed"));
        assertTrue(heard.events.contains("clicked"));
    }

    @Test
    public void aNativeAdLoadsAndShowsWithTheBaiduLabels() {
        BaiduNativeAdapter loader = new BaiduNativeAdapter(activity, source, item, heard, info, "native");
        loader.loadAd();
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, loader.getEcpm(), 0.0);
        assertEquals("View details", loader.presenter.getTitle());
        assertTrue(loader.presenter.getIconResId() != 0);

        loader.showAd(activity);
        renderAndTap(loader.presenter);
        assertTrue(heard.events.contains("exposed"));
        assertTrue(heard.events.contains("clicked"));
    }

    @Test
    public void anExpressFeedAdGoesIntoTheContainer() {
        BaiduExpressFeedAd loader = new BaiduExpressFeedAd(activity, source, item, heard, info, "express");
        loader.loadAd();
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, loader.getEcpm(), 0.0);

        loader.showAd(activity);
        idle();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals("[loaded, showed, clicked]", heard.events.toString());
    }

    @Test
    public void anInterstitialShowsOverThePageAndCloses() {
        BaiduExpressInterstitialAd loader = new BaiduExpressInterstitialAd(activity, source, item, heard, info, "inter");
        loader.loadAd();
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, loader.getEcpm(), 0.0);

        loader.showAd(activity);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("[loaded, exposed, clicked, closed]", heard.events.toString());
    }

    @Test
    public void aRewardVideoPlaysRewardsAndCloses() {
        BaiduRewardVideoAd loader = new BaiduRewardVideoAd(activity, source, item, heard, info, "reward");
        loader.loadAd();
        idle();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(10.0, loader.getEcpm(), 0.0);

        loader.showAd(activity);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("[loaded, showed, rewarded, closed]", heard.events.toString());
    }

    @Test
    public void pricesComeInCentsAndAnUnreadablePriceIsFlagged() {
        BaiduFeedAd2 loader = new BaiduFeedAd2(activity, source, item, heard, info, "feed");
        assertEquals(12.34, loader.parsePrice("1234"), 1e-9);
        assertEquals(-1.0, loader.parsePrice(""), 0.0);
        assertEquals(-2.0, loader.parsePrice("cheap"), 0.0);
    }

    @Test
    public void theWinnerBidsOneAboveTheRunnerUpAndBaiduHearsWinAndLoss() {
        BaiduFeedAd2 loader = new BaiduFeedAd2(activity, source, item, heard, info, "feed");
        BidAd ad = new BidAd();
        loader.mNativeResponse = ad;
        loader.ecpm = 12.0;
        AdLoader other = new AdLoader(RuntimeEnvironment.getApplication(), source, item, null, null, "other") {
        };
        other.ecpm = 8.0;

        assertEquals(900, loader.calcBidPrice(other));
        assertEquals(1200, loader.calcBidPrice(null));
        other.ecpm = 20.0;
        assertEquals(1200, loader.calcBidPrice(other));

        loader.onBidWin(other);
        loader.onLoadFinished(other);
        assertEquals("[win, loss]", ad.results.toString());
    }

    @Test
    public void aLoadErrorReachesTheFrameworksFailurePath() {
        BaiduNativeManager.nextError = "no fill";
        BaiduFeedAd2 loader = new BaiduFeedAd2(activity, source, item, heard, info, "feed");
        loader.loadAd();
        idle();
        assertEquals(1, heard.events.size());
        assertTrue(heard.events.get(0), heard.events.get(0).startsWith("failed:") && heard.events.get(0).endsWith("no fill"));
        assertTrue(loader.isLoadFailed());
        assertEquals(0.0, loader.getEcpm(), 0.0);
    }

    @Test
    public void aRewardVideoThatFailsToLoadTellsTheFramework() {
        BaiduNativeManager.nextError = "no fill";
        BaiduRewardVideoAd loader = new BaiduRewardVideoAd(activity, source, item, heard, info, "reward");
        loader.loadAd();
        idle();
        assertEquals("[failed:no fill]", heard.events.toString());
        assertTrue(loader.isLoadFailed());
        assertSame(source, loader.getAdSource());
    }
}
