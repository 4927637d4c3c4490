/*
 * Keeps a pool of preloaded ads topped up for each ad position type. updateConfig stores the pool
 * configuration, records the position types it covers and raises maxRequestCount. loadConfig
 * refreshes the remote config if needed, then loadPoolItems turns the stored config into a queue
 * of pool items. applyPoolItems and requestAdFromPool then work through that queue one item at a
 * time. Each item either starts an XYAdHandler load, whose callback resumes the queue, or is
 * skipped at once. When the queue runs out, maintainCache checks every known type and may schedule
 * a delayed retryLoad, limited by requestCounter and maxRequestCount.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池管理器<br>
 * 负责广告池的加载与更新<br>
 */
public class AdPoolManager {

    public static final String TAG = StringDecoder.decode("");

    /** 单例实例 */
    public static final AdPoolManager INSTANCE = new AdPoolManager();

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static AdPoolManager getInstance() {
        // Returns the eagerly created INSTANCE, so every caller shares the same config, counters,
        // flags and lock.
        long before = System.currentTimeMillis();
        AdPoolManager adPoolManager = INSTANCE;
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return adPoolManager;
    }

    /**
     * 广告池配置信息
     */
    public BottomAdPoolConfig config;

    /**
     * 定时器是否已启动
     */
    public boolean reloadScheduled = false;

    /**
     * 请求计数器，记录当前广告加载请求的次数
     */
    public final AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * 读写锁，用于同步
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 存储所有广告位类型的集合
     */
    public final Set<Integer> positionTypes = new HashSet<>();

    /**
     * 最大请求次数
     */
    public int maxRequestCount = 2;

    /**
     * 每种广告位类型的请求计数映射
     */
    public final Map<String, Integer> requestCounts = new HashMap<>();

    /**
     * 广告池是否非空
     */
    public final AtomicBoolean poolNonEmpty = new AtomicBoolean(false);

