/*
 * Tracks one ad position's request cycle and fills a single DeviceInfo2 report that is sent
 * through EventReporter.sendBean at several points. Two atomic flags gate requests: requestAd
 * dispatches unless both initFlag and isLoading are set, doRequest sets isLoading and marks ready
 * once per cycle, and handleLoadResult clears both when a result is accepted, which reopens the
 * next request. The config methods copy position settings into the report, while onAdLoaded and
 * preloadAd pass load outcomes into handleLoadResult. findBestLoaderIndex and findLoaderIndex walk
 * an AdLoaderChain through getNext and return index codes, with -1 and -2 used as sentinels.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 请求信息总管理
 */

public class AdRequestManager {

    //标签
    public static final String TAG = StringDecoder.decode("");

    //广告位标识
    public final String positionId;

    //上报信息
    public final DeviceInfo2 report;

    //是否已标记准备完成
    public final AtomicBoolean initFlag;

    //是否已开始处理请求
    public final AtomicBoolean isLoading;

    //首次记录的请求时间（一开始为空）
    public Long lastRequestTime;

    /**
     * 构造函数
     *
     * @param positionId 广告位标识
     */
    public AdRequestManager(String positionId) {
        this.positionId = positionId;
        this.report = new DeviceInfo2();
        // The position id is written into the report here and written again by fillReportFields.
        this.report.setPositionId(positionId);

        // Both flags start false, so the first requestAd calls markReady before it dispatches.
        initFlag = new AtomicBoolean(false);
        isLoading = new AtomicBoolean(false);
    }

    /**
     * 同步来源id
     */
    public void syncStrategyFrom(EcpmCalculator.PlatformAd platformAd) {
        // 参数验证
        if (platformAd == null || TextUtils.isEmpty(platformAd.platform)) return;
        String newSourceId = platformAd.platform;

        //更新数据
        String oldSourceId = report.getSourceId();
        // A stored id is replaced only when it is empty or differs from the platform's id.
        if (TextUtils.isEmpty(oldSourceId) || !newSourceId.equals(oldSourceId)) {
            report.setSourceId(newSourceId);
        }
    }

    /**
     * 处理策略配置
     */
    public void handleStrategyConfig(PositionConfigBean adConfigBean) {
        //状态
        report.setStatus(1);
        // This overwrites any source id set earlier by syncStrategyFrom.
        report.setSourceId(adConfigBean.getAutoStrategyId());
        report.setSourceType(adConfigBean.getAutoStrategyType());
        //后续状态
        boolean hasAdSource = adConfigBean.getAdConfig() != null && adConfigBean.getAdConfig().size() > 0;
        // A non-empty ad config list gives state 1 (setStatusNoAd), and a null or empty list gives
        // state 2. State is a separate field from the status set above.
        if (hasAdSource) {
            setStatusNoAd();
        } else {
            setStatusFailed();
        }
    }

    /**
     * 设置配置
     *
     * @param adConfigBean 广告配置
     * @param currKey      填充的key
     */
    public void fillReportFields(PositionConfigBean adConfigBean, String currKey) {
        report.setPositionId(positionId);
        //广告位名称
        report.setAdPosName(adConfigBean.getAdPosName());
        //广告位类型
        report.setAdPositionType(adConfigBean.getAdPositionType());
        //广告位类型名称
        report.setAdPositionTypeName(adConfigBean.getAdPositionTypeName());
        report.setVAdPosId(adConfigBean.getVAdPosId());
        report.setVadPosName(adConfigBean.getVadPosName());
        //策略
        report.setStgId(adConfigBean.getStgId());
        report.setStgName(adConfigBean.getStgName());
        //人群id
        report.setCrowdId(adConfigBean.getCrowdId());
        // The fill key is kept in the report as its remark.
        report.setRemark(currKey);

        //取最后一个配置项的优先级
        PositionConfigBean.PositionConfigItem adItemConfig = null;
        // Only the last config item counts. For items with priorityS 5, 3, 9 the report gets 9,
        // and a null or empty list gives 0.
        if (adConfigBean.getAdConfig() != null && adConfigBean.getAdConfig().size() > 0) {
            adItemConfig = adConfigBean.getAdConfig().get(adConfigBean.getAdConfig().size() - 1);
        }
        int priority = adItemConfig != null ? adItemConfig.getPriorityS() : 0;
        report.setPriority(priority);
    }

    /**
     * 记录加载失败的错误
     *
     * @param e 错误原因
     */
    public void recordError(String e) {
        // State 0 never reaches onAdFailed, because log only calls it for state 1.
        this.log(0, e);
        String code = StringDecoder.decode("");
    }

