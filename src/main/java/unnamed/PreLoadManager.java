/*
 * Coordinates ad preloading through one shared instance. doPreload fetches a preload config once;
 * dispatchBean then starts up to maxQueueSize position loads from its position list, and each
 * load's callback pulls the next entry from that same list until it is empty, then hands off to
 * startPreload. loadingPositions, guarded by the read/write lock, holds the keys of loads in
 * progress so that loadPosition and showAdInfo skip duplicates, and loadedConfigs holds configs
 * whose load has not yet called back. Atomic flags make doPreload, startPreload and startBidding
 * proceed once, except that a failed config fetch re-arms doPreload.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理类
 */
public class PreLoadManager {

    /**
     * Keys of positions with a load in progress. It is a plain HashSet, so every access goes
     * through lock. loadPosition stores positionKey here and showAdInfo stores positionPath, and
     * both check the same set.
     */
    public final Set<String> loadingPositions = new HashSet<>();
    /**
     * Each bean is added just before its load starts and removed in either callback.
     * preloadIfNeeded reads an empty list as meaning every queued load has finished.
     */
    public final List<PreLoadBean.AdConfigBean> loadedConfigs = new CopyOnWriteArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set only by startPreload and never cleared in this class, so refreshItems runs at most once
     * for the singleton.
     */
    public final AtomicBoolean preloading = new AtomicBoolean(false);//是否在预加载中
    public final AtomicBoolean preLoadStarted = new AtomicBoolean(false);//是否已启动预加载
    public final AtomicBoolean biddingStarted = new AtomicBoolean(false);//广告池竞价是否已触发

    /**
     * dispatchBean overwrites this with result.adLoadQueueSize before the queue starts, and
     * startPreload passes it to refreshItems. A value of zero or less makes the dispatch loop
     * start nothing.
     */
    public int maxQueueSize = 3;//最大队列数

    public static PreLoadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 触发单例初始化。
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized. JVM class initialization guarantees
         * that every caller of getInstance sees this one object.
         */
        public static final PreLoadManager instance = new PreLoadManager();