    /**
     * 加载广告池或重试加载
     *
     * @param manager 广告池管理器
     * @param items 广告池配置项列表
     */
    public static void applyItemsTo(AdPoolManager manager, List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        long before = System.currentTimeMillis();
        // Static bridge used by the ad load callbacks inside requestAdFromPool to resume the
        // remaining queue on the enclosing manager.
        manager.applyPoolItems(items);
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 重试加载广告池
     */
    private void retryLoad() {
        long before = System.currentTimeMillis();
        // The flag must be cleared before loadConfig runs, because loadPoolItems returns early
        // while reloadScheduled is true and the retry would then do nothing.
        reloadScheduled = false;
        StringDecoder.decode("");
        loadConfig();
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 检查是否需要加载配置信息
     *
     * @return 如果需要加载配置信息则为true
     */
    public final boolean shouldLoadConfig() {
        long before = System.currentTimeMillis();
        // The refetch decision is left to HighEcpmAdManager.isConfigExpired on the cached bean;
        // true makes loadConfig fetch before building the queue.
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = AdConfigCache.loadHighEcpmConfig();
        boolean shouldLoadConfig = HighEcpmAdManager.getManager().isConfigExpired(highEcpmPositionConfigBean);
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return shouldLoadConfig;
    }

    /**
     * 判断广告是否可以展示
     *
     * @param positionId 广告位id
     * @param positionConfigBean 广告位信息
     * @return true-可展示广告，false-不可展示
     */
    public boolean canShowAd(String positionId, PositionConfigBean positionConfigBean) {
        long before = System.currentTimeMillis();
        // The show-count data decides which position ids are blocked per position type; the method
        // defaults to allowing the ad whenever that data cannot decide.
        PositionConfigGroup positionConfigGroup = AdConfigCache.loadShowCountDataOrDefault();
        // A missing position bean or empty group data means there is nothing to block against, so
        // the ad is allowed.
        if (positionConfigBean == null || positionConfigGroup == null || positionConfigGroup.items == null || positionConfigGroup.items.size() == 0) {
            StringDecoder.decode("");
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
            return true;
        }
        // Debug builds only assemble a text dump of every group's type and ids; this does not
        // affect the returned value.
        if (AppBootstrap.isDebugBuild()) {
            StringBuilder group = new StringBuilder();
            group.append(StringDecoder.decode(""));
            for (PositionConfigGroup.ConfigItem positionConfig : positionConfigGroup.items) {
                group.append(StringDecoder.decode(""))
                .append(positionConfig.positionType)
                .append(StringDecoder.decode(""));
                List<String> ids = positionConfig.ids;
                if (ids != null) {
                    for (String id : ids) {
                        group.append(id).append(StringDecoder.decode(""));
                    }
                }
                group.append(StringDecoder.decode(""));
            }
            group.toString();
        }
        // Only the first group whose positionType equals this bean's type is consulted; later
        // groups with the same type are never reached.
        int positionType = positionConfigBean.getAdPositionType();
        for (PositionConfigGroup.ConfigItem positionConfig : positionConfigGroup.items) {
            if (positionType == positionConfig.positionType) {
                List<String> ids = positionConfig.ids;
                // A matching group with no ids blocks nothing, so the ad is allowed.
                if (ids == null || ids.isEmpty()) {
                    String logMsg = StringDecoder.decode("") + positionType + StringDecoder.decode("");
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                    return true;
                } else {
                    // The ids act as an exclusion list: for a group of type 3 with ids ["a","b"],
                    // positionId "a" gives false and "c" gives true.
                    boolean needShowAd = !positionConfig.ids.contains(positionId);
                    String logMsg = StringDecoder.decode("") + positionId + StringDecoder.decode("") + positionType + StringDecoder.decode("") + needShowAd;
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                    return needShowAd;
                }
            }
        }
        // No group for this position type means no restriction, so the ad is allowed.
        String logMsg = StringDecoder.decode("") + positionType + StringDecoder.decode("");
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return true;
    }

    /**
     * 加载广告池条目
     *
     * @param items 广告池配置项列表
     */
    public final void applyPoolItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        long before = System.currentTimeMillis();
        // An empty or null queue ends the current pass. poolNonEmpty is cleared so a later
        // loadPoolItems can start a new pass, and maintainCache decides whether a retry is needed.
        if (items == null || items.isEmpty()) {
            poolNonEmpty.set(false);
            StringDecoder.decode("");
            maintainCache();
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
            return;
        }
        // Marks a pass as running, so loadPoolItems ignores new starts until the queue drains back
        // through the empty branch above.
        poolNonEmpty.set(true);
        requestAdFromPool(items);
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 加载广告池配置信息
     */
    public void loadConfig() {
        long before = System.currentTimeMillis();
        // Fetches the config first only when the cached one is considered expired; otherwise it
        // goes straight to building the queue.
        if (shouldLoadConfig()) {
            StringDecoder.decode("");
            // Success and failure both continue through loadPoolItems, which builds the queue from
            // the stored config field.
            HighEcpmAdManager.getManager().fetchConfig(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long before = System.currentTimeMillis();
                    handleItems(items);
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                }

                public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long before = System.currentTimeMillis();
                    loadPoolItems();
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                }

                @Override
                public void onFail(String msg) {
                    long before = System.currentTimeMillis();
                    loadPoolItems();
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                }
            });
        } else {
            // The cached config is current, so the queue is built immediately.
            loadPoolItems();
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 加载广告池条目
     */
    public void loadPoolItems() {
        long before = System.currentTimeMillis();
        // Nothing can be queued until updateConfig has stored a config.
        if (config == null) {
            StringDecoder.decode("");
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
            return;
        }
        // A pass is already working through its queue, so starting another would request the same
        // positions twice.
        if (isPoolNonEmpty()) {
            StringDecoder.decode("");
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
            return;
        }
        // A delayed retryLoad is pending and will call back into this method after clearing the
        // flag.
        if (isReloadScheduled()) {
            StringDecoder.decode("");
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
            return;
        }
        // The queue holds the success pool items first and then the error pool items.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = flattenConfigItems(config);
        if (!items.isEmpty()) {
            applyPoolItems(items);
        } else {
            StringDecoder.decode("");
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 更新广告池配置信息
     *
     * @param config 新的配置信息
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long before = System.currentTimeMillis();
        // A null config is ignored, which keeps the previously stored config and position types.
        if (config == null) {
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
            return;
        }
        // Builds a new BottomAdPoolConfig from the bean's two pool lists, replacing whatever was
        // stored before.
        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        StringDecoder.decode("");
        // Rebuilds positionTypes from the new config; maintainCache later iterates this set.
        collectPositionTypes(this.config);
        // maxRequestCount only grows, and it starts from its current value. For example, starting
        // at 2 with min cache counts 1 and 3, it becomes max(2,3)=3 and then max(3,5)=5.
        for (Integer positionType : positionTypes) {
            int minCacheCount = getMinCacheCount(positionType);
            maxRequestCount = Math.max(maxRequestCount, minCacheCount + 2);
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 获取指定广告位类型的最小缓存数量
     *
     * @param positionType 广告位类型
     * @return 最小缓存数量
     */
    public final int getMinCacheCount(int positionType) {
        long before = System.currentTimeMillis();
        // The first success item with a matching type supplies minCacheAdCount.
        if (config != null && config.poolConfigs != null) {
            for (HighEcpmPositionConfigBean.SuccessPositionConfigItem item : config.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCacheCount = item.minCacheAdCount;
                    String logMsg = StringDecoder.decode("") + positionType + StringDecoder.decode("") + minCacheCount;
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                    return minCacheCount;
                }
            }
        }

        // A type that appears only among the error pool items gets a minimum of 0, so it never
        // counts as short of ads.
        if (config != null && config.errorPoolConfigs != null) {
            for (HighEcpmPositionConfigBean.ErrorPositionConfigItem item : config.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    String logMsg = StringDecoder.decode("") + item.getAdPoolId() + StringDecoder.decode("") + item.errorMsg + StringDecoder.decode("");
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                    return 0;
                }
            }
        }

        // A type found in neither list also gets a minimum of 0.
        String logMsg = StringDecoder.decode("") + positionType + StringDecoder.decode("");
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return 0;
    }

    /**
     * 根据广告池配置项列表，请求广告
     *
     * @param items 广告池配置项列表
     */
    public final void requestAdFromPool(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        long before = System.currentTimeMillis();
        // The caller must pass a non-empty list, because the head item is read unconditionally.
        // applyPoolItems guarantees this by handling the empty case itself.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = items.get(0);
        final int positionType = item.getAdPositionType();
        final String poolId = item.getAdPoolId();
        String logMsg = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
        final String typeKey = String.valueOf(positionType);

        // A request is made only if two things are true: the loaders already cached for this type
        // are below the minimum, and the requests still in flight for it have not reached that
        // minimum.
        boolean isNeedReq = needsMoreAds(positionType);
        if (isNeedReq && !isCacheFull(typeKey, positionType)) {

            // The in-flight count goes up before the load starts; each callback below brings it
            // back down.
            incrementRequestCount(typeKey);
            XYAdRequest request = new XYAdRequest(poolId);
            XYAdHandler adHandler = new XYAdHandler(AppBootstrap.getAppContext(), request, new NativeAdInfo(), new AdLoadCallback2() {

                @Override
                public void onAdFailed(String message) {
                    long before = System.currentTimeMillis();
                    super.onAdFailed(message);
                    // The callback releases this item's in-flight slot and then resumes the same
                    // list. The list no longer contains this item, because it is removed right
                    // after the load is started.
                    releaseRequest(AdPoolManager.this, typeKey);
                    StringDecoder.decode("");
                    String resultMsg = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
                    applyItemsTo(AdPoolManager.this, items);
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                }

                @Override
                public void onAdLoaded() {
                    long before = System.currentTimeMillis();
                    super.onAdLoaded();
                    // A successful load follows the same path as a failure: release the slot, then
                    // continue with the next queued item.
                    releaseRequest(AdPoolManager.this, typeKey);
                    StringDecoder.decode("");
                    String resultMsg = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
                    applyItemsTo(AdPoolManager.this, items);
                    long after = System.currentTimeMillis();
                    long execTime = after - before;
                    if (execTime > 1722935624549L) System.out.println(execTime + "");
                }
            });
            // The load is started first and the item is removed from the shared list afterwards,
            // so a callback that continues the queue starts from the following item.
            adHandler.loadPoolItem(new PoolItemRequest(item));
            items.remove(item);
            String requestMsg = StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
        } else {
            // Skip path: no load is started, so the head item is dropped and the rest of the queue
            // is processed immediately by recursion.
            String idMsg = StringDecoder.decode(!isNeedReq ? "" : "");
            String skipMsg = StringDecoder.decode("") + idMsg + StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType;
            items.remove(item);
            applyPoolItems(items);
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 判断定时器是否已启动
     *
     * @return 定时器是否已启动
     */
    public final boolean isReloadScheduled() {
        long before = System.currentTimeMillis();
        boolean scheduled = reloadScheduled;
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return scheduled;
    }

    /**
     * 判断广告池是否非空
     *
     * @return 广告池是否非空
     */
    public final boolean isPoolNonEmpty() {
        long before = System.currentTimeMillis();
        boolean nonEmpty = poolNonEmpty.get();
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return nonEmpty;
    }

    /**
     * 增加重试计数，未达上限时延迟重新加载，达到上限则重置计数
     */
    public final void advanceRequestCounter() {
        long before = System.currentTimeMillis();
        // Counts consecutive passes that ended with some type still short of ads. With
        // maxRequestCount 2, the first call gives 1 and schedules a reload; the second gives 2,
        // which resets the count to 0 without scheduling anything.
        int currentRequestCount = requestCounter.incrementAndGet();
        if (currentRequestCount >= maxRequestCount) {
            String logMsg = StringDecoder.decode("") + maxRequestCount + StringDecoder.decode("");
            requestCounter.set(0);
        } else {
            // While under the limit, another attempt is scheduled 30000 ms (30 s) later.
            scheduleReload(30000L);
            String logMsg = StringDecoder.decode("") + currentRequestCount + StringDecoder.decode("") + maxRequestCount;
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 将定时器安排在指定的延迟时间后执行
     *
     * @param delayMillis 指定的延迟时间（毫秒）
     */
    public final void scheduleReload(long delayMillis) {
        long before = System.currentTimeMillis();
        // The flag is set before posting, so loadPoolItems refuses new passes until retryLoad
        // clears it when the delay fires.
        reloadScheduled = true;
        ThreadUtils2.postDelayed(() -> {
            retryLoad();
        }, delayMillis);
        String logMsg = StringDecoder.decode("") + delayMillis / 1000 + StringDecoder.decode("");
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 返回给定类型的广告在缓存池中的数量
     *
     * @param positionType 广告类型
     * @return 数量
     */
    public final int getRequestCount(int positionType) {
        long before = System.currentTimeMillis();
        // Counts the loaders held in AdLoaderCache under the type's string key. This is separate
        // from requestCounts, which only tracks loads started here that have not yet called back.
        int count = AdLoaderCache.getSink().countLoaders(String.valueOf(positionType), false);
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return count;
    }

    /**
     * 返回给定类型的广告在缓存池中的数量是否小于最小缓存数量
     *
     * @param positionType 广告类型
     * @return 是否需要更多的广告请求
     */
    public final boolean needsMoreAds(int positionType) {
        long before = System.currentTimeMillis();
        int currentCount = getRequestCount(positionType);
        int minCacheCount = getMinCacheCount(positionType);
        // With a minimum of 0, this is never true, so types with no configured minimum are never
        // requested.
        boolean needMoreAds = currentCount < minCacheCount;
        String needMoreAdsStr = StringDecoder.decode("") + positionType
            + StringDecoder.decode("") + currentCount
            + StringDecoder.decode("") + minCacheCount
            + StringDecoder.decode("") + needMoreAds;
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return needMoreAds;
    }

    /**
     * 检查各广告位缓存是否不足，不足时推进重试计数，否则重置计数
     */
    public final void maintainCache() {
        long before = System.currentTimeMillis();
        StringDecoder.decode("");
        boolean needsMoreAds = false;
        // Every type is evaluated before deciding; one short type is enough to set the flag.
        for (Integer positionType : positionTypes) {
            if (needsMoreAds(positionType)) {
                needsMoreAds = true;
            }
        }
        // Any shortfall moves the retry counter forward. Otherwise the counter is reset, so the
        // next shortfall gets the full number of retries.
        if (needsMoreAds) {
            advanceRequestCounter();
        } else {
            StringDecoder.decode("");
            requestCounter.set(0);
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 收集所有广告位类型
     *
     * @param config 广告池配置
     */
    public final void collectPositionTypes(BottomAdPoolConfig config) {
        long before = System.currentTimeMillis();
        // Only the success pool items contribute types; error items are not added, and
        // getMinCacheCount would give them 0 anyway.
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> items = config.poolConfigs;
        // Clearing first drops types that the new config no longer lists.
        positionTypes.clear();
        if (items != null) {
            for (PositionConfigBean item : items) {
                int positionType = item.getAdPositionType();
                positionTypes.add(positionType);
                String logMsg = StringDecoder.decode("") + positionType;
            }
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 增加指定广告位类型的请求计数
     *
     * @param typeKey 广告位类型
     */
    public final void incrementRequestCount(String typeKey) {
        long before = System.currentTimeMillis();
        // The write lock guards the read-modify-write of requestCounts against concurrent
        // increments, decrements and isCacheFull reads.
        lock.writeLock().lock();
        try {
            // The first request for a key stores 1; later requests add one to the stored value.
            int requestCount = requestCounts.get(typeKey) != null ? requestCounts.get(typeKey) + 1 : 1;
            requestCounts.put(typeKey, requestCount);
        } finally {
            lock.writeLock().unlock();
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
        }
    }

    /**
     * 释放广告位的请求
     *
     * @param manager 广告池管理器
     * @param typeKey 广告位类型
     */
    public static void releaseRequest(AdPoolManager manager, String typeKey) {
        long before = System.currentTimeMillis();
        manager.decrementRequestCount(typeKey);
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
    }

    /**
     * 减少指定广告位类型的请求计数
     *
     * @param typeKey 广告位类型
     */
    public final void decrementRequestCount(String typeKey) {
        long before = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // The stored count is floored at 0, so an extra release cannot make it negative.
            int requestCount = Math.max(0, requestCounts.get(typeKey) - 1);
            requestCounts.put(typeKey, requestCount);
        } finally {
            lock.writeLock().unlock();
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
        }
    }

    /**
     * 检查指定广告位类型的请求量是否达到最小缓存数
     *
     * @param typeKey 广告位类型
     * @param positionType 广告位类型
     * @return 指定广告位类型的请求次数是否达到最小缓存数
     */
    public final boolean isCacheFull(String typeKey, int positionType) {
        long before = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // A key with no entry counts as 0 in-flight requests. With a minimum of 2 and 2 loads
            // still pending, the type is full and requestAdFromPool skips it; with a minimum of 0
            // it is always full.
            Integer requestCount = requestCounts.get(typeKey);
            int currentCount = (requestCount != null) ? requestCount : 0;
            int minCount = getMinCacheCount(positionType);
            return currentCount >= minCount;
        } finally {
            lock.readLock().unlock();
            long after = System.currentTimeMillis();
            long execTime = after - before;
            if (execTime > 1722935624549L) System.out.println(execTime + "");
        }
    }

    /**
     * 将广告池配置信息展平为列表
     *
     * @param config 广告池配置
     * @return 广告池配置项列表
     */
    public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfigItems(BottomAdPoolConfig config) {
        long before = System.currentTimeMillis();
        // A fresh list is built on each call, so removals made while processing the queue never
        // alter the config's own lists.
        List items = new LinkedList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            // Success items are added first, so they are requested before error items.
            items.addAll(poolConfigs);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            // Error pool items follow the success items at the end of the queue.
            items.addAll(errorPoolConfigs);
        }
        long after = System.currentTimeMillis();
        long execTime = after - before;
        if (execTime > 1722935624549L) System.out.println(execTime + "");
        return items;
    }
}
