/*
 * Tests exercise AdLoadManager2, the ordering of AdCacheEntry, the shared BidCache instance and
 * the static registries of AdLifecycleMonitor. Loaders come from loaded(), which gives a loader
 * marked as successfully loaded at a chosen eCPM. Cache behaviour therefore depends only on price,
 * expiry, showing and destroying. AdLifecycleMonitor keeps its records, listeners and started flag
 * in static fields, so clear() resets them after every test. BidCache is not reset, so the bid
 * tests use different keys, 7 and 8.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad caches: loaded ads by position, best price first, expiry, shown ads, cached bids, and the lifecycle monitor. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    /**
     * The anonymous subclass gives a concrete loader. Its eCPM and success flag are set directly,
     * because no network load ever runs.
     */
    private static AdLoader loaded(double ecpm) {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), new PlaceholderAdSource("NONE"),
                null, null, null, "NONE") {
        };
        loader.ecpm = ecpm;
        loader.loadSucceeded = true;
        return loader;
    }

    @After
    public void clear() {
        AdLifecycleMonitor.records.clear();
        AdLifecycleMonitor.listeners.clear();
        // This flag must be reset because the last two tests depend on whether the monitor has
        // started.
        AdLifecycleMonitor.started = false;
    }

    @Test
    public void loadedAdsAreCachedByPositionAndTheBestIsHandedOutFirst() {
        AdLoadManager2 cache = new AdLoadManager2();
        AdLoader cheap = loaded(2.0), dear = loaded(6.5), mid = loaded(4.0);
        // The loaders are stored out of price order to show that the cache ranks them as 6.5, then
        // 4.0, then 2.0.
        cache.storeLoader("feed", cheap);
        cache.storeLoader("feed", dear);
        cache.storeLoader("feed", mid);

        assertTrue(cache.hasLoader("feed"));
        assertFalse(cache.hasLoader("splash"));
        // Storing a loader stamps it with its cache time.
        assertTrue(dear.getCacheTime() > 0);
        // selectLoader hands out the highest eCPM, which is 6.5 here.
        assertSame(dear, cache.selectLoader("feed", null, false, true));
        // pollLoaders returns a two-slot array holding the best two loaders (6.5, then 4.0). The
        // 2.0 loader is left out.
        AdLoader[] two = cache.pollLoaders(AdRequest.builder.position("feed").build());
        assertSame(dear, two[0]);
        assertSame(mid, two[1]);
    }

    @Test
    public void adsOfDifferentKindsAtOnePriceOrderTheSameWayRound() {
        AdLoader bidding = loaded(3.0), waterfall = loaded(3.0);
        bidding.positionConfigItem = new PositionConfigBean.PositionConfigItem();
        // Setting bid strategy type 1 makes this the bidding loader. Both loaders are priced at
        // 3.0, so their kind alone decides the order.
        bidding.positionConfigItem.setBidStrategyType(1);
        AdCacheEntry first = new AdCacheEntry(bidding, 1), second = new AdCacheEntry(waterfall, 1);
        // This checks the compareTo contract: swapping the operands must flip the sign.
        assertEquals(-Integer.signum(first.compareTo(second)), Integer.signum(second.compareTo(first)));
    }

    @Test
    public void anAdThatFailedOrWasDestroyedIsNotCached() {
        AdLoadManager2 cache = new AdLoadManager2();
        AdLoader failed = loaded(3.0);
        failed.loadSucceeded = false;
        AdLoader destroyed = loaded(3.0);
        destroyed.destroy();
        cache.storeLoader("feed", failed);
        cache.storeLoader("feed", destroyed);

        // Neither the failed loader nor the destroyed one can be selected, so the position yields
        // null.
        assertNull(cache.selectLoader("feed", null, false, true));
    }

    @Test
    public void anExpiredAdLeavesTheCacheAndTheNextBestIsHandedOut() {
        AdLoadManager2 cache = new AdLoadManager2();
        AdLoader dear = loaded(9.0), cheap = loaded(1.0);
        // With zero minutes of cache life, the 9.0 loader has already expired when selected. The
        // 1.0 loader is handed out instead, and only that one is left in the cache.
        dear.cacheExpireMinutes = 0;
        cache.storeLoader("reward", dear);
        cache.storeLoader("reward", cheap);

        assertSame(cheap, cache.selectLoader("reward", null, false, true));
        assertEquals(1, cache.getLoaders("reward").size());
    }

    @Test
    public void aShownAdLeavesTheCache() {
        AdLoadManager2 cache = new AdLoadManager2();
        AdLoader ad = loaded(5.0);
        cache.storeLoader("interaction", ad);
        // Showing the ad is enough for the cache to drop it, without any call on the cache.
        ad.onShow();

        assertNull(cache.selectLoader("interaction", null, false, true));
        assertTrue(cache.getLoaders("interaction").isEmpty());
    }

    @Test
    public void anEmptyCacheHandsOutNothing() {
        AdLoadManager2 cache = new AdLoadManager2();
        assertNull(cache.selectLoader("nothing", null, false, true));
        // An empty position still gives a two-slot array, with both slots null.
        AdLoader[] none = cache.pollLoaders(AdRequest.builder.position("nothing").build());
        assertNull(none[0]);
        assertNull(none[1]);
        assertEquals(0, cache.countLoaders("nothing", true));
    }

    @Test
    public void aBidIsCachedAndOnlyAHigherBidOfTheSameOwnerReplacesIt() {
        BidCache bids = BidCache.getInstance();
        long now = System.currentTimeMillis();
        bids.cacheBidRecord(false, "owner", "s1", "src", "pos", 7, 3.0, "CSJ", true, now);
        // Same owner and same key 7: the lower bid of 2.0 does not replace the 3.0 bid, so s1
        // stays.
        bids.cacheBidRecord(false, "owner", "s2", "src", "pos", 7, 2.0, "CSJ", true, now);
        assertEquals("s1", bids.bidRecords.get(7).sourceSessionId);

        // A higher bid of 4.5 replaces the stored 3.0 bid.
        bids.cacheBidRecord(false, "owner", "s3", "src", "pos", 7, 4.5, "CSJ", true, now);
        assertEquals(4.5, bids.bidRecords.get(7).ecpm, 0.0);
        assertTrue(bids.getBidInfo(7, false) != null);
    }

    @Test
    public void aBidOlderThanADayIsDropped() {
        BidCache bids = BidCache.getInstance();
        // The timestamp is two days (172,800,000 ms) in the past, which is beyond the one-day
        // limit.
        bids.cacheBidRecord(false, "owner", "old", "src", "pos", 8, 3.0, "GDT", true,
                System.currentTimeMillis() - 2 * 24 * 3600_000L);

        assertNull(bids.getBidInfo(8, false));
        // After the lookup, the stale record is not in bidRecords.
        assertFalse(bids.bidRecords.containsKey(8));
    }

    @Test
    public void theLifecycleMonitorReleasesAnActivitysAdsWhenItIsDestroyed() {
        PositionConfigGroup config = new PositionConfigGroup();
        config.configData = new PositionConfigGroup.AdConfigData();
        config.configData.status = 1;
        // This test needs a config group with status 1 saved under showCountDataKey before it
        // registers.
        KvStore.getStore(AdConfigCache.storeName).encode(AdConfigCache.showCountDataKey, JSON.toJSONString(config));
        // Because the monitor is marked as started, register puts the callback straight into
        // listeners.
        AdLifecycleMonitor.started = true;
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).create();
        AdCallback callback = new AdCallback() {
        };

        AdLifecycleMonitor.register(page.get(), callback);
        assertTrue(AdLifecycleMonitor.listeners.contains(callback));
        // Robolectric takes the activity through onDestroy, and that removes its callback.
        page.destroy();
        assertFalse(AdLifecycleMonitor.listeners.contains(callback));
    }

    @Test
    public void aRegistrationWaitingForTheMonitorIsDroppedWhenItsActivityIsDestroyed() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).create();
        AdCallback callback = new AdCallback() {
        };

        // The monitor has not started (clear reset the flag), so this registration waits in
        // records instead of in listeners.
        AdLifecycleMonitor.register(page.get(), callback);
        page.destroy();
        // When the records are flushed, the destroyed activity is found, and its registration is
        // dropped instead of promoted.
        new AdLifecycleMonitor().flushRecords();

        assertTrue(AdLifecycleMonitor.records.isEmpty());
        assertFalse(AdLifecycleMonitor.listeners.contains(callback));
    }
}