    /**
     * 重置
     */
    public void reset() {
        report.setReportTime(0L);
        // With no stored time, makeTimestampKey falls back to current uptime and trackRequest
        // records a new first time.
        lastRequestTime = null;

        report.setStatus(2);
        report.setCurrentLoader(null);
        report.setStartMarker(null);
        // -1 is the same "no loader" value that the index searches return.
        report.setLoaderIndex(-1);

        report.setPrice(0.0);
        report.setCost(0.0);
        // -1.0 matches the rate doRequest writes when priority info is missing on the first
        // failure.
        report.setRate(-1.0);
        report.setLabel("");
        report.setSource("");
        report.setState(0);
    }

    /**
     * 查找加载器索引
     *
     * @param rootConfig 加载配置
     * @return 加载器索引
     */
    public final int findBestLoaderIndex(AdLoaderChain rootConfig) {
        StringDecoder.decode("");
        // Used only when the walk runs off the chain after a parallel node.
        int fallback = -1;

        if (rootConfig == null) {
            StringDecoder.decode("");
            return -1;
        }

        // Mode-0 AbstractAdLoadManager roots are swapped for their fallback handler. If that gives
        // null, the result is -2.
        AdLoaderChain current = unwrapAdItem(rootConfig);
        // -2 is kept when the walk stops at a loaded node or at the end of a valid chain.
        int result = -2;
        if (current == null) {
            StringDecoder.decode("");
            return -2;
        }

        while (true) {
            String info = StringDecoder.decode("") + current.getMode();
            boolean loaded = current.isLoaded();
            boolean parallelEnabled = current.isParallelEnabled();
            // A loaded node stops the walk without changing the result.
            if (loaded) {
                info = StringDecoder.decode("") + current.getMode();
                break;
            }

            // Parallel-enabled nodes are skipped. Stepping past the last one makes current null,
            // and the check at the bottom of the loop then returns fallback.
            if (parallelEnabled) {
                if (current.getNext() == null) {
                    StringDecoder.decode("");
                    fallback = -2;
                }
                current = current.getNext();
            } else {
                boolean chainInvalid = !current.isChainValid();
                // This checks the root's enabled flag, not the current node's. An empty node under
                // an enabled root yields 0.
                if (current.isEmpty() && rootConfig.isEnabled()) {
                    result = 0;
                    info = StringDecoder.decode("") + "0";
                    break;
                }
                // On an invalid chain, a disabled node returns its own mode. Otherwise it returns
                // the first pending loader's chainIndex. Example: parallel node A, then node B
                // (invalid, enabled, first pending chainIndex 3) gives 3.
                if (chainInvalid) {
                    if (!current.isEnabled()) {
                        result = current.getMode();
                        info = StringDecoder.decode("") + result;
                        break;
                    }
                    AdLoader adLoader = current.getFirstPending();
                    if (adLoader != null) {
                        // If there is no pending loader, -2 stays.
                        result = adLoader.chainIndex;
                    }
                    info = StringDecoder.decode("") + result;
                    break;
                }
                if (current.getNext() == null) {
                    StringDecoder.decode("");
                    break;
                }
                current = current.getNext();
            }
            if (current == null) {
                result = fallback;
                break;
            }
        }

        return result;
    }

    /**
     * 发起请求
     */
    public final void dispatchRequest(XYAdHandler rootLoader) {
        StringDecoder.decode("");
        this.doRequest(rootLoader);
    }

    /**
     * 获取上报信息
     */
    public DeviceInfo2 getReport() {
        return report;
    }

    /**
     * 检查和解析广告项
     *
     * @param item 广告项
     * @return 解析后的广告项
     */
    public final AdLoaderChain unwrapAdItem(AdLoaderChain item) {
        // Other items are returned unchanged. Item must be non-null because getMode is called on
        // it, and both callers check this first.
        return (item.getMode() == 0 && item instanceof AbstractAdLoadManager) ? ((AbstractAdLoadManager) item).getFallbackHandler() : item;
    }

    /**
     * 取原生广告标题作为key
     */
    public final String extractKey(NativeAdInfo nativeAdInfo) {
        // A null info gives a null key.
        String key = nativeAdInfo != null ? nativeAdInfo.getTitle() : null;
        return key;
    }

    /**
     * 取记录的请求时间，没有时取当前时间
     */
    public long makeTimestampKey(String key) {
        // Returns the first time recorded by trackRequest, otherwise current uptime. The key does
        // not affect the value.
        long accessTime = lastRequestTime != null ? lastRequestTime : SystemClock.uptimeMillis();
        String debugStr = StringDecoder.decode("") + positionId +
                StringDecoder.decode("") + key +
                StringDecoder.decode("") + accessTime;
        return accessTime;
    }

