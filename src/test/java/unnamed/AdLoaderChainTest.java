/*
 * Unit tests that build an AdRequestHandler from loaders that finish at once, then check how it
 * links, walks and ranks them, and probe the singleton pool, high-eCPM and preload managers.
 * FakeLoader is the shared fixture: its constructor sets a price and whether a load succeeds, and
 * loadAd sets both load flags in the same call, so no network or looper is involved. The chain
 * helper gives each test a fresh handler whose settings carry an XYAdHandler, with loaders
 * appended in argument order. The preload tests work on a singleton, and each removes the position
 * it adds so that no loading entry is left behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The loader chain of a request: walking it, choosing the ad by price, the ad pool, high-eCPM retries, preload. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderChainTest {

    /** A network loader that answers at once: loaded with its price, or failed. */
    static class FakeLoader extends AdLoader {
        /**
         * Decides how loadAd ends: true gives a finished, successful load, false a finished but
         * failed one.
         */
        final boolean fills;

        /**
         * Passes the application context, a placeholder source and three nulls to AdLoader; the
         * price is written straight into the inherited ecpm field after super returns.
         */
        FakeLoader(double ecpm, boolean fills) {
            super(RuntimeEnvironment.getApplication(), new PlaceholderAdSource("FAKE"), null, null, null, "FAKE");
            this.ecpm = ecpm;
            this.fills = fills;
        }

        @Override
        public void loadAd() {
            // Both flags are set before loadAd returns, so a loader counts as finished as soon as
            // it is called.
            loadFinished = true;
            loadSucceeded = fills;
        }
    }

    /**
     * Builds a new AdRequestHandler on every call, so tests share no chain; the argument order
     * becomes the chain order, as the first test checks through getNext.
     */
    private static AdRequestHandler chain(AdLoader... loaders) {
        AdSettings settings = new AdSettings();
        settings.setAdHandler(new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("feed")));
        AdRequestHandler chain = new AdRequestHandler(settings);
        for (AdLoader loader : loaders) {
            chain.appendLoader(loader);
        }
        return chain;
    }

    @Test
    public void aRequestWalksItsChainAndShowsTheBestLoadedPrice() {
        // The highest price, 9.0, belongs to the loader that fails, so the expected pick is the
        // dearer of the two that load: 6.5 over 2.0.
        FakeLoader cheap = new FakeLoader(2.0, true), failed = new FakeLoader(9.0, false), dear = new FakeLoader(6.5, true);
        AdRequestHandler chain = chain(cheap, failed, dear);
        assertEquals(3, chain.size());
        // appendLoader links each loader to the one added after it, giving cheap, failed, dear.
        assertSame(dear, cheap.getNext().getNext());
        // Before anything is started, the first pending loader is the head.
        assertSame(cheap, chain.getFirstPending());

        // Follows the links from headLoader until getNext returns null and starts each loader;
        // afterwards none of them is pending.
        for (AdLoader l = chain.headLoader; l != null; l = l.getNext()) {
            l.startLoad();
        }
        assertNull(chain.getFirstPending());
        // the failed loader's higher price does not count
        assertSame(dear, chain.selectBest(Arrays.asList(cheap, failed, dear)));
    }

    @Test
    public void equalPricesGoByWeightThenByPlaceInTheOrder() {
        // Both loaders are priced 3.0, so compare has to fall through to its tie-breakers.
        FakeLoader a = new FakeLoader(3.0, true), b = new FakeLoader(3.0, true);
        AdRequestHandler chain = chain(a, b);
        a.loadAd();
        b.loadAd();
        // With weight 2 set on b and none on a, b ranks above a; a positive result means the first
        // argument wins.
        b.weight = 2;
        assertTrue(chain.compare(b, a) > 0);
        // Weight goes back to 0 so only priority separates them; a's priority 1 then puts a ahead,
        // and selectBest agrees.
        b.weight = 0;
        a.priority = 1;
        assertTrue(chain.compare(a, b) > 0);
        assertSame(a, chain.selectBest(Arrays.asList(a, b)));
    }

    @Test
    public void anAdWhoseCacheTimeRanOutIsPassedOver() {
        // The stale loader has the higher price, 8.0 against 1.0, so picking fresh shows that an
        // expired cache time outweighs price.
        FakeLoader stale = new FakeLoader(8.0, true), fresh = new FakeLoader(1.0, true);
        AdRequestHandler chain = chain(stale, fresh);
        stale.loadAd();
        fresh.loadAd();
        // Stamps the cache time at the current elapsedRealtime, then moves Robolectric's clock 31
        // minutes on, which the test expects to be past the cache lifetime.
        stale.setCacheTime(SystemClock.elapsedRealtime());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        assertSame(fresh, chain.selectBest(Arrays.asList(stale, fresh)));
    }

    @Test
    public void whenEveryLoaderFailsTheRequestGetsANoAdError() {
        // Both loaders fail, so whatever their prices, selectBest has nothing to return.
        FakeLoader a = new FakeLoader(5.0, false), b = new FakeLoader(4.0, false);
        AdRequestHandler chain = chain(a, b);
        a.loadAd();
        b.loadAd();
        assertNull(chain.selectBest(Arrays.asList(a, b)));

        List<AdError2> errors = new ArrayList<>();
        // Only onFail is overridden; the list captures each error so its code can be checked.
        chain.callback = new AdCallback() {
            @Override
            public void onFail(AdError2 error) {
                errors.add(error);
            }
        };
        // buildResult for the failed loader with both flags false is expected to produce exactly
        // one failure, with code -500.
        chain.notifyCallback(chain.buildResult(a, false, false));
        assertEquals(1, errors.size());
        assertEquals(-500, errors.get(0).getCode());

        // Removing a with the flag true shrinks the chain from two to one and marks a consumed.
        chain.removeLoader(a, true);
        assertEquals(1, chain.size());
        assertTrue(a.isConsumed());
    }

    @Test
    public void theAdPoolAsksForMoreAdsUntilAPositionHasItsMinimum() {
        // Configures one bottom pool position, type 5, that needs at least two cached ads; type 7
        // is left unconfigured.
        HighEcpmPositionConfigBean bean = new HighEcpmPositionConfigBean();
        HighEcpmPositionConfigBean.SuccessPositionConfigItem item = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        item.setAdPositionType(5);
        item.minCacheAdCount = 2;
        bean.bottomAdPoolConfigs = Collections.singletonList(item);
        AdPoolManager pool = AdPoolManager.getInstance();
        pool.updateConfig(bean);

        // An unconfigured type reads a minimum of 0 and so never needs more ads; type 5 reads 2
        // and, with nothing cached, needs more.
        assertEquals(2, pool.getMinCacheCount(5));
        assertEquals(0, pool.getMinCacheCount(7));
        assertTrue(pool.needsMoreAds(5));
        assertFalse(pool.needsMoreAds(7));
    }

    @Test
    public void highEcpmRetriesWaitLongerEachTime() {
        // calculateDelay takes the retry count; the fifth retry is expected to wait longer than
        // the first.
        assertTrue(HighEcpmAdManager.calculateDelay(1) < HighEcpmAdManager.calculateDelay(5));
        // without a show-count config every position may load
        assertTrue(HighEcpmAdManager.getManager().canLoadPosition("pool", new com.cyridor.yun.major.adcore.ad.data.PositionConfigBean()));
    }

    @Test
    public void aPositionIsPreloadedOnlyOnceAtATime() {
        PreLoadManager preload = PreLoadManager.getInstance();
        // Marks feed as loading; removing it clears the mark again, so the singleton ends as it
        // started.
        preload.addLoadingPosition("feed");
        assertTrue(preload.isLoading("feed"));
        preload.removeLoadingPosition("feed");
        assertFalse(preload.isLoading("feed"));
    }

    @Test
    public void aLaunchPreloadWhosePositionsAllLoadAlreadyStartsTheQueue() {
        DeviceInfo6.setPrivacyAccepted(true);
        PreLoadManager preload = PreLoadManager.getInstance();
        // splash is already marked loading when dispatchBean runs with a one-slot queue and the
        // launch flag true, so every position in the bean is loading, and the manager is still
        // expected to be preloading.
        preload.addLoadingPosition("splash");
        PreLoadBean bean = new PreLoadBean();
        bean.adLoadQueueSize = 1;
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = "splash";
        bean.positionList = new ArrayList<>(Collections.singletonList(position));
        preload.dispatchBean(bean, true);
        assertTrue(preload.isPreloading());
        // Clears splash so the singleton holds no loading position after the test.
        preload.removeLoadingPosition("splash");
    }
}
