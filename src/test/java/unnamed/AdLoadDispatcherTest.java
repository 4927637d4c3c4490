/*
 * Tests drive AdLoadDispatcher over AdCandidates built from PendingLoaders. A PendingLoader only
 * notes that it has started, so the test decides when and how each network answers, through
 * answer(). Dispatch runs on the Robolectric main looper, so await idles that looper while polling
 * a condition for about four seconds. Events that the AdWaterfall controller publishes are
 * collected in events. The last test checks how AdSortingLoader filters config items by the
 * platform prices in the controller's sourceResults.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The dispatcher of a position's candidates (loaded in their order, one at a time per network, with a timeout) and the candidates' price rule. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadDispatcherTest {

    /** A network loader that answers only when the test says so. */
    static class PendingLoader extends AdLoader {
        /**
         * volatile makes a write from any thread visible to the polling in await.
         */
        volatile boolean started;

        PendingLoader(String adId) {
            super(RuntimeEnvironment.getApplication(), new PlaceholderAdSource("FAKE"), null, null, null, "FAKE");
            // The ad id becomes the loader's position id.
            positionId = adId;
        }

        @Override
        public void loadAd() {
            started = true;
        }
    }

    private final List<AdEvent> events = new ArrayList<>();

    private AdLoadDispatcher dispatcher(PendingLoader... loaders) {
        AdSettings settings = new AdSettings();
        settings.setAdHandler(new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("feed")));
        // The name "slot" is checked later through hasSlot, once loading has started.
        settings.setUserAgent("slot");
        AdWaterfall controller = new AdWaterfall(settings);
        // 3000 ms is the timeout for each loader that the timeout test relies on.
        controller.setRequestTime(3000);
        controller.addObserver((o, event) -> events.add((AdEvent) event));
        AdLoadDispatcher dispatcher = new AdLoadDispatcher(controller);
        List<AdCandidate> candidates = new ArrayList<>();
        for (PendingLoader loader : loaders) {
            AdCandidate candidate = new AdCandidate();
            // Each candidate is numbered by its place in the list.
            candidate.position = candidates.size();
            candidate.loader = loader;
            candidates.add(candidate);
        }
        dispatcher.setPendingLoaders(candidates);
        return dispatcher;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 20 ms give about four seconds at most. Idling the looper each round runs
        // the tasks the dispatcher posts.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle and check, so a condition that is never met fails the test.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** The loader answers and tells the dispatcher, as its network's callback would. */
    private static void answer(AdLoadDispatcher dispatcher, AdLoader loader, boolean filled) {
        loader.loadFinished = true;
        loader.loadSucceeded = filled;
        // The dispatcher hears the result twice, as it would from a network: through loadAd and
        // through onAdLoaded.
        dispatcher.loadAd(loader, filled);
        dispatcher.onAdLoaded(loader, filled);
    }

    @Test
    public void candidatesLoadInOrderAndTheFirstFilledOneEndsTheLoad() throws Exception {
        PendingLoader first = new PendingLoader("a"), second = new PendingLoader("b"), third = new PendingLoader("c");
        AdLoadDispatcher dispatcher = dispatcher(first, second, third);
        dispatcher.reloadPending();
        // Only the first candidate starts. The next waits for its answer.
        await(() -> first.started);
        assertFalse(second.started);
        assertTrue(dispatcher.adManager.getHandler().hasSlot("slot"));

        // An empty answer moves the load on to the second candidate.
        answer(dispatcher, first, false);
        await(() -> second.started);
        assertFalse(third.started);

        // A filled answer publishes an event and stops the dispatcher, so the third candidate
        // never starts.
        answer(dispatcher, second, true);
        await(() -> !events.isEmpty());
        assertTrue(dispatcher.stopped.get());
        assertFalse(third.started);
    }

    @Test
    public void aLoaderThatDoesNotAnswerInTimeIsMarkedAndTheNextOneLoads() throws Exception {
        PendingLoader slow = new PendingLoader("a"), next = new PendingLoader("b");
        AdLoadDispatcher dispatcher = dispatcher(slow, next);
        dispatcher.reloadPending();
        await(() -> slow.started);
        assertFalse(next.started);

        // Advancing the looper by 3000 ms, the request time, fires the timeout for the slow
        // loader.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        await(() -> next.started);
        // The timed-out loader is marked as finished without success.
        assertTrue(slow.isTimeout());
        assertTrue(slow.loadFinished);
        assertFalse(slow.loadSucceeded);
    }

    @Test
    public void theLastCandidateRankedAboveTheBestLoaderIsKept() {
        PendingLoader above = new PendingLoader("a"), higher = new PendingLoader("b"), best = new PendingLoader("c");
        above.priority = 6;
        higher.priority = 7;
        higher.level = 1;
        best.priority = 5;
        AdLoadDispatcher dispatcher = dispatcher(above, higher);
        dispatcher.adManager.bestLoader = best;
        // Both candidates (priority 6 and 7) outrank the best loader's priority 5. The second
        // value, 1, is the index of the last of them.
        assertArrayEquals(new int[]{-1, 1}, dispatcher.locateIndices());
    }

    @Test
    public void aLoadAskedForWhileOneRunsIsQueued() {
        AdLoadDispatcher dispatcher = dispatcher(new PendingLoader("a"));
        // While busy is set, reloadPending queues the load instead of starting it.
        dispatcher.busy.set(true);
        dispatcher.reloadPending();
        assertTrue(dispatcher.queued.get());
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, String platform, double price) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPositionID(adId);
        item.setAdPlatform(platform);
        item.setEcpmPrice(price);
        return item;
    }

    @Test
    public void aConfigPricedUnderItsPlatformsPriceIsNoCandidate() {
        AdSettings settings = new AdSettings();
        settings.setAdHandler(new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("feed")));
        AdWaterfall controller = new AdWaterfall(settings);
        controller.sourceResults = new HashMap<>();
        // CSJ's own price is 5.0.
        controller.sourceResults.put("CSJ", EcpmCalculator.createAd(0, "feed", 1, 5.0, "CSJ"));
        // a platform without a price of its own goes by the position's (average) one
        controller.sourceResults.put(StringDecoder.decode(""), EcpmCalculator.createAd(0, "feed", 1, 1.0, ""));
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(new ArrayList<>(Arrays.asList(item("cheap", "CSJ", 3.0), item("dear", "CSJ", 6.0),
                item("other", "GDT", 2.0), item("free", "GDT", 0))));

        // CSJ items are compared with 5.0, so cheap (3.0) is dropped and dear (6.0) is kept. GDT
        // has no entry of its own, so its items are compared with 1.0: other (2.0) is kept and
        // free (0) is dropped.
        List<AdCandidate> candidates = new AdSortingLoader(controller, bean, settings, false).buildCandidates();

        assertEquals(2, candidates.size());
        assertEquals("dear", candidates.get(0).item.getAdPositionID());
        assertEquals("other", candidates.get(1).item.getAdPositionID());
        // The kept GDT candidate carries the 1.0 price it was measured against.
        assertEquals(1.0, candidates.get(1).platform.price, 0);
    }
}
