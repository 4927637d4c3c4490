/*
 * Checks the reward video adapter that the registry builds for ad type 2 from the Baidu source.
 * Setup creates an activity, loads the source through the manager and sets a static price of 1500;
 * teardown clears the manager singleton and any queued error. The test loads the ad and checks its
 * price and that it can reward. It then shows the video and plays it out, expecting showed,
 * completed, rewarded and closed in that order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adunit.baiducore.baiduSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Baidu reward video (RewardVideoAdapter) loads through the SDK stand-in, shows, rewards and closes. */
@RunWith(RobolectricTestRunner.class)
public class BaiduRewardVideoAdapterTest {

    /**
     * Records the end of the video ("completed") and the reward ("rewarded") as separate events,
     * so their order can be checked.
     */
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
        public void onVideoFinished() {
            events.add("completed");
        }

        @Override
        public void onRewardFinish() {
            events.add("rewarded");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    }

    private final Heard heard = new Heard();
    private Activity activity;
    private AdSlot2 source;
    private PositionConfigBean.PositionConfigItem item;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceManager manager = AdSourceManager.getOrCreate(AppBootstrap.getConfig());
        manager.loadSource(baiduSource.TYPE);
        source = manager.getSource(baiduSource.TYPE);
        item = new PositionConfigBean.PositionConfigItem();
        item.setAdPositionID("baidu-reward");
        // 1500 cents gives the ecpm of 15.0 that is checked below.
        BaiduNativeManager.ecpm = 1500;
    }

    @After
    public void tearDown() {
        AdSourceManager.instance = null;
        BaiduNativeManager.nextError = null;
    }

    @Test
    public void theRewardVideoLoadsWithItsPriceShowsRewardsAndCloses() {
        item.setAdType(2);
        // Null is passed as the ad info, so the reward video loads and shows without a container.
        RewardVideoAdapter loader = (RewardVideoAdapter) AdSourceRegistry.createLoader(activity, source, item, heard,
                null, "reward");
        loader.loadAd();
        // Idling once lets the load result that was posted to the main looper reach the listener.
        ShadowLooper.idleMainLooper();
        assertEquals("[loaded]", heard.events.toString());
        assertEquals(15.0, loader.getEcpm(), 0.0);
        assertTrue(loader.canReward());

        loader.showAd(activity);
        // Six seconds of looper time let the video play to its end and close.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("[loaded, showed, completed, rewarded, closed]", heard.events.toString());
    }
}
