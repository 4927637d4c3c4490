/*
 * Reloads cached ad loaders on demand. loadAd first checks the strategy's position config, then
 * takes a single-flight atomic flag, gathers matching loaders from four AdLoaderCache groups into
 * one map keyed by cache key, and sends a fresh request for each loader that passes canRequest.
 * reloadAds removes cached ads from AdCacheHolder and starts a background refresh when the last
 * refresh falls outside the Clock interval. The only state shared between calls is static: the
 * loading flag and lastRefreshTime, which a worker thread writes and caller threads read. Every
 * method records wall-clock start and end times around its body.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    public static final String emptyString = StringDecoder.decode("");
    /**
     * 加载锁，防止连续触发
     */
    public static final AtomicBoolean loading = new AtomicBoolean();
    public static String pendingTag = "";
    public static String lastSource = "";
    /**
     * Written by the worker task in scheduleRefresh and read by refreshIfStale on the caller's
     * thread, so volatile makes the new stamp visible across threads. It stays 0 until the first
     * scheduled refresh runs.
     */
    public static volatile long lastRefreshTime = 0;
    /**
     * Removal is synchronous, but the refresh it may trigger runs later on a worker thread. A
     * caller returning from here can therefore see the ads removed but not yet reloaded.
     */
    public static void reloadAds(String strategyId, String tag, String myTag) {
        long st = System.currentTimeMillis();
        AdCacheHolder.getInstance().removeAds(strategyId, tag, myTag);
        refreshIfStale();
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }
    /**
     * Mutates the caller's toRequest map and the matched cached loaders in place. strategyId, tag
     * and myTag must be non-null because equals is called on them. Each loader must return a
     * non-null statistics bean and source. A null or empty sets collection returns with the map
     * unchanged.
     */
    public static void collectLoaders(Collection<? extends SortedSet<AdCacheEntry>> sets, String strategyId, String tag, String myTag, ArrayMap<String, AdLoader> toRequest, String from) {
        long st = System.currentTimeMillis();
        if (sets == null || sets.isEmpty()) {
            String from1 = StringDecoder.decode("") + from + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return;
        }
        boolean matched = false;
        for (Collection<AdCacheEntry> listCollector : sets) {
            // Null inner sets, null entries and entries without a loader are skipped rather than
            // failing the whole scan.
            if (listCollector == null) continue;
            for (AdCacheEntry entry : listCollector) {
                if (entry == null || entry.adLoader == null) continue;
                AdLoader loaderInCache = entry.adLoader;
                String loaderMyTag = loaderInCache.getMyTag();
                String loaderTag = loaderInCache.getStatisticsAdBean().getLabel();
                String loaderStrategyId = loaderInCache.getSource().getSourceType();
                // A loader matches only when all three values are equal: the source type against
                // strategyId, its own tag against myTag, and its statistics label against tag. A
                // null value on the loader side compares unequal, so that loader is skipped.
                if (!strategyId.equals(loaderStrategyId)) continue;
                if (!myTag.equals(loaderMyTag)) continue;
                if (!tag.equals(loaderTag)) continue;
                // The key prefers the cache key and falls back to the position id when the cache
                // key is null or empty. For example, cacheKey "" with positionId "p1" gives key
                // "p1". Two loaders that yield the same key collapse into one map slot, and the
                // last one put wins.
                String key = TextUtils.isEmpty(loaderInCache.getCacheKey()) ? loaderInCache.getPositionId() : loaderInCache.getCacheKey();
                String source = StringDecoder.decode("") + from + StringDecoder.decode("") + key + StringDecoder.decode("") + loaderInCache.getMyTag() + StringDecoder.decode("") + loaderTag;
                // These flags are set on the cached loader object itself. They therefore persist
                // even if canRequest later rejects the loader.
                loaderInCache.setReload(true);
                loaderInCache.setLoadType(8);
                toRequest.put(key, loaderInCache);
                matched = true;
            }
        }
        if (!matched) {
            String from1 = StringDecoder.decode("") + from + StringDecoder.decode("") + tag + StringDecoder.decode("");
        }
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }
    /**
     * Only loaders that pass canRequest are handed to requestAd. A null or empty map, or null
     * values inside it, lead to no request. The result flag records whether at least one request
     * was sent.
     */
    public static void requestAllAds(Context context, ArrayMap<String, AdLoader> loaders) {
        long st = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return;
        }
        boolean result = false;
        Collection<String> keys = loaders.keySet();
        for (String name : keys) {
            AdLoader loader = loaders.get(name);
            if (loader != null && canRequest(loader)) {
                result = true;
                requestAd(context, loader);
            }
        }
        if (!result) {
            String from = StringDecoder.decode("");
        }
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }

    /**
     * Returns false at the first failing check, in this order: null loader or handler, handler
     * loading, handler loaded, handler destroyed, then a non-null result from any of four cache
     * lookups keyed by the handler's own keys. It returns true only when every check passes.
     */
    public static boolean canRequest(AdLoader loader) {
        long st = System.currentTimeMillis();
        if (loader == null || loader.getAdHandler() == null) {
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        XYAdHandler item = loader.getAdHandler();
        if (item.isLoading()) {
            String from = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getMyTag() + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        if (item.isLoaded()) {
            String from = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getMyTag() + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        if (item.isDestroyed()) {
            String from = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getMyTag() + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        // The four lookups query the tagged group, the plain group, the stats group and the sink
        // group. Each uses a different key taken from the same handler, so a hit in any one of
        // them blocks the request.
        if (AdLoaderCache.getTaggedLogger().selectLoader(item.getTaggedCacheKey(), null, false, true) != null) {
            String from = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getMyTag() + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        if (AdLoaderCache.getLogger().queryLoaders(item.getCacheKey(), null, false, true) != null) {
            String from = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getMyTag() + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        if (AdLoaderCache.getStatsLogger().createLoader(item.getStrategyKey(), item.getStrategyTag(), item.getStrategyPosition(),true) != null) {
            String from = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getMyTag() + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        if (AdLoaderCache.getSink().queryLoaders(item.getSinkCacheKey(), null, false, true) != null) {
            String from = StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getMyTag() + StringDecoder.decode("");
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
        return true;
    }

    /**
     * @param showPosition 广告位
     * @param isOnlyForOpened true-> 需要判断 策略平台开关是否打开，false->不需要判断开关，不论打开与是关闭都可以发起请求
     **/
    public static boolean hasPosition(String strategyId, int showPosition, boolean isOnlyForOpened) {
        // Only the first source config whose type and position list both match decides the answer;
        // later configs are not examined. Example: configs [{type A, positions [1,2], enabled
        // false}]. Then ("A", 2, true) returns false, ("A", 2, false) returns true, and ("A", 3,
        // either) returns false.
        long st = System.currentTimeMillis();
        if (TextUtils.isEmpty(strategyId) || showPosition <= 0) {
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return false;
        }
        // Either the loaded data or its typeShowCountKey may be missing. A missing config, or an
        // empty source list, falls through to false.
        PositionConfigGroup.AdConfigData adConfigs = AdConfigCache.loadShowCountDataOrDefault().typeShowCountKey;
        List<PositionConfigGroup.SourceConfig> sourceConfigLists = adConfigs != null ? adConfigs.sourceConfigs : null;
        if (sourceConfigLists != null && sourceConfigLists.size() > 0) {
            for (PositionConfigGroup.SourceConfig sourceConfig : sourceConfigLists) {
                boolean sourceEquals = strategyId.equals(sourceConfig.sourceType);
                List<Integer> positions = sourceConfig.positions;
                // contains receives the int boxed to Integer, so positions are compared by value.
                if (sourceEquals && positions != null && positions.contains(showPosition)) {
                    //不判断开关时，只要广告位有配置就返回true
                    if (!isOnlyForOpened) {
                        long et = System.currentTimeMillis();
                        if (et - st > 1722935624576L) {
                            System.out.println((et - st) + "");
                        }
                        return true;
                    }
                    //如果是请求广告，需要判断策略平台开关是否打开
                    if (!sourceConfig.enabled) {
                        long et = System.currentTimeMillis();
                        if (et - st > 1722935624576L) {
                            System.out.println((et - st) + "");
                        }
                        return false;
                    }
                    long et = System.currentTimeMillis();
                    if (et - st > 1722935624576L) {
                        System.out.println((et - st) + "");
                    }
                    return true;
                }
            }
        }
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
        return false;
    }
    /**
     * Nothing is requested unless the position check passes and tag is non-empty. This call goes
     * through the single-flight flag, unlike reloadAds.
     */
    public static void loadAd(Context context, String strategyId, String tag, String myTag, int shotPosition, boolean isOnlyForOpened) {
        long st = System.currentTimeMillis();
        //如果请求广告不在广告位配置中，不请求
        boolean hasPosition = hasPosition(strategyId, shotPosition, isOnlyForOpened);
        if (!hasPosition|| TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(tag)) {
                String from = StringDecoder.decode("") + strategyId + StringDecoder.decode("") + shotPosition + StringDecoder.decode("") + (isOnlyForOpened ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("");
            }
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return;
        }

        String cacheKey = StringDecoder.decode("") + myTag + StringDecoder.decode("") + tag;

        // compareAndSet lets exactly one caller run the collection at a time. A concurrent caller
        // does not wait; its load is simply dropped.
        if (!loading.compareAndSet(false, true)) {
            // 正在加载
            String from = StringDecoder.decode("");
        } else {
            // The finally block clears the flag even when a collect or request call throws.
            // Without it, one failure would block every later loadAd call.
            try {
                // 本次加载要请求的广告
                ArrayMap<String, AdLoader> toRequest = new ArrayMap<>();
                // 从各缓存中找出匹配的广告

                StringDecoder.decode("");
                // The four groups are scanned in a fixed order into the same map. When two groups
                // hold loaders with the same key, the loader from the later group replaces the
                // earlier one.
                collectLoaders(AdLoaderCache.getTaggedLogger().getAllLoaderSets(), strategyId, tag, myTag, toRequest, StringDecoder.decode(""));
                StringDecoder.decode("");
                collectLoaders(AdLoaderCache.getLogger().getLoaderSets(), strategyId, tag, myTag, toRequest, StringDecoder.decode(""));
                StringDecoder.decode("");
                collectLoaders(AdLoaderCache.getStatsLogger().getSortedCaches(), strategyId, tag, myTag, toRequest, StringDecoder.decode(""));
                StringDecoder.decode("");
                collectLoaders(AdLoaderCache.getSink().getLoaderSets(), strategyId, tag, myTag, toRequest, StringDecoder.decode(""));
                // 请求所有广告
                requestAllAds(context, toRequest);
            } finally {
                // 请求结束后重置加载状态
                loading.set( false);
            }
            String from5 = StringDecoder.decode("");

        }

        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }

    /**
     * Returns as soon as the task is handed to ThreadUtils. The timestamp, the count log and the
     * refresh all happen later on the worker.
     */
    public static void scheduleRefresh() {
        long st = System.currentTimeMillis();
        String threadTag = StringDecoder.decode("");
        ThreadUtils.execute(() -> {
            long st1 = System.currentTimeMillis();
            // The stamp is taken before the refresh starts, not after it ends. A refreshIfStale
            // call made while a refresh is still running therefore compares against this new time.
            lastRefreshTime = Clock.now();
            logAdCount();
            AdCacheHolder.getInstance().refresh();
            long et = System.currentTimeMillis();
            if (et - st1 > 1722935624576L) {
                System.out.println((et - st1) + "");
            }
        });
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }

    /**
     * Two callers that both run before the worker writes the new stamp can each schedule a
     * refresh.
     */
    public static void refreshIfStale() {
        long st = System.currentTimeMillis();
        if (!Clock.isWithinInterval(lastRefreshTime, Clock.now())) {
            String threadTag = StringDecoder.decode("");
            scheduleRefresh();
        }
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }

    /**
     * 请求指定广告
     */
    public static void requestAd(Context context, AdLoader adLoader) {
        // Builds a new request and a new handler from the loader's position id alone. The loader's
        // own handler and other fields are not passed along. A null context or loader means no
        // load.
        long st = System.currentTimeMillis();
        if (context == null || adLoader == null)  {
            long et = System.currentTimeMillis();
            if (et - st > 1722935624576L) {
                System.out.println((et - st) + "");
            }
            return;
        }
        String from = StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("");
        XYAdRequest XYAdRequest = new XYAdRequest(adLoader.getPositionId());
        XYAdHandler handler = new XYAdHandler(context, XYAdRequest);
        handler.load();
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }

    /**
     * 检查是否有对应缓存的广告
     */
    public static boolean hasCachedAd(String strategyId, String tag) {
        // Delegates directly to AdCacheHolder; strategyId and tag are passed through unchanged.
        long st = System.currentTimeMillis();
        boolean result = AdCacheHolder.getInstance().hasCache(strategyId, tag);
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * 广告统计日志
     */
    public static void logAdCount() {
        // When called from scheduleRefresh, this runs before refresh. The count therefore reflects
        // the holder's size before the refresh, not after it.
        long st = System.currentTimeMillis();
        int count;
        count = AdCacheHolder.getInstance().size();
        String ResultMessage = StringDecoder.decode("") + count + StringDecoder.decode("");
        long et = System.currentTimeMillis();
        if (et - st > 1722935624576L) {
            System.out.println((et - st) + "");
        }
    }
}