    /**
     * 请求处理
     *
     * @param rootAdHandler 广告加载处理器
     */
    public final void requestAd(XYAdHandler rootAdHandler) {
        //已准备且已开始处理时不再发起
        boolean infoExists = initFlag.get();
        boolean loading = isLoading.get();
        // If neither flag is set, markReady runs and then the request is dispatched. If only
        // initFlag is set, the request is dispatched directly. If both are set, nothing happens.
        boolean dataExists = infoExists && loading;
        if (!dataExists) {
            if (!infoExists) {
                StringDecoder.decode("");
                markReady();
            } else {
                StringDecoder.decode("");
            }
            dispatchRequest(rootAdHandler);
        }
    }

    /**
     * 广告处理
     *
     * @param root 广告加载处理器
     */
    public void doRequest(XYAdHandler root) {
        // Whether this loader is null decides state 4 or 3 when the request is held back below.
        AdLoader perference = root.getAdLoader();
        NativeAdInfo reference = root.getAdInfo();
        // The chain key picks the placement whose priority info is read later. It is empty when
        // there is no chain.
        String lastKey = root.getLoaderChain() != null ? root.getLoaderChain().chainKey : "";
        String currKey = extractKey(reference);

        //记录加载状态
        this.log(1, currKey);

        {//判断是否可以发起请求
            // log above already routes a null or empty request id to onAdFailed. A null id then
            // ends the request here, before isLoading is set.
            if (report.getRequestId() == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            // Without a chain key there is no placement to look up, so the request stops before
            // any state changes.
            if (TextUtils.isEmpty(lastKey)) {
                String info = StringDecoder.decode("");
                return;
            }
        }

        {//开始处理
            // From here on, requestAd will not dispatch again until handleLoadResult clears the
            // flags, provided initFlag is also set.
            isLoading.set(true);

            //记录
            long now = SystemClock.uptimeMillis();
            report.setStartTime(now);

            // The first start time of the cycle is kept until reset clears the marker.
            if (report.getStartMarker() == null) {
                report.setStartMarker(now);
            }

            long startMarkerValue = report.getEndTime() - report.getStartTime();
            long elapsedTime = report.getElapsedTime();
            String timeInfo = StringDecoder.decode("") + startMarkerValue +
                    StringDecoder.decode("") + elapsedTime;
        }

        //读取优先级信息
        {
            // The placement for the chain key is used directly, so it must exist for any non-empty
            // key.
            AdPositionConfig adsData = root.getPlacement(lastKey).getPriorityInfo();
            // If priority info is missing, the first failure (failCount 1) resets rate to -1 and
            // blanks source and label. Later failures only set rate to 0, leaving earlier price
            // and cost.
            if (adsData == null || TextUtils.isEmpty(adsData.getDescription())) {
                if (report.getFailCount() == 1) {
                    report.setRate(-1.0);
                    report.setSource("");
                    report.setLabel("");
                } else {
                    report.setRate(0.0);
                }
            } else {
                // With priority info present, factor becomes price, ratio2 becomes cost, and
                // weight becomes rate.
                report.setPrice(adsData.getFactor());
                report.setCost(adsData.getRatio2());
                report.setRate(adsData.getWeight());
                report.setSource(adsData.getDescription());
                report.setLabel(adsData.getLabel());
            }
        }


        report.setUsingLoader(false);
        XYAdHandler.AdRequestHelper handler = new XYAdHandler.AdRequestHelper(root);
        boolean shouldBlock = handler.shouldRequest();
        // When shouldRequest() returns false, the chain is searched and its index becomes the
        // result code. When it returns true, the state is set to 4 or 3 and the code is -2.
        if (!shouldBlock) {
            // Wall-clock time measures only the chain search.
            long requestStartTime = System.currentTimeMillis();
            AdLoaderChain loaderChain = root.getLoaderChain();
            int code = findBestLoaderIndex(loaderChain);
            report.setResultCode(code);
            long requestElapsedTime = System.currentTimeMillis() - requestStartTime;
            String timeInfo = StringDecoder.decode("") + report.getRequestTag() +
                    StringDecoder.decode("") + requestElapsedTime + StringDecoder.decode("");
        } else {
            if (perference != null) {
                report.setUsingLoader(true);
                report.setState(4);
            } else {
                report.setState(3);
            }
            report.setResultCode(-2);
        }

        // The preferred loader fills in only when no current loader is set. reset nulls it for
        // each new cycle.
        if (report.getCurrentLoader() == null) {
            report.setCurrentLoader(report.getPreferredLoader());
        }

        //首次执行时标记准备完成
        if (initFlag.compareAndSet(false, true)) {
            StringDecoder.decode("");
            this.markReady();
        }

        //上报
        StringDecoder.decode("");
        // Every path that gets past the two early returns sends the report.
        EventReporter.sendBean(report);
    }

    //回调，处理加载结果
    public final void handleLoadResult(XYAdHandler root) {
        // true means the result is accepted and the request flags are reset.
        boolean load = true;
        {
            int status = report.getStatusCode();
            // Status 500 with a loader key, whose placement is not sync-scheduled, marks that
            // placement loaded. The flags stay set, so requestAd will not dispatch again.
            switch (status) {
                case 500:
                    String key = report.getLoaderKey();
                    if (!TextUtils.isEmpty(key)) {
                        AdPlacement adSdkContainer = root.getPlacement(key);
                        boolean renew = adSdkContainer.isSyncScheduled();
                        if (!renew) {
                            adSdkContainer.setLoaded(load);
                            load = false;
                        }
                    }
                default:
                    break;
            }
        }

        //查询需要的加载项
        int bestLoaderIndex = findBestLoaderIndex(root.getLoaderChain());
        // The best index is recorded whether or not the result is accepted.
        report.setLoaderIndex(bestLoaderIndex);

        if (load) {
            //重置状态，等待下一次请求
            isLoading.set(false);
            // Clearing both flags lets the next requestAd dispatch and call markReady again.
            initFlag.set(false);
            this.applyFromWrapper(root.getLoaderChain());
        } else {
            StringDecoder.decode("");
        }
    }

    //获取请求id
    public String getCurrentKey() {
        return report.getRequestId();
    }

    //更新上报时间
    public void setTimestamp(long timestamp) {
        report.setReportTime(timestamp);
    }

    //标记为已经准备好了
    public final void markReady() {
        // Called from requestAd, doRequest and onAdFailed. Each call refreshes the app config held
        // in the report.
        report.setConfig(AppBootstrap.getConfig());
        String msg = StringDecoder.decode("")
                + report.getRequestId();
        initFlag.set(true);
    }

    /**
     * 广告加载完毕
     *
     * @param root      广告加载处理器
     * @param loaderHtt 广告加载信息
     * @param result    广告回调接口信息
     */
    public void onAdLoaded(XYAdHandler root, AdLoader loaderHtt, AdError2 result) {
        // Results count only when a request id exists and the build is a debug build. result must
        // be non-null.
        if (report.getRequestId() != null && AppBootstrap.getConfig().isDebugBuild()) {
            // A null loader keeps the price and cost set in doRequest.
            if (loaderHtt != null) {
                //需要重新统计一下
                report.setPrice(loaderHtt.getStatisticsAdBean().getFactor());
                report.setCost(loaderHtt.getStatisticsAdBean().getRatio2());
            }
            report.setPreloaded(false);
            report.setAdSource(result.getAdSource());
            report.setDuration(result.getDuration());
            StringDecoder.decode("");
            handleLoadResult(root);
        } else {
            StringDecoder.decode("");
        }
    }

    //-------------------广告回调接口信息---------------start-----
    public void onAdFailed(String msg) {
        // Outside debug builds, failures are not recorded or sent.
        if (!AppBootstrap.getConfig().isDebugBuild()) {
            StringDecoder.decode("");
            return;
        }
        report.setFailTime(SystemClock.uptimeMillis());
        // An empty message keeps any earlier fail reason.
        if (!TextUtils.isEmpty(msg)) {
            report.setFailReason(msg);
        }
        StringDecoder.decode("");
        markReady();
        EventReporter.sendBean(report);
    }

    //更新加载器信息到上报信息
    public final void applyFromWrapper(AdLoaderChain loaderChain) {
        // Uses findLoaderIndex, not findBestLoaderIndex, and stores the result as the loader code,
        // separate from the loader index.
        int loaderIndex = findLoaderIndex(loaderChain);
        report.setLoaderCode(loaderIndex);
        StringDecoder.decode("");
        EventReporter.sendBean(report);
    }

    /**
     * 记录加载信息
     *
     * @param state   状态
     * @param message 消息
     */
    public final void log(int state, String message) {
        AppConfig2 config = AppBootstrap.getConfig();
        // Nothing is logged without app config and privacy consent.
        if (config == null || !DeviceInfo6.isPrivacyAccepted()) return;

        config.setReady(true);
        // A state-1 log with a null or empty request id is treated as a failure.
        if (state == 1 && TextUtils.isEmpty(report.getRequestId())) {
            onAdFailed(message);
        }
    }

    //刷新
    public void refreshWith(AdLoaderChain loaderChain) {
        StringDecoder.decode("");
        this.applyFromWrapper(loaderChain);
    }

    //-------------------广告回调接口信息---------------end-----

    /**
     * 应用默认信息
     *
     * @param adConfigBean 广告位信息
     */
    public void applyDefaultConfig(PositionConfigBean adConfigBean) {
        //状态
        report.setStatus(0);
        // Same as handleStrategyConfig, except the status is 0 instead of 1.
        report.setSourceId(adConfigBean.getAutoStrategyId());
        report.setSourceType(adConfigBean.getAutoStrategyType());

        boolean hasAdSource = adConfigBean.getAdConfig() != null && adConfigBean.getAdConfig().size() > 0;
        if (hasAdSource) {
            setStatusNoAd();
        } else {
            setStatusFailed();
        }
    }

    /**
     * 请求广告
     *
     * @param adHandler   广告加载处理器
     * @param currInfoKey 当前键
     * @param Key         另一个键
     */
    public void trackRequest(XYAdHandler adHandler, String currInfoKey, String Key) {
        // Outside debug builds, neither the request nor the timing runs.
        if (!AppBootstrap.getConfig().isDebugBuild()) {
            return;
        }

        requestAd(adHandler);
        //时间间隔跟踪
        if (lastRequestTime == null) {
            long accessTime = SystemClock.uptimeMillis();
            String debugStr = StringDecoder.decode("") + currInfoKey +
                    StringDecoder.decode("") +
                    Key + StringDecoder.decode("") +
                    accessTime;
            lastRequestTime = accessTime;
        } else {
            long accessTime = SystemClock.uptimeMillis();
            String debugStr = StringDecoder.decode("") + currInfoKey +
                    StringDecoder.decode("") + Key + StringDecoder.decode("") +
                    accessTime + StringDecoder.decode("") + lastRequestTime;
        }
    }

    public void setStatusNoAd() {
        report.setState(1);
    }

    /**
     * 广告位预加载完毕
     *
     * @param adHandler 广告加载处理器
     * @param loader 广告加载信息
     */
    public void preloadAd(XYAdHandler adHandler, AdLoader loader) {
        if (report.getRequestId() != null && AppBootstrap.getConfig().isDebugBuild()) {
            if (loader != null) {
                //需要重新统计一下
                report.setPrice(loader.getStatisticsAdBean().getFactor());
                report.setCost(loader.getStatisticsAdBean().getRatio2());
            }
            // Unlike onAdLoaded, a preload uses fixed index 0, limit 200 and an empty duration
            // instead of callback data.
            report.setPreloaded(true);
            report.setIndex(0);
            report.setLimit(200);
            report.setDuration("");

            StringDecoder.decode("");
            handleLoadResult(adHandler);
        } else {
            StringDecoder.decode("");
        }
    }


    public void setStatusFailed() {
        report.setState(2);
    }

    /**
     * 查找加载器索引
     *
     * @param rootConfig 广告配置
     * @return 加载器索引
     */
    public int findLoaderIndex(AdLoaderChain rootConfig) {
        StringDecoder.decode("");
        int result = -1;

        // A null root gives -1, an unwrapped null gives -2, and a placeholder chain gives -1.
        if (rootConfig == null) {
            StringDecoder.decode("");
            return result;
        }

        AdLoaderChain current = unwrapAdItem(rootConfig);
        if (current == null) {
            StringDecoder.decode("");
            return -2;
        }

        if (current instanceof PlaceholderAdLoaderChain) {
            result = -1;
            StringDecoder.decode("");
            return result;
        }

        while (true) {
            String info = StringDecoder.decode("") + current.getMode();

            // Finished is checked before busy, so a finished last node still returns its mode.
            if (current.isFinished()) {
                result = current.getMode();
                info = StringDecoder.decode("") + result;
                break;
            }

            boolean hasNoNext = current.getNext() == null;
            boolean isBusy = current.isBusy();

            // A busy node with no successor ends the search with -1.
            if (hasNoNext && isBusy) {
                info = StringDecoder.decode("");
                result = -1;
                return result;
            }

            // A loaded node returns its mode. Example: node A (not finished, not loaded), then
            // node B (loaded, mode 2) gives 2.
            if (current.isLoaded()) {
                result = current.getMode();
                info = StringDecoder.decode("") + result;
                break;
            }

            current = current.getNext();

            // Running off the end without a match leaves -1.
            if (current == null) {
                break;
            }
        }

        return result;
    }
}
