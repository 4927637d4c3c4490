/*
 * Caches the mapping from product IDs to ad position IDs and the remote ad-position configuration,
 * behind a lazily created singleton. start() restores the mapping from the persisted cache or a
 * bundled asset. It then either defers the remote mapping request until scheduleRefresh() or runs
 * it after 3 seconds. fetchConfig() and reloadOrFetch() obtain a PositionConfigGroup, and
 * applyBean spreads it into the sampling, exclusion and rate fields. addKey, refreshIfExpired and
 * refreshIfNewDay share the requesting flag and lastRequestTime, so only one catalog request is in
 * flight at a time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import org.greenrobot.eventbus.EventBus;

public class AdPositionCache {
    /**
     * Static, so it is shared process-wide. addKey adds a product only after passing every check,
     * so each product starts at most one request through addKey.
     */
    private static final Set<String> loadedKeys = new HashSet<String>();

    /**
     * Guards backupMap and positionMap. The asset loader and the remote mapping callback write
     * under it; getPositionId and containsProduct read under it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Mapping loaded remotely by requestConfig. Once it has any entry, lookups use it instead of
     * positionMap.
     */
    private final Map<String, String> backupMap = new HashMap<>();
    /**
     * Fallback mapping filled from the persisted map or the bundled asset; cleared when a
     * non-empty remote mapping arrives.
     */
    private final Map<String, String> positionMap = new HashMap<>();
    /**
     * Positions from applied configs keyed by index; entries accumulate across applies, and a
     * repeated index overwrites the earlier one.
     */
    private final Map<Integer, PositionConfigGroup.AdPosition> entryByIndex = new HashMap<>();

    /**
     * -1 means no fetch has completed, which disables the 12-hour staleness check in shouldSample.
     * A failure sets 0, so the check fires once the device has been up more than 12 hours.
     */
    private long lastFetchTime = -1L;
    /**
     * -1 means never requested, so refreshIfExpired does nothing; 0 marks a failed request to
     * retry at once; a positive value starts a 12-hour wait.
     */
    private long lastRequestTime = -1L;
    private List<String> whiteList;
    private int retryCount;
    private int threshold;
    private List<String> excludedIds;
    private BigDecimal primaryRate;
    private BigDecimal secondaryRate;
    private boolean preloaded;
    private String sourceTag;
    private Integer bidType;
    private boolean initialized;
    /**
     * Set by start() when the remote mapping request must wait; consumed once by
     * scheduleRefresh().
     */
    private boolean pendingRefresh = false;

    private final AtomicBoolean ready = new AtomicBoolean(false);
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Taken with compareAndSet in triggerRequest and released by both catalog callbacks.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Runs on a background thread from restoreCache. If the asset is missing or unparsable, it
     * returns and leaves positionMap unchanged.
     */
    private void loadPositionsFromAssets() {
        String adpositions = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (adpositions == null) {
            return;
        }
        List<AdProdID2PosAdIDBean> dataList = null;
        try {
            dataList = JSON.parseArray(adpositions, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dataList == null) {
            return;
        }
        try {
            lock.writeLock().lock(); // 获取写锁
            for (int i = 0; i < dataList.size(); i++) {
                AdProdID2PosAdIDBean item = dataList.get(i);
                // A duplicate productID keeps the value of its last occurrence.
                positionMap.put(item.productID, item.positionId);
            }
        } finally {
            lock.writeLock().unlock(); // 释放写锁
        }
    }

    /**
     * Reuses the stored snapshot if it is under 30 minutes old (1,800,000 ms), has a store and we
     * are in the main process; otherwise fetches remotely. For example, a 20-minute-old snapshot
     * is applied without any network call, but ready stays false on that path.
     */
    public void reloadOrFetch() {
        loading.set(true);
        DayPassedChecker saved = AdConfigCache.loadShowCountSnapshot();
        boolean isFresh = saved != null && System.currentTimeMillis() - saved.startTime < 1800000L;
        if (isFresh && saved.store != null && AppBootstrap.isMainProcess(AppBootstrap.getAppContext())) {
            loading.set(false);
            applyBean(saved.store);
            // Starts shouldSample's 12-hour staleness timer from the reuse, as a real fetch would.
            lastFetchTime = SystemClock.elapsedRealtime();
            StringDecoder.decode("");
        } else {
            loading.set(false);
            fetchConfig();
        }
    }

    /**
     * Checks run in order: the decoded sentinel, an already-seen product, a request in flight,
     * then connectivity. A product is remembered only once it actually triggers a request, so
     * calls made offline or during a request can succeed later.
     */
    public synchronized void addKey(String prodId) {
        if (StringDecoder.decode("").equals(prodId)) {
            return;
        }

        if (loadedKeys.contains(prodId)) {
            return;
        }

        if (requesting.get()) {
            return;
        }

        // log texts are built but not written out
        if (!DeviceInfoUtils.isNetworkConnected(AppBootstrap.getAppContext())) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + prodId + StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + prodId + StringDecoder.decode("");
        // Recorded before the request, so even if the request fails this product will not trigger
        // again; later retries come through refreshIfExpired.
        loadedKeys.add(prodId);
        triggerRequest();
    }

    private void refreshIfExpired() {
        // 12 hours is 43,200,000 ms. A failed request (0) retries immediately, and a never-made
        // request (-1) matches neither branch.
        if (lastRequestTime == 0 || (lastRequestTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime > 1000 * 60 * 60 * 12)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            triggerRequest();
        }
    }

    private void triggerRequest() {
        // Concurrent callers that lose the compare-and-set are dropped, not queued.
        if (requesting.compareAndSet(false, true)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdTaskExecutor.getInstance().requestCatalog(this::handleCatalog, this::onError);
        }
    }

    private void handleCatalog(Catalog catalog) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + JSON.toJSONString(catalog);
        }
        // Cleared before saving, so an exception from saveStrategyConfig cannot leave the flag
        // stuck.
        requesting.set(false);
        AdConfigCache.saveStrategyConfig(catalog);
        lastRequestTime = SystemClock.elapsedRealtime();
    }

    private void onError(VolleyError volleyError) {
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + volleyError.getMessage();
        requesting.set(false);
        // Zero makes the next refreshIfExpired call retry at once instead of waiting 12 hours.
        lastRequestTime = 0L;
    }

    /**
     * After markInitialized this returns true regardless of config; before that it uses the stored
     * enabled flag, and false when none is stored.
     */
    public boolean checkEnabled() {
        if (initialized) {
            String tag = EventReporter.TAG;
            StringDecoder.decode("");
            return true;
        }
        PositionConfigGroup showCountBean = AdConfigCache.loadShowCountDataOrDefault();
        if (showCountBean == null || showCountBean.configData == null) {
            return false;
        }
        return showCountBean.configData.enabled;
    }

    /**
     * Returns null when no config data is stored, so callers must handle a null Double.
     */
    public static Double getRateValue() {
        PositionConfigGroup showCountBean = AdConfigCache.loadShowCountDataOrDefault();
        if (showCountBean == null || showCountBean.configData == null) {
            return null;
        }
        return showCountBean.configData.rateValue;
    }

    public void markInitialized() {
        this.initialized = true;
    }

    public static boolean hasValidCache() {
        PositionConfigGroup showCountBean = AdConfigCache.loadShowCountDataOrDefault();
        if (showCountBean == null || showCountBean.configData == null) {
            return false;
        }
        return showCountBean.configData.cacheValid;
    }

    public String getSourceId() {
        PositionConfigGroup showCountBean = AdConfigCache.loadShowCountDataOrDefault();
        // An empty string only when no group is stored; a stored group with a null sourceId yields
        // null.
        return showCountBean != null ? showCountBean.sourceId : "";
    }

    public String getSourceName() {
        PositionConfigGroup showCountBean = AdConfigCache.loadShowCountDataOrDefault();
        return showCountBean != null ? showCountBean.sourceName : "";
    }

    /**
     * Defaults of 3 retries and threshold 100 hold until a config is applied.
     */
    private AdPositionCache() {
        retryCount = 3;
        threshold = 100;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call.
     */
    public static class ConfigHolder {
        private static final AdPositionCache INSTANCE = new AdPositionCache();
    }

    public static AdPositionCache getInstance() {
        return ConfigHolder.INSTANCE;
    }

    public void start() {
        AdConfigProvider.load();
        // The mapping is restored before the ad-enabled check, so lookups work even when ads are
        // disabled.
        restoreCache();

        if (!AppBootstrap.getConfig().isAdEnabled()) {
            return;
        }

        // Defer when bootstrap is not initialized or attempts remain; otherwise request the remote
        // mapping after 3000 ms.
        if (!AppBootstrap.isInitialized() || AppBootstrap.getConfig().hasRemainingAttempts()) {
            pendingRefresh = true;
        } else {
            ThreadUtils.executeDelayed(this::requestConfig, 3000L);
        }
    }

    private void restoreCache() {
        Map<String, String> mapping = AdConfigCache.loadStringMap();
        // A non-empty persisted map wins; the asset is read only when it is missing or empty.
        if (mapping != null && !mapping.isEmpty()) {
            positionMap.putAll(mapping);
            return;
        }
        ThreadUtils.execute(() -> {
            loadPositionsFromAssets();
        });
    }

    private void requestConfig() {
        AdPositionConfig parameter = new AdPositionConfig();
        // The start uptime is recorded so both callbacks can report the elapsed time through
        // checkTiming, with index 0 on success and -1 on failure.
        parameter.setDeadline(SystemClock.uptimeMillis());
        AdConfigLoader.getInstance(AppBootstrap.getAppContext()).loadProdIdMappings(new ResultCallback7<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> dataList) {
                // An empty result leaves both maps untouched and reports no timing.
                if (dataList.isEmpty()) {
                    return;
                }

                parameter.setElapsed(SystemClock.uptimeMillis());
                parameter.setIndex(0);
                EventReporter.checkTiming(parameter);
                try {
                    lock.writeLock().lock(); // 获取写锁
                    for (int i = 0;i < dataList.size();i++) {
                        AdProdID2PosAdIDBean item = dataList.get(i);
                        // Entries are added to backupMap, never removed, so products absent from a
                        // newer list keep their earlier positions.
                        backupMap.put(item.productID, item.positionId);
                    }
                    // Persisting lets restoreCache use this mapping on the next start.
                    if (!backupMap.isEmpty()) {
                        positionMap.clear();
                        AdConfigCache.saveAdSourceIdMap(backupMap);
                    }
                } finally {
                    lock.writeLock().unlock(); // 释放写锁
                }
            }

            @Override
            public void onFail(String errorMessage) {
                parameter.setIndex(-1);
                parameter.setElapsed(SystemClock.uptimeMillis());
                EventReporter.checkTiming(parameter);
            }
        });
    }

    public boolean isLoading() {
        return loading.get();
    }

    public boolean isReady() {
        return this.ready.get();
    }

    /**
     * Returns prodId itself when it is unmapped or mapped to an empty value. For example, with
     * backupMap {p1→pos9}, p1 gives pos9 and p2 gives p2 even if positionMap maps p2, because
     * positionMap is not consulted while backupMap is non-empty.
     */
    public String getPositionId(String prodId) {
        try {
            lock.readLock().lock(); // 获取读锁
            // the remotely loaded mapping takes precedence once it has entries
            Map<String, String> prodIdToPosId;
            if (backupMap != null && !backupMap.isEmpty()) {
                prodIdToPosId = backupMap;
            } else {
                prodIdToPosId = positionMap;
            }
            if (prodIdToPosId != null && prodIdToPosId.containsKey(prodId)) {
                String posId = prodIdToPosId.get(prodId);
                if (!TextUtils.isEmpty(posId)) {
                    return posId;
                }
            }
            return prodId;
        } finally {
            lock.readLock().unlock(); // 释放读锁
        }
    }

    /**
     * Chooses its map the same way as getPositionId, but a key with an empty value still counts as
     * present here.
     */
    public boolean containsProduct(String prodId) {
        try {
            lock.readLock().lock(); // 获取读锁
            Map<String, String> prodIdToPosId;
            if (backupMap != null && !backupMap.isEmpty()) {
                prodIdToPosId = backupMap;
            } else {
                prodIdToPosId = positionMap;
            }
            if (prodIdToPosId == null) {
                return false;
            }
            return prodIdToPosId.containsKey(prodId);
        } finally {
            lock.readLock().unlock(); // 释放读锁
        }
    }

    public void fetchConfig() {
        loading.set(true);
        AdRequestFactory2.create(AppBootstrap.getAppContext()).request(new ResultCallback7<PositionConfigGroup>() {
            @Override
            public void onSuccess(PositionConfigGroup dataBean) {
                applyGroup(dataBean);
            }

            // Marks ready and clears loading before applying, then persists the group, restarts
            // the staleness timer and reports the ad source.
            public void applyGroup(PositionConfigGroup bean) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                ready.set(true);
                loading.set(false);
                applyBean(bean);
                AdConfigCache.saveShowCountData(bean);
                lastFetchTime = SystemClock.elapsedRealtime();
                PositionConfigGroup.AdConfigData configData = bean.configData;
                if (configData != null) {
                    AdTrackerUtils.trackSource(configData.adSourceId, configData.adSourceName, configData.adPositionId, configData.adExtra);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                loading.set(false);
                // On failure the stored or default group is applied so the fields still get
                // values.
                PositionConfigGroup fallback = AdConfigCache.loadShowCountDataOrDefault();
                applyBean(fallback);
                // Zero rather than -1 keeps shouldSample's staleness check active, so a later call
                // can fetch again.
                lastFetchTime = 0L;
            }
        });
    }

    /**
     * With null data only the whitelist (emptied) and threshold (100) are reset, and other fields
     * keep prior values. An AdConfigWrapper event is posted in both cases.
     */
    private void applyBean(PositionConfigGroup data) {
        if (data != null) {
            whiteList = data.whiteList;
            threshold = data.threshold != null ? data.threshold : 100;
            if (data.configData != null) {
                excludedIds = data.configData.excludedIds;
                preloaded = data.configData.preloaded;
            }
            String str1 = data.primaryRate;
            try {
                primaryRate = new BigDecimal(str1);
                // Both rates are parsed in one try block. If the primary rate parses but the
                // secondary fails, only the primary changes; a null primary string throws before
                // either rate is set.
                secondaryRate = new BigDecimal(data.secondaryRate);
            } catch (Exception e) {
                // malformed rates keep the previous values
            }

            String json = data.encodedSourceList;
            sourceTag = data.sourceTag;
            // The source list is saved and reloaded only when present, and loadBidType runs only
            // if loadSourceConfigs does not throw.
            if (!TextUtils.isEmpty(json)) {
                AdConfigCache.saveEncodedAdSourceList(json);
                AdConfigProvider.refresh();
                try {
                    AdSourceManager.getInstance().loadSourceConfigs();
                    loadBidType();
                } catch (Exception e) {
                    // source config failures are ignored
                }
            }
            if (data.adPositions != null && !data.adPositions.isEmpty()) {
                for (PositionConfigGroup.AdPosition item : data.adPositions) {
                    entryByIndex.put(item.index, item);
                }
            }
            AdCacheUpdater.update(data);
            // Copied as given; getRetryCount substitutes 3 for values below 1.
            retryCount = data.retryCount;
        } else {
            whiteList = new ArrayList<>();
            threshold = 100;
        }
        EventBus.getDefault().post(new AdConfigWrapper(data));
    }

    public BigDecimal getPrimaryRate() {
        // Defaults lazily to 1 when no rate has been parsed.
        if (primaryRate == null) {
            primaryRate = BigDecimal.valueOf(1L);
        }
        return primaryRate;
    }

    public BigDecimal getSecondaryRate() {
        if (secondaryRate == null) {
            secondaryRate = BigDecimal.valueOf(1L);
        }
        return secondaryRate;
    }

    public int getRetryCount() {
        if (retryCount < 1) {
            return 3;
        }
        return retryCount;
    }

    public boolean isSecondaryEnabled() {
        PositionConfigGroup showCountBean = AdConfigCache.loadShowCountDataOrDefault();
        return showCountBean != null && showCountBean.configData != null ? showCountBean.configData.secondaryEnabled : false;
    }

    public boolean isExcluded(String adId) {
        // An empty adId, or an exclusion list that is null or empty, is never excluded.
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        if (excludedIds != null && excludedIds.size() > 0) {
            boolean contains = excludedIds.contains(adId);
            StringDecoder.decode("");
            new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(adId)
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(contains ? "" : ""))
                    .append(StringDecoder.decode(""))
                    .toString();
            return contains;
        }
        return false;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void refreshIfNewDay() {
        // Without a strategy cache, or outside the main process, the request is made with no time
        // checks.
        if (!AdConfigCache.hasStrategyCache() || !AppBootstrap.isMainProcess(AppBootstrap.getAppContext())) {
            triggerRequest();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // From 00:00 to 00:10 on matching devices, the request is skipped and lastRequestTime is
        // stamped, so refreshIfExpired waits another 12 hours.
        if (DeviceInfoUtils.isManufacturerMatchB() && hour == 0 && minute >= 0 && minute <= 10) {
            StringDecoder.decode("");
            lastRequestTime = SystemClock.elapsedRealtime();
            return;
        }
        long intervalMin = KvStore.getStore(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""));
        // Skips when the stored time is within 2 hours (7,200,000 ms). For example, 90 minutes ago
        // skips and 3 hours ago requests.
        if (intervalMin > 0 && System.currentTimeMillis() - intervalMin < 1000 * 60 * 60 * 2) {
            StringDecoder.decode("");
            lastRequestTime = SystemClock.elapsedRealtime();
            return;
        }
        triggerRequest();
    }

    public void scheduleRefresh() {
        if (pendingRefresh) {
            // The flag is cleared before posting, so repeated calls run requestConfig only once
            // per deferral.
            pendingRefresh = false;
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    requestConfig();
                }
            });
        }
    }

    private void loadBidType() {
        AdSourceIDConfig groupConfig = AdConfigProvider.getInstance().getConfig(StringDecoder.decode(""));
        // A missing group config keeps the previous bidType.
        if (groupConfig != null) {
            bidType = groupConfig.bidType;
        }
    }

    public boolean shouldSample(String productId) {
        // The staleness refetch runs asynchronously, so this call still samples with the current
        // threshold.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > 1000 * 60 * 60 * 12) {
            fetchConfig();
        }

        refreshIfExpired();

        // log texts below are built but not written out
        if (whiteList != null && whiteList.contains(productId)) {
            String tag = EventReporter.TAG;
            String message = productId + StringDecoder.decode("");
            return true;
        }

        Random random = new Random();
        // nextInt(99) yields 0 to 98, so threshold 100 samples every product, 0 samples none, and
        // 50 hits 50 of 99 values.
        int num = random.nextInt(99);
        System.out.println(num);
        String sampleTag = EventReporter.TAG;
        String sampleMessage = productId + StringDecoder.decode("") + threshold;
        if (num < threshold) {
            String hitTag = EventReporter.TAG;
            String hitMessage = productId + StringDecoder.decode("");
            return true;
        }

        String missTag = EventReporter.TAG;
        String missMessage = productId + StringDecoder.decode("");
        return false;
    }

    public PositionConfigGroup.AdPosition getEntry(int index) {
        // An index absent from the applied configs falls back to the default position.
        if (entryByIndex.containsKey(index)) {
            PositionConfigGroup.AdPosition entry = entryByIndex.get(index);
            return entry;
        }
        PositionConfigGroup.AdPosition entry = PositionConfigGroup.AdPosition.defaultPosition();
        return entry;
    }
}
