/*
 * Loads ads for the positions listed in a HighEcpmPositionConfigBean. The config comes from a
 * request, or from the local cache when that request fails; fetchConfigIfExpired skips the request
 * while a cached copy exists and less than twelve hours have passed since the last successful one.
 * refreshItems turns the config items into a pending queue, and drainBatch starts up to count
 * loads from its head. Each load's callback starts the next pending item, and an empty queue ends
 * in PreLoadManager.startBidding. After a load finishes, loadPosition posts a delayed retryLoad
 * whose delay grows with a per-position counter, and the retry reloads that one position through
 * fetchAd. loadedPositions, under a read-write lock, marks positions with a request in flight,
 * while loadingPositions marks positions with a retry waiting.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One shared instance, reached through getManager. Only loadedPositions is guarded by lock, and
 * loadingPositions is a synchronized set; pendingItems, retryCounts and listeners are plain
 * collections, and the anonymous callbacks below read and write these public fields directly.
 */
public final class HighEcpmAdManager {

    public static final String emptyText = StringDecoder.decode("");

    /**
     * Set to the current time at the start of each fetchConfig or fetchConfigIfExpired call, and
     * passed with lastCheckTime to every handler through recordTiming.
     */
    public long lastLoadTime;
    /**
     * Set whenever a config fetch resolves: after a successful request, after a failed one, and
     * when fetchConfigIfExpired uses the cache without requesting.
     */
    public long lastCheckTime;
    /**
     * Set only after a successful config request, and isConfigExpired measures from it. It starts
     * at 0, so the first fetchConfigIfExpired in a process always requests, even when a cached
     * config exists.
     */
    public long lastConfigTime;

    /**
     * Queue of items still to load, always consumed from index 0 by drainBatch, loadNextItem and
     * loadAdItem. setPendingItems replaces this reference instead of copying into it, so whatever
     * list is stored here must support remove.
     */
    public List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * 已加载的广告源，为了进行去重
     */
    public final Set<String> loadedPositions = new HashSet<>();

