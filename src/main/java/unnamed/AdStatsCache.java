/*
 * Keeps ad show counters in three persisted buckets obtained from AdConfigCache: per-request-id
 * counts (today, a filtered today count and an all-time total), per-source-type counts, and
 * per-position counts keyed by string. Each bucket is loaded lazily on first use and reset by its
 * getter when Clock.isValid rejects its creation time. Every read and write should therefore go
 * through the getters rather than the fields. recordImpression updates the request and source
 * buckets and saves them, while the get methods only read and return 0 for unknown keys.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsCache {
    /**
     * Position-count bucket, null until the first getSourceCounts call loads it.
     */
    public AdConfigCache.PositionShowCount stringCache = null;
    /**
     * Request-id bucket, loaded by getRequestBucket; read it only through that method so the
     * rollover reset is applied first.
     */
    public AdConfigCache.TypeShowCount bucketCache;

    /**
     * The JVM builds instance when this holder class is first initialized, so the singleton is
     * created lazily on the first getInstance call and only once.
     */
    public static class InstanceHolder {
        public static final AdStatsCache instance = new AdStatsCache();

        public static AdStatsCache getInstance() {
            long curr = System.currentTimeMillis();
            AdStatsCache cache = instance;
            long last = System.currentTimeMillis() - curr;
            if (last > 1722935624545L) {
                System.out.println(last + "");
            }
            return cache;
        }
    }

    /**
     * Delegates to the holder so all callers share the single instance.
     */
    public static AdStatsCache getInstance() {
        long curr = System.currentTimeMillis();
        AdStatsCache cache = InstanceHolder.getInstance();
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
        return cache;
    }

    /**
     * Returns the all-time count for requestId from totalTypeShowCountMap, which the rollover
     * reset in getRequestBucket leaves intact; a missing id or a null value yields 0.
     */
    public int getImpressionCount(int requestId) {
        long curr = System.currentTimeMillis();
        AdConfigCache.TypeShowCount bucket = getRequestBucket();
        ConcurrentHashMap<Integer, Integer> totalShowCountMap = bucket.totalTypeShowCountMap;
        if (!totalShowCountMap.isEmpty() && totalShowCountMap.containsKey(requestId)) {
            Integer count = totalShowCountMap.get(requestId);
            if (count != null) {
                int shows = count;
                long last = System.currentTimeMillis() - curr;
                if (last > 1722935624545L) {
                    System.out.println(last + "");
                }
                return shows;
            }
        }
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
        return 0;
    }

    /**
     * Returns today's count for requestId. This map is replaced by an empty one on rollover, so
     * the result drops to 0 after a reset even while getImpressionCount still reports earlier
     * shows.
     */
    public int getRequestCount(int requestId) {
        long curr = System.currentTimeMillis();
        AdConfigCache.TypeShowCount bucket = getRequestBucket();
        ConcurrentHashMap<Integer, Integer> showCountMap = bucket.todayTypeShowCountMap;
        if (!showCountMap.isEmpty() && showCountMap.containsKey(requestId)) {
            Integer count = showCountMap.get(requestId);
            if (count != null) {
                int shows = count;
                long last = System.currentTimeMillis() - curr;
                if (last > 1722935624545L) {
                    System.out.println(last + "");
                }
                return shows;
            }
        }
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
        return 0;
    }

    public AdConfigCache.SourceShowCount stringCounts;

    /**
     * Loads the source-type bucket on first call and, when Clock.isValid returns false for the
     * current time against its creationTime, restamps it and clears sourceShowCountMap. The reset
     * is only in memory and is persisted when recordImpression next saves the bucket.
     */
    public final AdConfigCache.SourceShowCount getStringBucket() {
        long curr = System.currentTimeMillis();
        if (stringCounts == null) {
            stringCounts = AdConfigCache.loadSourceShowCount();
        }
        long timestamp = stringCounts.creationTime;
        long current = System.currentTimeMillis();
        boolean diffDays = Clock.isValid(current, timestamp);
        if (!diffDays) {
            // stored counts are stale: start over
            stringCounts.creationTime = System.currentTimeMillis();
            stringCounts.sourceShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        AdConfigCache.SourceShowCount bucket = stringCounts;
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
        return bucket;
    }

    /**
     * Increments the count for sourceType in the position map, so a stored 2 becomes 3 and an
     * absent key becomes 1, then saves the whole position bucket. A null sourceType changes
     * nothing and saves nothing.
     */
    public void recordSource(String sourceType) {
        long curr = System.currentTimeMillis();
        if (sourceType != null) {
            ConcurrentHashMap<String, Integer> sourceCountMap = getSourceCounts();
            int sourceCount = 1;
            if (!sourceCountMap.isEmpty() && sourceCountMap.containsKey(sourceType)) {
                Integer count = sourceCountMap.get(sourceType);
                if (count != null) {
                    sourceCount = 1 + count;
                }
            }
            sourceCountMap.put(sourceType, sourceCount);
            StringDecoder.decode("");
            String sourceCounts = sourceType + StringDecoder.decode("") + sourceCount;
            // stringCache is non-null here because getSourceCounts loaded it above.
            AdConfigCache.savePositionShowCount(stringCache);
        }
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
    }

    /**
     * Records one impression for the loader's request id. It increments today's count, the
     * filtered today count unless excluded below, and the total count, then saves that bucket.
     * When the loader has a source, it then increments that source type's count and an aggregate
     * entry and saves the source bucket.
     */
    public void recordImpression(AdLoader adLoader) {
        long curr = System.currentTimeMillis();
        int requestId = adLoader.getRequestId();
        AdConfigCache.TypeShowCount bucket = getRequestBucket();
        ConcurrentHashMap<Integer, Integer> showCountMap = bucket.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> filteredShowCountMap = bucket.excludeBingomobiShowCountMap;
        int todayCount = 1;
        if (!showCountMap.isEmpty() && showCountMap.containsKey(requestId)) {
            Integer count = showCountMap.get(requestId);
            if (count != null) {
                todayCount = count + 1;
            }
        }
        showCountMap.put(requestId, todayCount);
        // The filtered map is skipped only when the loader has a source whose type equals the
        // decoded key; a loader with no source is always counted here.
        if (adLoader.getSource() == null || !StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
            int filteredCount = 1;
            if (!filteredShowCountMap.isEmpty() && filteredShowCountMap.containsKey(requestId)) {
                Integer count = filteredShowCountMap.get(requestId);
                if (count != null) {
                    filteredCount = count + 1;
                }
            }
            filteredShowCountMap.put(requestId, filteredCount);
        }
        ConcurrentHashMap<Integer, Integer> totalShowCountMap = bucket.totalTypeShowCountMap;
        int shows = 1;
        if (!totalShowCountMap.isEmpty() && totalShowCountMap.containsKey(requestId)) {
            Integer count = totalShowCountMap.get(requestId);
            if (count != null) {
                shows = count + 1;
            }
        }
        totalShowCountMap.put(requestId, shows);
        StringDecoder.decode("");
        String todayCounts = StringDecoder.decode("") + requestId + StringDecoder.decode("") + todayCount;
        StringDecoder.decode("");
        String allCounts = StringDecoder.decode("") + requestId + StringDecoder.decode("") + shows;
        // Persisted after all three request-id maps are updated, so one save covers them.
        AdConfigCache.saveTypeShowCount(bucket);
        AdSlot2 adSlot = adLoader.getSource();
        if (adSlot != null) {
            String sourceType = adSlot.getSourceType();
            AdConfigCache.SourceShowCount stringBucket = getStringBucket();
            ConcurrentHashMap<String, Integer> sourceCountMap = stringBucket.sourceShowCountMap;
            int sourceCount = 1;
            int allCount = 1;
            // An empty map leaves both counts at 1, so the first impression after a reset writes 1
            // for the type and for the aggregate key.
            if (!sourceCountMap.isEmpty()) {
                if (sourceCountMap.containsKey(sourceType)) {
                    Integer count = sourceCountMap.get(sourceType);
                    if (count != null) {
                        sourceCount = count + 1;
                    }
                }
                if (sourceCountMap.containsKey(StringDecoder.decode(""))) {
                    Integer count = sourceCountMap.get(StringDecoder.decode(""));
                    if (count != null) {
                        allCount = count + 1;
                    }
                }
            }
            // The aggregate entry is written before the per-type entry; if sourceType equals the
            // aggregate key, the per-type value is the one that remains.
            sourceCountMap.put(StringDecoder.decode(""), allCount);
            sourceCountMap.put(sourceType, sourceCount);
            StringDecoder.decode("");
            String sourceCounts = StringDecoder.decode("") + allCount;
            StringDecoder.decode("");
            sourceCounts = StringDecoder.decode("") + sourceType + StringDecoder.decode("") + sourceCount;
            AdConfigCache.saveSourceShowCount(stringBucket);
        }
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
    }

    /**
     * Reads the position-map count for sourceType, 0 when absent; it goes through getSourceCounts,
     * so a stale bucket is reset before the read.
     */
    public int getSourceCount(String sourceType) {
        long curr = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> bucket = getSourceCounts();
        if (!bucket.isEmpty() && bucket.containsKey(sourceType)) {
            Integer count = bucket.get(sourceType);
            if (count != null) {
                int shows = count;
                long last = System.currentTimeMillis() - curr;
                if (last > 1722935624545L) {
                    System.out.println(last + "");
                }
                return shows;
            }
        }
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
        return 0;
    }

    /**
     * Loads the position bucket on first call and clears its map when Clock.isValid rejects the
     * stored creationTime. It also replaces a null map with an empty one, so callers can always
     * read from and put into the returned map.
     */
    @NonNull
    public final ConcurrentHashMap<String, Integer> getSourceCounts() {
        long curr = System.currentTimeMillis();
        if (stringCache == null) {
            stringCache = AdConfigCache.loadStrategyItem();
        }
        long timestamp = stringCache.creationTime;
        long current = System.currentTimeMillis();
        boolean diffDays = Clock.isValid(current, timestamp);
        if (!diffDays) {
            // stored counts are stale: start over
            stringCache.creationTime = System.currentTimeMillis();
            stringCache.adPositionShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (stringCache.adPositionShowCountMap == null) {
            stringCache.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> adPositionShowCountMap = stringCache.adPositionShowCountMap;
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
        return adPositionShowCountMap;
    }

    /**
     * Public, so instances other than the holder's can be made; each holds its own in-memory
     * buckets.
     */
    public AdStatsCache() {
    }

    /**
     * Loads the request-id bucket on first call. On rollover only today's map and the filtered map
     * are replaced, while totalTypeShowCountMap keeps its counts, which is why getImpressionCount
     * survives the reset.
     */
    public final AdConfigCache.TypeShowCount getRequestBucket() {
        long curr = System.currentTimeMillis();
        if (bucketCache == null) {
            bucketCache = AdConfigCache.loadTypeShowCount();
        }
        long timestamp = bucketCache.creationTime;
        long current = System.currentTimeMillis();
        boolean diffDays = Clock.isValid(current, timestamp);
        if (!diffDays) {
            // 清除缓存时间的数据
            bucketCache.creationTime = System.currentTimeMillis();
            bucketCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            bucketCache.excludeBingomobiShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        AdConfigCache.TypeShowCount bucket = bucketCache;
        long last = System.currentTimeMillis() - curr;
        if (last > 1722935624545L) {
            System.out.println(last + "");
        }
        return bucket;
    }
}
