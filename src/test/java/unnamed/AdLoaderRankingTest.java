/*
 * Tests two price rankings: the natural order of PricedAdLoader, and the loader that
 * AdCacheManager3 hands to the fallback request of a shared load. loader builds an AdLoader with
 * only its ecpm set; Request is an AdListener2 whose AdLoadState is fixed at construction and
 * which records only onSelected and onNoFill. Each shared-load test registers requests through
 * onEncrypted, then triggers the fallback with onStarted or onFailed and reads what it was told.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Loaders weighed by price: the best bid first, and the shared load handing its best loader to the fallback request. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderRankingTest {

    private static AdLoader loader(double ecpm) {
        // An empty anonymous subclass; only ecpm differs between the loaders it makes.
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), new PlaceholderAdSource("NONE"),
                null, null, null, "NONE") {
        };
        loader.ecpm = ecpm;
        return loader;
    }

    /** A request of a shared load, done or not, with or without a loaded ad. */
    private static final class Request implements AdListener2 {
        final AdLoadState state = new AdLoadState();
        final boolean fallback;
        AdLoader selected;
        boolean noFill;

        Request(boolean fallback, boolean done, AdLoader loader) {
            this.fallback = fallback;
            state.done = done;
            // valid follows whether a loader was given, so a null loader stands for a request that
            // ended without an ad.
            state.valid = loader != null;
            state.loader = loader;
        }

        public String getId() { return String.valueOf(hashCode()); }
        public AdLoadState getSpec() { return state; }
        public boolean isFallback() { return fallback; }
        public void start() { }
        public void fail() { }
        public void isGuideMode() { }
        public void onProgress(int sizeSum, double averageTimeCost) { }
        public void bindLoader(AdLoader loader) { }
        public void onSelected(AdLoader loader) { selected = loader; }
        public void onReady() { }
        public void onNoFill() { noFill = true; }
    }

    @Test
    public void bidsAreOrderedByPriceHighestFirst() {
        AdLoader low = loader(1.5), high = loader(9.0), mid = loader(4.0);
        List<PricedAdLoader> bids = new ArrayList<>();
        for (AdLoader l : new AdLoader[]{low, high, mid}) {
            bids.add(new PricedAdLoader(l));
        }
        // Natural order puts the highest price first: 9.0, 4.0, 1.5.
        Collections.sort(bids);
        assertSame(high, bids.get(0).loader);
        assertSame(mid, bids.get(1).loader);
        assertSame(low, bids.get(2).loader);
        // An entry compared by price with itself gives 0.
        assertEquals(0, bids.get(0).compareByPrice(bids.get(0)));
    }

    @Test
    public void whenAllAreDoneTheFallbackGetsTheBestScoredLoader() {
        AdCacheManager3 load = new AdCacheManager3("pos");
        AdLoader cheap = loader(2.0), dear = loader(7.0);
        Request fallback = new Request(true, true, null);
        load.onEncrypted(new Request(false, true, cheap));
        load.onEncrypted(new Request(false, true, dear));
        // The fallback is registered last and has no loader of its own; with both other requests
        // done, onStarted hands it the 7.0 loader over the 2.0 one.
        load.onEncrypted(fallback);
        load.onStarted(fallback);
        assertSame(dear, fallback.selected);
    }

    @Test
    public void nothingIsHandedOutWhileARequestIsStillLoading() {
        AdCacheManager3 load = new AdCacheManager3("pos");
        Request fallback = new Request(true, true, null);
        // This request is not done yet, so onStarted must neither select a loader nor report no
        // fill.
        load.onEncrypted(new Request(false, false, loader(5.0)));
        load.onEncrypted(fallback);
        load.onStarted(fallback);
        assertNull(fallback.selected);
        assertTrue(!fallback.noFill);
    }

    @Test
    public void withNoLoadedAdTheFallbackHearsNoFill() {
        AdCacheManager3 load = new AdCacheManager3("pos");
        Request fallback = new Request(true, true, null);
        // The only other request is done but has no loader, so onFailed tells the fallback there
        // is no fill.
        load.onEncrypted(new Request(false, true, null));
        load.onEncrypted(fallback);
        load.onFailed(fallback);
        assertNull(fallback.selected);
        assertTrue(fallback.noFill);
    }
}