    /**
     * Per-position retry counter that loadPosition reads to choose the delay. Entries are created
     * at 0 when missing or null, and only retryLoad raises them. Nothing in this class lowers or
     * clears a count, so the delays for a position only grow.
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Positions that have a delayed retryLoad posted and not yet run. loadPosition adds an id
     * right after posting and retryLoad removes it before anything else, so further loadPosition
     * calls for that id are ignored while one retry waits.
     */
    public final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());

    /**
     * 保护 loadedPositions的读写锁
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of every ad loaded through loadAdItem or fetchAd; notifyListeners walks this list
     * once per loaded ad.
     */
    public final List<PositionListener<AdCandidate2>> listeners = new ArrayList<>();

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does exactly once. Every caller therefore gets the same manager without explicit locking.
     */
    public static class InstanceHolder {
        public static final HighEcpmAdManager INSTANCE = new HighEcpmAdManager();

        /**
         * Reading INSTANCE here is what triggers the holder's initialization on first use.
         */
        public static HighEcpmAdManager getInstance() {
            long startTime = System.currentTimeMillis();
            HighEcpmAdManager result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624531L) {
                System.out.println(endTime - startTime + "");
            }
            return result;
        }
    }
    /**
     * Entry point for callers. Going through InstanceHolder means the manager is created on first
     * call, not when HighEcpmAdManager itself is loaded.
     */
    public static HighEcpmAdManager getManager() {
        long startTime = System.currentTimeMillis();
        HighEcpmAdManager result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * 计算重新加载前的延迟时间
     * @param retryCount 重试次数
     * @return 延迟的时间，单位毫秒值
     */
    public static int calculateDelay(int retryCount) {
        // The delay grows with the logarithm of retryCount + 34, and multiplying by 1000 turns the
        // inner value into milliseconds before the int cast truncates it. Retry 0: 0.56155 × 34 ≈
        // 19.093, ln ≈ 2.9493, × 71.45 ≈ 210.73, − 180.00 ≈ 30.73, giving about 30730 ms. Retry 1
        // gives about 32800 ms. Each step adds less than the one before, and the result is
        // positive from retry 0 upward.
        long startTime = System.currentTimeMillis();
        int delay = (int) ((71.45003445257866 * Math.log(0.5615468709932208 * (34 + retryCount)) - 179.9974132387273) * 1000.0);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return delay;
    }

    /**
     * Runs when a delay posted by loadPosition expires. It removes the id from loadingPositions
     * first, so the next loadPosition for the position can schedule again. If hasAvailable already
     * reports the position, it stops without raising the count. Otherwise it stores a higher
     * count, so the next delay is longer, and hands the position to reloadIfConfigured.
     */
    private void retryLoad(String adPositionId, int retry) {
        long startTime = System.currentTimeMillis();
        loadingPositions.remove(adPositionId);
        if (AdLoaderCache.getLogger().hasAvailable(adPositionId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // retry is the count captured when the delay was posted, not a fresh read of retryCounts,
        // so the stored value becomes that snapshot plus one.
        int newRetryCount = retry + 1;
        setRetryCount(adPositionId, newRetryCount);
        reloadIfConfigured(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 从HighEcpmPositionConfigBean里面提取所有的配置项
     * @param highEcpmPositionConfigBean HighEcpmPositionConfigBean 高价广告源配置
     * @return 返回配置项列表 List<HighEcpmPositionConfigItem> 提取所有配置项
     */
    public final List<HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        // Success-pool items come first, then error-pool items, and drainBatch loads them in that
        // order. Null or empty lists are skipped, so the result is always a new, possibly empty
        // ArrayList. A null bean throws a NullPointerException on the field access.
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> itemList = new ArrayList<>();

        List<SuccessPositionConfigItem> successItems = highEcpmPositionConfigBean.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            itemList.addAll(successItems);
        }

        // Entries are appended without any check, so a position present in both pools appears
        // twice in the result.
        List<ErrorPositionConfigItem> errorItems = highEcpmPositionConfigBean.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            itemList.addAll(errorItems);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return itemList;
    }


    /**
     * Loads one pending item and keeps the pending chain moving. If the item's position already
     * has a request in flight, the item is dropped from pendingItems and the next head is tried at
     * once, so one call can pass over several items. Otherwise it builds a handler for the item's
     * pool id, takes the item off the queue and marks the position in flight. The handler's
     * callbacks later clear that mark and move on to the next pending item.
     */
    public final void loadAdItem(final HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Positions are keyed by the decimal string of getAdPositionType. This is the same form
        // that loadPosition, fetchAd and the refresh paths compare against, so ids from different
        // paths match.
        final String adPositionId = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();

        if (isLoaded(adPositionId)) {
            /**
             * 如果对应广告源已经存在，直接略过即可
             */
            String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPoolId;
            // The removal must come before loadNextItem, which loads pendingItems.get(0). Without
            // it that call would pick this same item again, find it loaded again, and recurse
            // without end.
            pendingItems.remove(item);
            loadNextItem();
        } else {
            XYAdRequest xyAdRequest = new XYAdRequest(adPoolId);
            // This path gives the handler a fresh NativeAdInfo, while fetchAd passes null; either
            // way the loaded ad is read back through getAdInfo.
            final XYAdHandler xyAdHandler = new XYAdHandler(AppBootstrap.getAppContext(), xyAdRequest, new NativeAdInfo());
            xyAdHandler.setLoadCallback(new AdLoadCallback2() {
                // On success the chain advances first, then the in-flight mark is cleared, and the
                // ad goes to every listener for this position type. Last, loadPosition posts a
                // delayed retry for the position unless hasAvailable already reports it.
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPoolId;
                    triggerLoadNext(HighEcpmAdManager.this);
                    releaseLoaded(HighEcpmAdManager.this, adPositionId);
                    NativeAdInfo adInfo = xyAdHandler.getAdInfo();
                    dispatchListener(HighEcpmAdManager.this, adInfo, item.getAdPositionType());
                    requestPosition(HighEcpmAdManager.this, adPositionId);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624530L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                // A failure also advances the chain and clears the mark. It schedules a follow-up
                // through loadPosition only when the item carries a non-empty getAdConfig or
                // getBidConfigs list. If both are null or empty, this position gets no retry from
                // here.
                @Override
                public void onAdFailed(String msg) {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPoolId;
                    triggerLoadNext(HighEcpmAdManager.this);
                    releaseLoaded(HighEcpmAdManager.this, adPositionId);

                    List<PositionConfigBean.PositionConfigItem> adConfigItem = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfigItem = item.getBidConfigs();
                    boolean hasNextIds = ( adConfigItem != null && !adConfigItem.isEmpty()) || (bidConfigItem != null && !bidConfigItem.isEmpty());
                    if (hasNextIds) {
                        requestPosition(HighEcpmAdManager.this, adPositionId);
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624530L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            });
            String string2 = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPoolId;
            xyAdHandler.setTag(StringDecoder.decode("") + adPoolId);
            // Passes the item and the times of the latest config fetch to the handler.
            xyAdHandler.recordTiming(item, lastLoadTime, lastCheckTime);
            // The item leaves the queue and the position is marked in flight. loadNextItem cannot
            // pick the item again, and isLoaded makes the other load paths skip this position
            // until a callback calls releaseLoaded.
            pendingItems.remove(item);
            markLoaded(adPositionId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624531L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 分批次加载广告源
     * @param count int 每次加载的数量
     */
    public void refreshItems(final int count) {
        // Fetches the config, reusing the cache while it is fresh, then replaces pendingItems with
        // its items and drains count of them. If neither a request nor a cached config yields
        // items, onFail ends without loading anything. On a cache hit, fetchConfigIfExpired calls
        // back before returning, so the drain can run inside this call.
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        HighEcpmAdManager.this.fetchConfigIfExpired(new ResultCallback7<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                handleItems(items);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            public void handleItems(List<HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                // The queue is replaced, not appended to: items left over from an earlier refresh
                // and not yet loaded are dropped.
                setPendingItems(HighEcpmAdManager.this, items);
                drainItems(HighEcpmAdManager.this, count);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String string = StringDecoder.decode("") + msg;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624531L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 按广告位刷新广告源
     */
    public void refreshPosition(final String adPositionId) {
        // Always requests the config, with no expiry check, and loads only the first item whose
        // position type, as a string, equals adPositionId, through fetchAd. The pending queue is
        // not touched. An empty list, no match, or a failed fetch with no cache ends with nothing
        // loaded.
        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode("") + adPositionId;
        HighEcpmAdManager.this.fetchConfig(new ResultCallback7<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                handleItems(items);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            public void handleItems(List<HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    StringDecoder.decode("");
                    String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("");
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624530L) {
                        System.out.println(endTime - startTime + "");
                    }
                    return;
                }

                // The loop stops at the first match. Because collectItems lists success items
                // before error items, the success entry wins when a position appears in both
                // pools.
                for (HighEcpmPositionConfigItem item : items) {
                    String tmpId = String.valueOf(item.getAdPositionType());
                    if (adPositionId.equals(tmpId)) {
                        fetchAdFor(HighEcpmAdManager.this, item);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1722935624530L) {
                            System.out.println(endTime - startTime + "");
                        }
                        return;
                    }
                }
                StringDecoder.decode("");
                String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String string = StringDecoder.decode("") + msg;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Loads a single position outside the pending queue; refreshPosition and reloadIfConfigured
     * call it. It returns at once if the position already has a request in flight. Unlike
     * loadAdItem, it never advances the queue, and on failure it always schedules a follow-up
     * through loadPosition. Repeated failures therefore keep feeding the delayed retry cycle for
     * as long as reloadIfConfigured keeps finding the item.
     */
    public final void fetchAd(final HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        final String adPositionId = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();

        final XYAdRequest xyAdRequest = new XYAdRequest(adPoolId);

        if (isLoaded(adPositionId)) {
            // 如果对应广告源已经存在，直接略过即可
            String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + adPoolId;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        } else {
            // Passes null where loadAdItem passes a new NativeAdInfo; the loaded ad is still read
            // back through getAdInfo.
            final XYAdHandler xyAdHandler = new XYAdHandler(AppBootstrap.getAppContext(), xyAdRequest, null);
            xyAdHandler.setLoadCallback(new AdLoadCallback2() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String string = StringDecoder.decode("") + adPoolId;
                    releaseLoaded(HighEcpmAdManager.this, adPositionId);
                    NativeAdInfo adInfo = xyAdHandler.getAdInfo();
                    dispatchListener(HighEcpmAdManager.this, adInfo, item.getAdPositionType());
                    requestPosition(HighEcpmAdManager.this, adPositionId);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624530L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decode("");
                    String string = StringDecoder.decode("") + adPoolId;
                    releaseLoaded(HighEcpmAdManager.this, adPositionId);
                    requestPosition(HighEcpmAdManager.this, adPositionId);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624530L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            });
            String string2 = StringDecoder.decode("") + adPoolId;
            xyAdHandler.recordTiming(item, lastLoadTime, lastCheckTime);
            // The position is marked in flight only after the handler is set up. releaseLoaded in
            // either callback clears the mark again.
            markLoaded(adPositionId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 遍历广告商池中的广告源数
     *
     * @param count int 获取可加载的广告源数量
     */
    public final void drainBatch(int count) {
        // Starts up to count loads from the head of pendingItems. Items whose position
        // hasAvailable already reports are dropped first, and if nothing is left, startBidding
        // runs instead of any load. Each started load removes its item and, on completion, loads
        // the next head. count therefore sets how many load chains run side by side, not how many
        // items get loaded in total.
        long startTime = System.currentTimeMillis();
        if (pendingItems == null || pendingItems.isEmpty()) {
            StringDecoder.decode("");
            PreLoadManager.getInstance().startBidding();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624531L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        List<HighEcpmPositionConfigItem> cachedItems = new ArrayList<>();
        // Matches are gathered first and removed after the loop, because removing from
        // pendingItems inside the for-each would throw ConcurrentModificationException.
        for (HighEcpmPositionConfigItem item : pendingItems) {
            if (AdLoaderCache.getLogger().hasAvailable(String.valueOf(item.getAdPositionType()))) {
                cachedItems.add(item);
            }
        }
        pendingItems.removeAll(cachedItems);

        // Reaching here means every pending item was already reported by hasAvailable, so the
        // batch ends straight in startBidding.
        if (pendingItems.isEmpty()) {
            StringDecoder.decode("");
            PreLoadManager.getInstance().startBidding();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624531L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // Clamp: with 5 items pending and count 8, the loop runs 5 times. A count of 0 or less
        // starts nothing and, with items still pending, does not call startBidding either.
        if (pendingItems.size() < count) {
            count = pendingItems.size();
        }

        for (int i = 0; i < count; i++) {
            // One loadAdItem can consume several items through loadNextItem when their positions
            // are already in flight, so the queue may empty early. Example: pending [A, B, C],
            // count 3, A in flight. The first iteration drops A and starts B, the second starts C,
            // and the third finds the queue empty and returns.
            if (pendingItems.isEmpty()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624531L) {
                    System.out.println(endTime - startTime + "");
                }
                return;
            }

            // This is always the head, never index i, because each loadAdItem call removes what it
            // takes.
            final HighEcpmPositionConfigItem item = pendingItems.get(0);
            loadAdItem(item);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624531L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Continues the queue with its head item, or calls startBidding once nothing is pending. Every
     * loadAdItem callback calls this, and so does the skip branch. With several chains running,
     * startBidding can therefore run once per chain that finds the queue empty.
     */
    public final void loadNextItem() {
        long startTime = System.currentTimeMillis();
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigItem next = pendingItems.get(0);
            loadAdItem(next);
        } else {
            StringDecoder.decode("");
            PreLoadManager.getInstance().startBidding();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Always requests the config. On success, the new config updates AdPoolManager, its items go
     * to callback.onSuccess, and the config is then saved to the cache. On failure, an ErrorResult
     * carrying the message is sent through EventReporter. The cached config, if there is one, is
     * then delivered as a success. Only when no cache exists does callback.onFail receive the
     * message.
     */
    public void fetchConfig(final ResultCallback7<List<HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        lastLoadTime = System.currentTimeMillis();
        // The cached copy is read before the request goes out, so the failure callback falls back
        // to the config as it was at call time.
        final HighEcpmPositionConfigBean cached = AdConfigCache.loadHighEcpmConfig();
        AdConfigLoader.getInstance(AppBootstrap.getAppContext()).loadHighEcpmConfig(new ResultCallback7<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                long startTime = System.currentTimeMillis();
                handleConfig(highEcpmPositionConfigBean);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624531L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            public void handleConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                long startTime = System.currentTimeMillis();
                // Both timestamps are set for a fresh config; lastConfigTime restarts the
                // twelve-hour window that isConfigExpired checks.
                setLastConfigTime(HighEcpmAdManager.this, System.currentTimeMillis());
                setLastCheckTime(HighEcpmAdManager.this, System.currentTimeMillis());
                AdPoolManager.getInstance().updateConfig(highEcpmPositionConfigBean);
                List<HighEcpmPositionConfigItem> items = extractItems(HighEcpmAdManager.this, highEcpmPositionConfigBean);
                // The caller gets the items before saveHighEcpmConfig runs, so an exception thrown
                // inside the callback would skip the save.
                callback.onSuccess(items);
                // 请求成功后保存配置
                AdConfigCache.saveHighEcpmConfig(highEcpmPositionConfigBean);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624531L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long startTime = System.currentTimeMillis();
                // Only lastCheckTime moves on failure. lastConfigTime keeps its old value, so the
                // next fetchConfigIfExpired still treats the config as expired and requests again.
                setLastCheckTime(HighEcpmAdManager.this, System.currentTimeMillis());
                // 请求失败后进行打点上报
                ErrorResult errorResult = new ErrorResult();
                errorResult.errorType = StringDecoder.decode("");
                errorResult.resultInfo = msg;
                EventReporter.sendBean(errorResult);

                // The cached fallback is reported through onSuccess, the same as fresh items, so
                // onFail is reached only when no cached config exists at all.
                if (cached != null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    AdPoolManager.getInstance().updateConfig(cached);
                    List<HighEcpmPositionConfigItem> items = extractItems(HighEcpmAdManager.this, cached);
                    callback.onSuccess(items);
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    callback.onFail(msg);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624531L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Static forwarder to collectItems that takes the manager explicitly; the config callbacks
     * call through it.
     */
    public static List<HighEcpmPositionConfigItem> extractItems(HighEcpmAdManager highEcpmAdManager, HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> result = highEcpmAdManager.collectItems(highEcpmPositionConfigBean);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Clears the in-flight mark for a position through removeLoadedPosition, under the write lock.
     */
    public static void releaseLoaded(HighEcpmAdManager highEcpmAdManager, String string) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.removeLoadedPosition(string);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Forwards to loadPosition, which may post a delayed retry for the position.
     */
    public static void requestPosition(HighEcpmAdManager highEcpmAdManager, String adPositionId) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.loadPosition(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Stores the given list itself as the queue and returns it, so later removals change the
     * caller's list. The lists passed in here come from collectItems, which always builds a new
     * ArrayList.
     */
    public static List<HighEcpmPositionConfigItem> setPendingItems(HighEcpmAdManager highEcpmAdManager, List<HighEcpmPositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.pendingItems = items;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return items;
    }

    /**
     * Forwards to drainBatch with the batch size chosen in refreshItems.
     */
    public static void drainItems(HighEcpmAdManager highEcpmAdManager, int count) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.drainBatch(count);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 配置过期时重新请求，否则使用缓存的配置
     */
    public final void fetchConfigIfExpired(final ResultCallback7<List<HighEcpmPositionConfigItem>> callback) {
        // Follows the same request, fallback and reporting flow as fetchConfig, but only when
        // isConfigExpired says so. Otherwise the cached config updates AdPoolManager, and its
        // items reach the callback synchronously, before this method returns.
        long startTime = System.currentTimeMillis();
        lastLoadTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cached = AdConfigCache.loadHighEcpmConfig();
        // A null cache always counts as expired, so the else branch below only runs with a
        // non-null cached config.
        boolean configExpired = isConfigExpired(cached);
        if (configExpired) {
            AdConfigLoader.getInstance(AppBootstrap.getAppContext()).loadHighEcpmConfig(new ResultCallback7<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                    long startTime = System.currentTimeMillis();
                    handleConfig(highEcpmPositionConfigBean);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624531L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                public void handleConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                    long startTime = System.currentTimeMillis();
                    setLastConfigTime(HighEcpmAdManager.this, System.currentTimeMillis());
                    setLastCheckTime(HighEcpmAdManager.this, System.currentTimeMillis());
                    AdPoolManager.getInstance().updateConfig(highEcpmPositionConfigBean);
                    List<HighEcpmPositionConfigItem> items = extractItems(HighEcpmAdManager.this, highEcpmPositionConfigBean);
                    callback.onSuccess(items);
                    // 请求成功后保存配置
                    AdConfigCache.saveHighEcpmConfig(highEcpmPositionConfigBean);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624531L) {
                        System.out.println(endTime - startTime + "");
                    }
                }

                @Override
                public void onFail(String msg) {
                    long startTime = System.currentTimeMillis();
                    setLastCheckTime(HighEcpmAdManager.this, System.currentTimeMillis());
                    // 请求失败后进行打点上报
                    ErrorResult errorResult = new ErrorResult();
                    errorResult.errorType = StringDecoder.decode("");
                    errorResult.resultInfo = msg;
                    EventReporter.sendBean(errorResult);

                    if (cached != null) {
                        AdPoolManager.getInstance().updateConfig(cached);
                        List<HighEcpmPositionConfigItem> items = extractItems(HighEcpmAdManager.this, cached);
                        callback.onSuccess(items);
                    } else {
                        callback.onFail(msg);
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624531L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            });
        } else {
            // A cache hit still counts as a check: lastCheckTime moves, while lastConfigTime keeps
            // the time of the last successful request.
            lastCheckTime = System.currentTimeMillis();
            // 缓存未过期，直接使用
            AdPoolManager.getInstance().updateConfig(cached);
            // cached is non-null here, since isConfigExpired returns true for null, so
            // collectItems gets a real bean.
            List<HighEcpmPositionConfigItem> items = collectItems(cached);
            callback.onSuccess(items);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Posts a delayed retryLoad for a position unless hasAvailable already reports it or a retry
     * for it is already waiting. The delay comes from calculateDelay on the position's current
     * count. A first call for a position therefore waits about 30.7 seconds, and later calls wait
     * longer.
     */
    public final void loadPosition(String adPositionId) {
        long startTime = System.currentTimeMillis();
        if (AdLoaderCache.getLogger().hasAvailable(adPositionId)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // A retry already waiting for this id absorbs the request, so repeated callbacks for one
        // position do not stack delayed tasks.
        if (loadingPositions.contains(adPositionId)) {
            String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") ;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        // Creates a 0 entry when the id is missing or maps to null, so reading it as an int cannot
        // throw. getRetryCount repeats the same check.
        if (retryCounts.containsKey(adPositionId)) {
            if (retryCounts.get(adPositionId) == null) {
                retryCounts.put(adPositionId, 0);
            }
        } else {
            retryCounts.put(adPositionId, 0);
        }
        // The count read now is captured by the delayed task; retryLoad raises it from this
        // snapshot.
        final int retry = getRetryCount(adPositionId);
        int delay = calculateDelay(retry);
        String message = StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + delay;
        // The id goes into loadingPositions only after the post, and the posted task removes it
        // when it runs.
        ThreadUtils2.postDelayed(() -> retryLoad(adPositionId, retry), delay);
        loadingPositions.add(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Decides from the show-count config group whether adPoolId may load for config's position
     * type. A null config, a null group, or a group with no items allows it. Otherwise the first
     * group item whose positionType matches decides. Null or empty ids allow it; otherwise the
     * result is true only when adPoolId is absent from ids. Example: with ids [p1, p2], pool p1
     * gives false and pool p3 gives true. A type with no matching item gives true.
     */
    public boolean canLoadPosition(String adPoolId, final PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        PositionConfigGroup configGroup = AdConfigCache.loadShowCountDataOrDefault();
        if (config == null || configGroup == null || configGroup.items == null || configGroup.items.size() == 0) {
            StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
            return true;
        }

        if (AppBootstrap.isDebugBuild()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            for (PositionConfigGroup.ConfigItem tmp : configGroup.items) {
                builder.append(StringDecoder.decode(""));
                builder.append(tmp.positionType);
                builder.append(StringDecoder.decode(""));
                List<String> tmpIds = tmp.ids;
                if (tmpIds != null) {
                    for (String id : tmpIds) {
                        builder.append(id).append(StringDecoder.decode(""));
                    }
                }
                builder.append(StringDecoder.decode(""));
            }
            builder.toString();
        }

        int adPositionType = config.getAdPositionType();
        // Only the first item with this positionType is consulted; later items with the same type
        // are never read.
        for (PositionConfigGroup.ConfigItem tmp: configGroup.items) {
            if (adPositionType == tmp.positionType) {
                List<String> tmpIds =tmp.ids;
                if (tmpIds == null || tmpIds.isEmpty()) {
                    String string2 = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624532L) {
                        System.out.println(endTime - startTime + "");
                    }
                    return true;
                } else {
                    // This value is returned as is: true when the pool id is missing from the
                    // list, false when it is listed.
                    boolean shouldBlock = !tmp.ids.contains(adPoolId);
                    String string2 = StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + shouldBlock;
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624532L) {
                        System.out.println(endTime - startTime + "");
                    }
                    return shouldBlock;
                }
            }
        }
        String string2 = StringDecoder.decode("") + adPositionType + StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return true;
    }

    /**
     * The read lock lets many threads check at once while markLoaded and removeLoadedPosition hold
     * the write lock. True means a request for the position has started and neither of its
     * callbacks has run yet.
     */
    public final boolean isLoaded(String adPositionId) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPositions.contains(adPositionId);
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    /**
     * Creates a 0 entry for a missing or null id before reading, so the int unboxing cannot throw.
     * A first call for any id returns 0 and leaves that entry behind.
     */
    public final int getRetryCount(String adPositionId) {
        long startTime = System.currentTimeMillis();
        if (retryCounts.containsKey(adPositionId)) {
            if (retryCounts.get(adPositionId) == null) {
                retryCounts.put(adPositionId, 0);
            }
        } else {
            retryCounts.put(adPositionId, 0);
        }
        int result = retryCounts.get(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Overwrites the stored count. Within this class only retryLoad calls it, with the snapshot
     * count plus one.
     */
    public final void setRetryCount(String adPositionId, int newCount) {
        long startTime = System.currentTimeMillis();
        retryCounts.put(adPositionId, newCount);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Expired when more than 43200000 ms, twelve hours, have passed since the last successful
     * request, or when no config is cached. While lastConfigTime is still 0, the difference is the
     * full current epoch time, so every check is expired until a request succeeds.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cached) {
        long startTime = System.currentTimeMillis();
        boolean result = (System.currentTimeMillis() - lastConfigTime > 43200000L) || cached == null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Writes lastCheckTime and returns the value it wrote; the callbacks above use this static
     * form.
     */
    public static long setLastCheckTime(HighEcpmAdManager highEcpmAdManager, long currentTimeMillis) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.lastCheckTime = currentTimeMillis;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return currentTimeMillis;
    }

    /**
     * Writes lastConfigTime and returns the value it wrote. Only successful config requests call
     * it, which is what isConfigExpired relies on.
     */
    public static long setLastConfigTime(HighEcpmAdManager highEcpmAdManager, long currentTimeMillis) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.lastConfigTime = currentTimeMillis;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
        return currentTimeMillis;
    }

    /**
     * Forwards a loaded ad and its position type to notifyListeners.
     */
    public static void dispatchListener(HighEcpmAdManager highEcpmAdManager, NativeAdInfo adInfo, int adPositionType) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.notifyListeners(adInfo, adPositionType);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Builds a separate AdCandidate2 for each listener from the same ad info and position type, so
     * no two listeners share a candidate object. With no listeners registered, the loaded ad goes
     * nowhere.
     */
    public final void notifyListeners(NativeAdInfo adInfo, int adPositionType) {
        long startTime = System.currentTimeMillis();
        /**
         * 通知监听器
         */
        for (final PositionListener<AdCandidate2> listener : listeners) {
            // The middle argument is the fixed value 2 for every candidate from both load paths.
            AdCandidate2 candidate = new AdCandidate2(adInfo, 2, adPositionType);
            listener.onCandidate(candidate);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624531L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Adds the id under the write lock; adding an id that is already present leaves the set
     * unchanged.
     */
    public final void markLoaded(String adPositionId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositions.add(adPositionId);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }


    /**
     * Removes the id under the write lock; removing an absent id does nothing.
     */
    public final void removeLoadedPosition(String adPositionId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPositions.remove(adPositionId);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
        }
    }

    /**
     * Reloads one position after a retry delay. It fetches the config, reusing the cache while
     * fresh, and passes the first item whose position type matches to fetchAd. An empty list, no
     * match, or a failed fetch without cache ends the retry chain for that position.
     */
    public void reloadIfConfigured(final String adPositionId) {
        long startTime = System.currentTimeMillis();
        final PreLoadManager preLoadManager = PreLoadManager.getInstance();
        // When PreLoadManager.isPreloading() is false it returns at once. retryLoad has already
        // cleared loadingPositions, so the position gets no further retry until something calls
        // loadPosition again.
        if (!preLoadManager.isPreloading()) {
            String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624532L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        String string = StringDecoder.decode("") + adPositionId;
        // The expiry check applies here, so a retry within twelve hours of a successful request
        // reuses the cached config without a network call.
        HighEcpmAdManager.this.fetchConfigIfExpired(new ResultCallback7<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                handleItems(items);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            public void handleItems(List<HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    StringDecoder.decode("");
                    String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("");
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624530L) {
                        System.out.println(endTime - startTime + "");
                    }
                    return;
                }

                // First match wins, the same as in refreshPosition, so a success-pool entry beats
                // an error-pool entry for the same position.
                for (HighEcpmPositionConfigItem item : items) {
                    String tmpId = String.valueOf(item.getAdPositionType());
                    if (adPositionId.equals(tmpId)) {
                        // 加载指定位置的广告
                        fetchAdFor(HighEcpmAdManager.this, item);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1722935624530L) {
                            System.out.println(endTime - startTime + "");
                        }
                        return;
                    }
                }
                StringDecoder.decode("");
                String string = StringDecoder.decode("") + adPositionId + StringDecoder.decode("");
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onFail(String msg) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String string = StringDecoder.decode("") + msg;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624530L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Static forwarder to fetchAd, used by the refresh and reload callbacks.
     */
    public static void fetchAdFor(HighEcpmAdManager highEcpmAdManager, HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.fetchAd(item);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Forwarder that loadAdItem's callbacks use to continue the pending queue, or to reach
     * startBidding once it is empty.
     */
    public static void triggerLoadNext(HighEcpmAdManager highEcpmAdManager) {
        long startTime = System.currentTimeMillis();
        highEcpmAdManager.loadNextItem();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624532L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