        public static PreLoadManager getInstance() {
            return instance;
        }
    }


    //////////////////////////////////////////////
    //
    // 触发队列/池化广告加载
    //
    //////////////////////////////////////////////


    /**
     * 触发加载。
     */
    public void doPreload(boolean launchPreload) {
        //防止多次启动
        if (preLoadStarted.compareAndSet(false, true)) {
            // Only the caller that flips preLoadStarted gets here. onSuccess leaves the flag set
            // and onFail clears it, so only a failed fetch allows a later doPreload to fetch
            // again.
            AdLogHelper.logDone();

            AdConfigLoader.getInstance(AppBootstrap.getAppContext())
                    .loadPreLoadConfig(new ResultCallback7<PreLoadBean>() {

                        @Override
                        public void onSuccess(PreLoadBean data) {
                            onBeanLoaded(data);
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            //失败时恢复标记位
                            preLoadStarted.set(false);
                        }

                        // Not an override: onSuccess forwards here, and this passes the
                        // launchPreload captured from doPreload on to dispatchBean.
                        public void onBeanLoaded(PreLoadBean result) {
                            dispatchBean(result, launchPreload);
                        }
                    });

        } else {
            AdWordUtils.decode("");

        }
    }

    /**
     * 预加载所有广告
     */
    public void preloadAll() {
        // Passing true lets preloadIfNeeded call startPreload once the queue has drained.
        doPreload(true);
    }

    /**
     * 启动预加载!
     */
    public final void preloadIfNeeded(boolean limitLoaded) {
        // startPreload is reached only when limitLoaded is true and no queued load is outstanding.
        // Example: with three loads in flight, the first two callbacks see loadedConfigs still
        // non-empty. The last callback empties it, and its preloadIfNeeded call starts preloading.
        if (limitLoaded && loadedConfigs.isEmpty()) {
            startPreload();
        } else if (!limitLoaded) {
            AdWordUtils.decode("");
        } else {
            AdWordUtils.decode("");
        }
    }

    public final void startPreload() {
        // preloadIfNeeded can be called several times after the queue empties (from loadFirst and
        // again from the callback), so this compare-and-set keeps refreshItems to a single call.
        if (preloading.compareAndSet(false, true)) {
            AdWordUtils.decode("");
            HighEcpmAdManager.getManager().refreshItems(maxQueueSize);
        }
    }

    /**
     * 为指定广告位发起加载，preload 为 true 时先校验缓存配置。
     *
     * @param statisticManager 为 null 时不加载
     * @param preload          是否走预加载
     */
    public void showAdInfo(AdLoaderChain statisticManager, boolean preload) {
        if (statisticManager == null) {
            AdWordUtils.decode("");
            return;
        }

        // posId selects the position config, while posPath is the key used for the duplicate check
        // in loadingPositions.
        final String posId = statisticManager.getPositionId();//获取当前的广告位id
        final String posPath = statisticManager.positionPath;
        // On the preload path, an existing config can stop the load: auto-push on empty cache is
        // off, or the loader chain has preload disabled. A missing config does not block the load.
        // The non-preload path skips both checks.
        if (preload) {
            String preloadLog = AdWordUtils.decode("") + posPath;
            String preloadLabelLog = statisticManager.label + AdWordUtils.decode("");
            PositionConfigBean bean = AdConfigCache.getPositionBean(posId);
            if (bean != null) {

                //缓存队列为空自动填充
                if (!bean.isCacheEmptyAutoPush()) {
                    String skipLog = AdWordUtils.decode("") + posPath;
                    String skipLabelLog = statisticManager.label + AdWordUtils.decode("");
                    return;
                }
                String pushLog = AdWordUtils.decode("") + posPath;
                String pushLabelLog = statisticManager.label + AdWordUtils.decode("");

                if (!statisticManager.isPreloadEnabled()) {
                    String disabledLog = AdWordUtils.decode("") + posPath;
                    String disabledLabelLog = statisticManager.label + AdWordUtils.decode("");
                    return;
                }
            } else {
                String noConfigLog = AdWordUtils.decode("") + posPath;
                String noConfigLabelLog = statisticManager.label + AdWordUtils.decode("");
            }
        } else {
            String poolLog = AdWordUtils.decode("") + posPath;
            String poolLabelLog = statisticManager.label + AdWordUtils.decode("");
        }

        // A second request for the same posPath returns here until the earlier load calls back.
        if (isLoading(posPath)) {
            String loadingLog = AdWordUtils.decode("") + posPath;
            String loadingLabelLog = statisticManager.label + AdWordUtils.decode("");
            return;
        }

        // The mark is set before the load starts and is cleared only by the listener's onAdFailed
        // or onAdLoaded. Until one of them runs, posPath stays blocked.
        addLoadingPosition(posPath);
        String startLog = AdWordUtils.decode("") + posPath;
        String startLabelLog = statisticManager.label + AdWordUtils.decode("");

        XYAdHandler originalHandler = statisticManager.getAdHandler();
        final XYAdHandler xyAdHandler = XYAdHandler.copyOf
                (originalHandler);

        // The listener is installed on the handler returned by copyOf, and that same handler
        // performs the load below.
        xyAdHandler.setAdListener(new AdLoadCallback2() {

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                removeLoadingPosition(posPath);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingPosition(posPath);
            }
        });

        // Two independent choices pick one of four calls: the original handler's fill type chooses
        // fill or normal, and preload chooses preload or load.
        if (originalHandler.isFillType()) {
            if (preload) {
                xyAdHandler.preloadFill();
            } else {
                xyAdHandler.loadFill();
            }
        } else {
            if (preload) {
                xyAdHandler.preloadNormal();
            } else {
                xyAdHandler.loadNormal();
            }
        }
    }



    //////////////////////////////////////////////
    //
    // AD 队列
    //
    //////////////////////////////////////////////



    public void startBidding() {
        // compareAndSet makes loadPoolItems run at most once. biddingStarted is never reset in
        // this class.
        if (biddingStarted.compareAndSet(false, true)) {
            AdWordUtils.decode("");
            AdPoolManager.getInstance().loadPoolItems();
        }
    }


    //////////////////////////////////////////////
    //
    // 状态判断逻辑
    //
    //////////////////////////////////////////////



    /**
     * 预加载广告的位置列表
     *
     * @param result        预加载配置
     * @param launchPreload，如果是启动预加载，做处理。
     */
    public final void dispatchBean(PreLoadBean result, boolean launchPreload) {
        // Returns before maxQueueSize or any load is touched. preLoadStarted stays set, so a later
        // doPreload does not fetch the config again.
        if (!DeviceInfo6.isPrivacyAccepted()) {
            String log = AdWordUtils.decode("") + PreLoadManager.class.getCanonicalName()
                    + AdWordUtils.decode("");
            return;
        }
        maxQueueSize = result.adLoadQueueSize;
        String sizeLog = AdWordUtils.decode("") + maxQueueSize;

        List<PreLoadBean.AdConfigBean> list = result.positionList;
        String listLog = AdWordUtils.decode("") + (list != null ? result.positionList.toString() : "");

        // With no positions, control goes straight to the preload hand-off.
        if (list == null || list.isEmpty()) {
            AdWordUtils.decode("");
            //开始预加载
            preloadIfNeeded(launchPreload);
            return;
        }

        // Takes the smaller of list size and queue size. Example: 5 positions with maxQueueSize 3
        // gives 3 iterations.
        int size = list.size() < maxQueueSize ? list.size() : maxQueueSize;

        for (int i = 0; i < size; i++) {
            if (list.isEmpty()) {
                break;
            }
            // Always index 0, because loadPosition removes the bean it handles. A skipped bean
            // makes loadPosition move on to the next one synchronously, so one iteration can
            // consume several entries. Example: [A,B,C,D] with A already cached gives iteration 1
            // skipping A and starting B, then C, then D. The isEmpty check stops the loop early if
            // the entries run out.
            loadPosition(list, list.get(0), launchPreload);
        }
    }

    /**
     * Uses the read lock so several checks can run at once, while add and remove take the write
     * lock.
     */
    public final boolean isLoading(String posId) {
        try {
            lock.readLock().lock();
            return loadingPositions.contains(posId);
        } finally {
            lock.readLock().unlock();
        }
    }


    //////////////////////////////////////////////
    //
    // 队列加载逻辑
    //
    //////////////////////////////////////////////

    /**
     * 递归加载位置。
     */
    public final void loadPosition(final List<PreLoadBean.AdConfigBean> list,
                                   final PreLoadBean.AdConfigBean bean, final boolean launchPreload) {

        // h5PosId always names the request. positionKey, which is sdkPosId when non-empty, is used
        // for the cache and loading checks.
        final String h5PosId = bean.adPosId;
        final String sdkPosId = bean.vAdPosId;
        //vAdPosId 不为空时优先使用
        final String positionKey =
                TextUtils.isEmpty(sdkPosId) ? h5PosId : sdkPosId;

        // The position already has a loader cached, so it is dropped from the list and the next
        // one is tried in the same call stack.
        if (AdLoaderCache.getTaggedLogger().hasLoader(positionKey)) {
            String log = AdWordUtils.decode("") + h5PosId +
                    AdWordUtils.decode("") + sdkPosId;

            list.remove(bean);
            //继续加载下一个
            loadFirst(list, launchPreload);
            return;

        }

        // Same skip when this key is already loading, for example from showAdInfo or an earlier
        // queue entry.
        if (isLoading(positionKey)) {
            String log = AdWordUtils.decode("") + h5PosId +
                    AdWordUtils.decode("") + sdkPosId;

            list.remove(bean);

            //继续加载下一个
            loadFirst(list, launchPreload);
            return;
        }

        addLoadingPosition(positionKey);

        XYAdRequest abstractAdRequest = new XYAdRequest(h5PosId);
        final XYAdHandler xyAdHandler = new XYAdHandler(
                AppBootstrap.getAppContext(), abstractAdRequest,
                new NativeAdInfo(),
                new AdLoadCallback2() {
                    // Both callbacks do the same steps in the same order: clear the loading key,
                    // remove the bean from loadedConfigs, pull the next list entry, then check
                    // whether preloading can start. Removing the bean before preloadIfNeeded is
                    // what lets the last callback see an empty loadedConfigs.
                    @Override
                    public void onAdFailed(String error) {
                        super.onAdFailed(error);
                        removeLoadingPosition(positionKey);
                        loadedConfigs.remove(bean);
                        AdWordUtils.decode("");
                        String positionLog = AdWordUtils.decode("") + h5PosId
                                + AdWordUtils.decode("") + sdkPosId;
                        AdWordUtils.decode("");
                        String queueLog = AdWordUtils.decode("") + loadedConfigs.size()
                                + AdWordUtils.decode("") + loadedConfigs.toString();
                        //自我递归 有点危险，加载成功/失败都触发一次
                        loadFirst(list, launchPreload);
                        //判断是否启动预加载
                        preloadIfNeeded(launchPreload);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        removeLoadingPosition(positionKey);
                        loadedConfigs.remove(bean);
                        AdWordUtils.decode("");
                        String positionLog = AdWordUtils.decode("") + h5PosId
                                + AdWordUtils.decode("") + sdkPosId;
                        AdWordUtils.decode("");
                        String queueLog = AdWordUtils.decode("") + loadedConfigs.size()
                                + AdWordUtils.decode("") + loadedConfigs.toString();
                        //自我递归 有点危险，加载成功/失败都触发一次
                        loadFirst(list, launchPreload);
                        //判断是否启动预加载
                        preloadIfNeeded(launchPreload);
                    }
                });

        // Done before the load call, so that when either callback runs loadFirst and
        // preloadIfNeeded, this bean is already out of the pending list and counted as in flight.
        list.remove(bean);
        loadedConfigs.add(bean);

        // A non-empty sdkPosId selects loadVirtual, matching its use as positionKey.
        if (!TextUtils.isEmpty(sdkPosId)) {
            xyAdHandler.loadVirtual();
        } else {
            xyAdHandler.load();
        }

        String positionLog = AdWordUtils.decode("") + h5PosId +
                AdWordUtils.decode("") + sdkPosId;
        String queueLog = AdWordUtils.decode("") + loadedConfigs.size() +
                AdWordUtils.decode("") + loadedConfigs.toString();

    }

    public static final String emptyString = AdWordUtils.decode
            ("");

    /**
     * Takes the write lock so the add cannot interleave with isLoading reads or other writes on
     * the shared HashSet.
     */
    public final void addLoadingPosition(final String posId) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(posId);
        } finally {
            lock.writeLock().unlock();
        }

    }

    public final void removeLoadingPosition(final String posId) {
        lock.writeLock().lock();
        try {
            loadingPositions.remove(posId);
        } finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * 预加载广告位
     */
    public final void loadFirst(List<PreLoadBean.AdConfigBean> list, boolean launchPreload) {

        // Works in mutual recursion with loadPosition. An empty list ends the chain with the
        // preload hand-off; otherwise the head entry is handled.
        if (list.isEmpty()) {
            preloadIfNeeded(launchPreload);
            return;
        } else {
            //加载第一个广告位
            loadPosition(list, list.get(0), launchPreload);
        }

    }

    /**
     * 以预加载方式调用 showAdInfo。
     */
    public void showAd(AdLoaderChain manager) {
        // Always the preload path, so the position-config checks in showAdInfo apply.
        showAdInfo(manager, true);
    }


    /**
     * 队列是否在预加载从，从入口开始预加载后才为true
     */
    public boolean isPreloading() {
        // Becomes true once startPreload runs and stays true.
        return preloading.get();
    }


    /**
     * 是否开始预加载
     */
    public boolean isPreLoadStarted() {
        // True from the first doPreload until a config fetch failure clears it.
        return preLoadStarted.get();
    }

    /**
     * 优先读取缓存的广告，也就是广告缓存
     *
     * @param xyAdHandler 为 null 时不处理
     */
    public void loadCachedAd(XYAdHandler xyAdHandler) {
        // Each gate below returns silently: null handler, no position config, or cache-not-empty
        // auto-bidding off.
        if (xyAdHandler == null) {
            return;
        }

        String posId = xyAdHandler.getAdPositionId();

        PositionConfigBean bean = AdConfigCache.getPositionBean(posId);
        if (bean == null) {
            return;
        }

        if (!bean.isCacheNotEmptyAutoBidding()) {
            String log = AdWordUtils.decode("") + posId + AdWordUtils.decode("");
            return;
        }

        final AdLoader chain;

        // Looks up a loader first through getStatsLogger().getBestLoader, then falls back to
        // getTaggedLogger().pickBestLoader with the same arguments. If both return null, nothing
        // is done.
        AdLoader adLoaderChain = AdLoaderCache.getStatsLogger().getBestLoader
                (bean, null, false, false);

        if (adLoaderChain != null) {
            AdWordUtils.decode("");
            chain = adLoaderChain;
        } else {
            AdWordUtils.decode("");

            AdLoader chainCache = AdLoaderCache.getTaggedLogger().pickBestLoader
                    (bean, null, false, false);

            if (chainCache != null) {
                AdWordUtils.decode("");
                chain = chainCache;
            } else {
                AdWordUtils.decode("");
                chain = null;
            }
        }

        if (chain == null) {
            AdWordUtils.decode("");
            return;
        }

        String positionLog = AdWordUtils.decode("") + posId;
        String chainLog = AdWordUtils.decode("") + chain.getSource().getSourceType()
                + AdWordUtils.decode("") + chain.getEcpm()
                + AdWordUtils.decode("") + chain.getSpotId();

        final XYAdHandler handler = XYAdHandler.copyOf
                (xyAdHandler);
        //设置展示统计信息
        final AdReportBean statInfo = new AdReportBean();
        statInfo.setEcpm(chain.getEcpm());
        statInfo.setSourceType(chain.getSource().getSourceType());
        statInfo.setSpotId(chain.getSpotId());
        statInfo.setTrackInfo(chain.getStatisticsAdBean().getTrackInfo());
        statInfo.setSourcePosId(chain.getSourcePosId());

        String spotLog = AdWordUtils.decode("") + chain.getSpotId();
        handler.setStatisticsInfo(statInfo);
    }


}
