/*
 * Tests cover two load managers. AdWaterfallManager reports one failure when every appended loader
 * finished without an ad. PriceFilterAdStrategy compares a bidding loader's eCPM with the
 * handler's ecpmThreshold and rejects a loader below it. The loaders are built already finished,
 * so no network load runs. BidLoader records its onLoadError messages so a test can see a
 * rejection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The load managers: a position whose every source failed, price filtering against the position's floor. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    /** A bidding network loader that has answered with its price. */
    static class BidLoader extends AdLoader {
        /**
         * One message is added for each rejection passed to onLoadError.
         */
        final List<String> failures = new ArrayList<>();

        BidLoader(double ecpm) {
            // biddingItem gives the loader bid strategy type 1, which marks it as a bidding
            // loader.
            super(RuntimeEnvironment.getApplication(), new PlaceholderAdSource("FAKE"), biddingItem(), null, null, "FAKE");
            this.ecpm = ecpm;
            // The loader is built as already answered, with its price set.
            loadFinished = true;
            loadSucceeded = true;
        }

        @Override
        public void onLoadError(String message) {
            failures.add(message);
        }
    }

    static PositionConfigBean.PositionConfigItem biddingItem() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setBidStrategyType(1);
        return item;
    }

    private static PriceFilterAdStrategy manager(Double floor) {
        XYAdHandler handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("feed"));
        // A null floor leaves the position without a threshold.
        handler.ecpmThreshold = floor;
        AdSettings settings = new AdSettings();
        settings.setAdHandler(handler);
        PriceFilterAdStrategy manager = new PriceFilterAdStrategy(settings);
        // The ad source is set before dispatchLoad is called.
        manager.adConfig = new NativeAdSource(manager);
        return manager;
    }

    /** A network loader that has answered without an ad. */
    static class FailedLoader extends AdLoader {
        FailedLoader() {
            super(RuntimeEnvironment.getApplication(), new PlaceholderAdSource("FAKE"), null, null, null, "FAKE");
            loadFinished = true;
        }
    }

    @Test
    public void aPositionWhoseEverySourceFailedTellsTheScreen() {
        List<AdError2> errors = new ArrayList<>();
        AdSettings settings = new AdSettings();
        settings.setAdHandler(new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("feed")));
        settings.setError(new AdCallback() {
            @Override
            public void onFail(AdError2 error) {
                errors.add(error);
            }
        });
        AdWaterfallManager manager = new AdWaterfallManager(settings);
        manager.appendLoader(new FailedLoader());
        manager.appendLoader(new FailedLoader());

        // Both loaders finished without an ad, so showing reports exactly one error, with code
        // 500.
        manager.showAd(null, 0);

        assertEquals(1, errors.size());
        assertEquals(500, errors.get(0).getCode());
    }

    @Test
    public void aBidUnderThePositionsFloorIsDropped() {
        PriceFilterAdStrategy manager = manager(5.0);
        BidLoader cheap = new BidLoader(2.0), dear = new BidLoader(8.0);
        manager.appendLoader(cheap);
        manager.appendLoader(dear);

        // With a floor of 5.0, the 2.0 bid is filtered out and gets one load error. The 8.0 bid
        // passes untouched.
        manager.dispatchLoad(cheap);
        manager.dispatchLoad(dear);

        assertTrue(cheap.filteredOut);
        assertEquals(1, cheap.failures.size());
        assertFalse(dear.filteredOut);
        assertTrue(dear.failures.isEmpty());
    }

    @Test
    public void withoutAFloorNothingIsDropped() {
        PriceFilterAdStrategy manager = manager(null);
        BidLoader cheap = new BidLoader(0.5);
        manager.appendLoader(cheap);

        // Without a floor, even a 0.5 bid passes.
        manager.dispatchLoad(cheap);

        assertFalse(cheap.filteredOut);
    }
}
