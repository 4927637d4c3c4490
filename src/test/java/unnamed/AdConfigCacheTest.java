/*
 * Tests cover AdConfigCache's per-position storage in KvStore, AdStatsCache's daily counters,
 * DownloadCache fetching files into FileStore over HTTP, and AdPositionManager's lookup by
 * position type. One StandInServer, started with startForApp, serves the downloads for the whole
 * class and is stopped after it. Its answers, statuses and request count show what was asked of
 * it. DownloadCache reports through a callback, so loadFrom blocks on a latch and returns the file
 * path, or null on failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Ad config caches: a position's config stored and read back, counters by day, the download cache, position types. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigCacheTest {

    /**
     * Answers and statuses are not cleared between tests here, so each test uses its own path.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPositionsConfigIsStoredAndReadBackAsCached() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPositionType(3);
        AdConfigCache.savePositionBean("pos_1", bean);

        // The bean read back is marked as coming from the cache, and its position id is filled
        // from the key, although the saved bean had no id set.
        PositionConfigBean read = AdConfigCache.getPositionBean("pos_1");
        assertEquals(3, read.getAdPositionType());
        assertEquals("pos_1", read.getAdPosId());
        assertTrue(read.isConfigFromCache());
    }

    @Test
    public void anUnreadableStoredConfigFallsBackToTheOneInMemory() {
        PositionConfigBean inMemory = new PositionConfigBean();
        AdConfigCache.putPositionBean("pos_2", inMemory);
        // The stored value for the same key cannot be parsed, so getPositionBean returns the very
        // instance kept in memory.
        KvStore.getStore(AdConfigCache.cacheStoreName).encode("pos_2", "{not json");

        assertSame(inMemory, AdConfigCache.getPositionBean("pos_2"));
    }

    @Test
    public void sourceCountsOfAnotherDayStartOver() {
        AdStatsCache stats = new AdStatsCache();
        stats.stringCounts = new AdConfigCache.SourceShowCount();
        stats.stringCounts.sourceShowCountMap = new ConcurrentHashMap<>(Collections.singletonMap("CSJ", 4));
        // A bucket created now keeps its counts, so CSJ still reads 4.
        stats.stringCounts.creationTime = System.currentTimeMillis();
        assertEquals(4, (int) stats.getStringBucket().sourceShowCountMap.get("CSJ"));

        // Moving the creation time back 86,400,000 ms (one day) makes getStringBucket start again
        // with an empty map.
        stats.stringCounts.creationTime = System.currentTimeMillis() - 86400000L;
        assertTrue(stats.getStringBucket().sourceShowCountMap.isEmpty());
    }

    @Test
    public void theDownloadCacheFetchesAFileOnce() throws Exception {
        server.answers.put("/strategy", "strategy-bytes");
        DownloadCache cache = new DownloadCache(FileStore.getInstance());
        String first = load(cache);
        // The path from the callback names a file that holds the exact response body.
        assertEquals("strategy-bytes", new String(Files.readAllBytes(new File(first).toPath())));

        // The second load of the same key returns the same path without another request to the
        // server.
        int before = server.requests;
        assertEquals(first, load(cache));
        assertEquals(before, server.requests);
    }

    @Test
    public void anErrorAnswerOrADownloadUnderWayIsAFailure() throws Exception {
        server.statuses.put("/gone", 404);
        DownloadCache cache = new DownloadCache(FileStore.getInstance());
        // A 404 status ends in onFail, so load returns null.
        assertNull(load(cache, "strategy_b", "/gone"));
        // A key that is already in inFlight fails at once, even though "/strategy" would succeed.
        cache.inFlight.add("strategy_c");
        assertNull(load(cache, "strategy_c", "/strategy"));
    }

    @Test
    public void aDownloadCutShortLeavesNoCachedFile() throws Exception {
        // Port 0 picks a free port for the server that cuts the download short.
        try (java.net.ServerSocket cutting = new java.net.ServerSocket(0)) {
            new Thread(() -> {
                try (java.net.Socket client = cutting.accept()) {
                    client.getInputStream().read(new byte[4096]);
                    // The answer announces 100 bytes of body but sends 3 and then closes, so the
                    // download ends short.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nabc".getBytes());
                } catch (java.io.IOException ignored) {
                    // the test fails on its own assertions
                }
            }).start();
            assertNull(loadFrom(new DownloadCache(FileStore.getInstance()), "strategy_d",
                    "http://127.0.0.1:" + cutting.getLocalPort() + "/strategy"));
            // The failed download leaves no file under its key.
            assertNull(FileStore.getInstance().getExistingFile("strategy_d"));
        }
    }

    private static String load(DownloadCache cache) throws InterruptedException {
        // Both calls in theDownloadCacheFetchesAFileOnce use the fixed key strategy_a, so the
        // second call is served from the cache.
        String path = load(cache, "strategy_a", "/strategy");
        assertNotNull(path);
        return path;
    }

    private static String load(DownloadCache cache, String key, String file) throws InterruptedException {
        return loadFrom(cache, key, server.url() + file);
    }

    private static String loadFrom(DownloadCache cache, String key, String url) throws InterruptedException {
        // The one-slot array lets the anonymous callback hand the path back. It stays null when
        // onFail is called.
        String[] path = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        cache.load(key, url, new ResultCallback7<String>() {
            @Override
            public void onSuccess(String data) {
                path[0] = data;
                done.countDown();
            }

            @Override
            public void onFail(String errorMessage) {
                done.countDown();
            }
        });
        // If no callback arrives within 10 seconds, the test fails instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return path[0];
    }

    @Test
    public void aPositionOfAnUnknownTypeHasNoResultUntilTheConfigNamesIt() {
        AdPositionManager manager = new AdPositionManager();
        // Without any config, position type 0 gives no successful result.
        assertFalse(manager.getResult("pos_3", 0).success);

        AdConfig config = new AdConfig();
        config.enabled = true;
        AdConfig.PositionItem item = new AdConfig.PositionItem();
        item.type = 7;
        item.ids = Collections.singletonList("pos_3");
        config.positions.add(item);
        // The enabled config lists pos_3 under type 7, so pos_3 is enabled. pos_4 is not listed,
        // so it is not.
        manager.config = config;
        assertTrue(manager.isAdEnabled("pos_3"));
        assertTrue(manager.getResult("pos_3", 0).success);
        assertFalse(manager.isAdEnabled("pos_4"));
    }
}
