/*
 * Checks how a position's waterfall ranks its loaders and how it reports failure. pickBestLoader
 * is fed fake loaders with a set price, weight and priority. A waterfall with no loaded ad must
 * send one error with code 500 to its callback when asked to show. A position task linked through
 * setParent takes the other task as its fallback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The waterfall of a position: which loaded ad it shows first, and the failure a screen gets when none loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {

    /**
     * Each call builds fresh settings whose handler is tied to a "feed" request, so the tests
     * share no handler.
     */
    private static AdSettings settings() {
        AdSettings settings = new AdSettings();
        settings.setAdHandler(new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("feed")));
        return settings;
    }

    /**
     * Builds a fake loader with the given price and sets the weight and priority fields that
     * decide ties in pickBestLoader.
     */
    private static AdLoader loader(double ecpm, int weight, int priority) {
        AdLoaderChainTest.FakeLoader loader = new AdLoaderChainTest.FakeLoader(ecpm, true);
        loader.weight = weight;
        loader.priority = priority;
        return loader;
    }

    @Test
    public void theBestLoaderIsTheHighestPriceThenWeightThenPlace() {
        // Price is compared first: dear at 5.0 wins over cheap at 1.0, despite cheap having weight
        // 9 and priority 9.
        AdLoader cheap = loader(1.0, 9, 9), dear = loader(5.0, 0, 0);
        assertSame(dear, AdWaterfall.pickBestLoader(Arrays.asList(cheap, dear)));
        // With the price equal at 5.0, weight 3 beats weight 1.
        AdLoader light = loader(5.0, 1, 0), heavy = loader(5.0, 3, 0);
        assertSame(heavy, AdWaterfall.pickBestLoader(Arrays.asList(light, heavy)));
        // With price 5.0 and weight 3 both equal, the loader with priority 2 is picked over the
        // one with priority 0.
        AdLoader first = loader(5.0, 3, 0), later = loader(5.0, 3, 2);
        assertSame(later, AdWaterfall.pickBestLoader(Arrays.asList(first, later)));
    }

    @Test
    public void aPositionWithNoLoadedAdTellsTheScreenItFailed() {
        AdWaterfall waterfall = new AdWaterfall(settings());
        List<AdError2> errors = new ArrayList<>();
        waterfall.callback = new AdCallback() {
            @Override
            public void onError(AdError2 error) {
                errors.add(error);
            }
        };
        assertFalse(waterfall.isReady());
        // showAd is called on a waterfall that never loaded, with null and 0 as arguments, so the
        // only outcome is the error callback.
        waterfall.showAd(null, 0);
        assertEquals(1, errors.size());
        assertEquals(500, errors.get(0).getCode());
    }

    @Test
    public void aPositionChainFallsBackToTheNextChainWhenItHasNoAd() {
        PositionConfigBean bean = new PositionConfigBean();
        PositionAdTask first = new PositionAdTask(settings(), bean);
        PositionAdTask next = new PositionAdTask(settings(), bean);
        // setParent stores the other task in the fallbackAd field, which is checked directly
        // below.
        first.setParent(next);
        assertSame(next, first.fallbackAd);
        assertFalse(first.isReady());
        TimedAdLoader timed = new TimedAdLoader(settings(), bean);
        assertFalse(timed.isReady());
        // A timed loader built on an empty position config is not ready, and it refuses a loader
        // priced at 1.0.
        assertFalse(timed.isLoadable(loader(1.0, 0, 0)));
    }
}
