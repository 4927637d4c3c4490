/*
 * Tests drive AdPositionCache and AdConfigLoader. AdPositionCache is a shared instance that
 * fetches a settings group from the local server and keeps it; it then answers rate, retry,
 * sampling and product-lookup questions. AdConfigLoader falls back to the position config saved in
 * AdConfigCache when its request fails. Before each test, startup of the app must have finished,
 * and the server's answers and statuses are cleared, so each test sets the replies it needs.
 * fetchGroup starts a fetch and polls until isLoading turns false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The ad positions' configs: fetched from the server or taken from the cache, and looked up through AdPositionCache. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigLoadTest {

    /**
     * The rates are sent as strings, so they compare as exact BigDecimal values. Threshold 0 and
     * the whitelist entry p1 drive the sampling test.
     */
    private static final String GROUP = "{\"\":{\"adPositions\":[{\"index\":2}],\"threshold\":0,\"whiteList\":[\"p1\"],"
            + "\"primaryRate\":\"1.5\",\"secondaryRate\":\"0.5\",\"retryCount\":5,"
            + "\"configData\":{\"excludedIds\":[\"x\"],\"preloaded\":true}}}";

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearServer() throws InterruptedException {
        // Clearing happens only after the app has started, so each test's replies are its own.
        StandInServer.awaitAppStart();
        server.answers.clear();
        server.statuses.clear();
    }

    private static void fetchGroup(AdPositionCache cache) throws InterruptedException {
        cache.fetchConfig();
        // await keeps polling while the supplier returns null. Returning null while loading
        // therefore waits until the fetch ends.
        ServerApiTest.await(() -> cache.isLoading() ? null : Boolean.TRUE);
    }

    @Test
    public void sharedSettingsAreFetchedFromTheServer() throws Exception {
        server.answers.put("/", GROUP);
        AdPositionCache cache = AdPositionCache.getInstance();
        fetchGroup(cache);
        assertEquals(new BigDecimal("1.5"), cache.getPrimaryRate());
        assertEquals(new BigDecimal("0.5"), cache.getSecondaryRate());
        assertEquals(5, cache.getRetryCount());
        assertTrue(cache.isPreloaded());
        assertTrue(cache.isExcluded("x"));
        assertFalse(cache.isExcluded("y"));
        // getEntry finds the entry whose index is 2.
        assertEquals(2, cache.getEntry(2).index);
    }

    @Test
    public void whiteListedProductsAreAlwaysSampledAndOthersByThreshold() throws Exception {
        server.answers.put("/", GROUP);
        AdPositionCache cache = AdPositionCache.getInstance();
        fetchGroup(cache);
        // p1 is on the whitelist and is sampled. p2 is not, and with threshold 0 it is not
        // sampled.
        assertTrue(cache.shouldSample("p1"));
        assertFalse(cache.shouldSample("p2"));
    }

    @Test
    public void settingsOlderThanTwelveHoursAreFetchedAgainAndRecentOnesReused() throws Exception {
        server.answers.put("/", GROUP);
        AdPositionCache cache = AdPositionCache.getInstance();
        fetchGroup(cache);
        // The server now answers with rate 2.5. Within twelve hours, reloadOrFetch reuses the
        // stored group: no request is made and the rate stays 1.5.
        server.answers.put("/", GROUP.replace("1.5", "2.5"));
        int before = server.requests;
        cache.reloadOrFetch();
        assertEquals(before, server.requests);
        assertEquals(new BigDecimal("1.5"), cache.getPrimaryRate());

        // Advancing the clock 13 hours goes past the twelve-hour limit, so shouldSample starts a
        // fresh fetch that picks up 2.5.
        ShadowSystemClock.advanceBy(Duration.ofHours(13));
        cache.shouldSample("p1");
        ServerApiTest.await(() -> cache.isLoading() ? null : Boolean.TRUE);
        assertEquals(new BigDecimal("2.5"), cache.getPrimaryRate());
    }

    @Test
    public void productIdsAreLookedUpInTheCachedMapping() {
        AdConfigCache.saveAdSourceIdMap(Collections.singletonMap("prod1", "pos9"));
        AdPositionCache cache = AdPositionCache.getInstance();
        cache.start();
        assertEquals("pos9", cache.getPositionId("prod1"));
        assertTrue(cache.containsProduct("prod1"));
        // A product missing from the mapping gets its own id back, and containsProduct reports
        // false for it.
        assertEquals("prod2", cache.getPositionId("prod2"));
        assertFalse(cache.containsProduct("prod2"));
    }

    @Test
    public void positionConfigComesFromTheCacheWhenTheFetchFails() throws Exception {
        PositionConfigBean saved = new PositionConfigBean();
        saved.setStgId("stg1");
        saved.setEcpmLimit(30);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(1);
        // The saved item has no position id, product id, strategy id or eCPM limit of its own.
        saved.setAdConfig(new ArrayList<>(Collections.singletonList(item)));
        AdConfigCache.savePositionBean("pos_a", saved);

        AtomicReference<PositionConfigBean> answer = new AtomicReference<>();
        Settings2 params = Settings2.newBuilder().setName("pos_a").setTitle("prod_a").setCategory(new Category() {
            @Override
            public void onSuccess(PositionConfigBean bean) {
                answer.set(bean);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        }).build();
        // the ad server's host is a hidden string, so the request fails and the cached config is used
        AdConfigLoader.getInstance(RuntimeEnvironment.getApplication()).requestPositionConfig(params);
        // This blocks until the callback has set the bean.
        PositionConfigBean bean = ServerApiTest.await(answer::get);
        assertNotNull(bean);
        assertTrue(bean.isConfigFromCache());
        assertEquals("stg1", bean.getStgId());
        PositionConfigBean.PositionConfigItem child = bean.getAdConfig().get(0);
        // The cached child config takes its position id and product id from the request (setName,
        // setTitle). It takes stgId and ecpmLimit from its parent bean.
        assertEquals("pos_a", child.getAdPositionID());
        assertEquals("prod_a", child.getAdProductID());
        assertEquals("stg1", child.getStgId());
        assertEquals(30, child.getEcpmLimit());
    }
}
