package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/*
 * 【广告加载管理器】
 * 管理广告加载器链，并处理各加载器的加载结果
 */
public abstract class AbstractAdLoadManager extends AdLoaderChain implements Observer {

    public boolean isBusy;
    public AdLoaderChain adContext;
    // 禁用容灾标记
    public boolean 禁止容灾;
    /**
     * 广告加载配置
     */
    public AdRequestConfig adConfig;
    public boolean isCancelled;
    /**
     * 当前正在使用的广告加载器
     */
    public AdLoader currentLoader2;

    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 已开始容灾处理的广告加载器
     * key: AdLoader实例
     * value: 处理状态
     */
    public final Map<AdLoader, Boolean> isHandling = new HashMap<>();

    @Override
    public void release() {
        final long s = System.currentTimeMillis();
        super.release();
        AdLoaderChain context = adContext;
        if (context != null) {
            context.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 【广告加载处理】
     * 当广告加载器完成加载时调用，决定如何处理广告
     */
    public void dispatchLoad(AdLoader adLoader) {
        final long s = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Boolean isLoadingOld = isHandling.get(adLoader);

        //检查是否可以立即展示
        if (adLoader.loadSuccess) {
            boolean canShowNew = false;
            if (adLoader.isBackupEnabled() && Boolean.TRUE.equals(isLoadingOld)) {
                isHandling.remove(adLoader);
                canShowNew = true;
            } else if ((adLoader.isBidding() || adLoader.isHighPriority()) && isBusy) {
                canShowNew = true;
            }

            if (canShowNew) {
                String message = chainKey + StringDecoder.decode("") + adLoader.getPositionId();
                logBuilder.append(StringDecoder.decode(""));

                reportSuccess(adLoader);
                reportLoader(tag, adLoader);
                // 如果有自定义处理器，通知处理器
                if (isCancelled && handler != null) {
                    handler.onAdLoaded(tag);
                }
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        //如果正在忙碌,尝试放入容灾池
        if (isBusy) {
            if (adLoader.isBackupEnabled() && adLoader.canEnterBackupPool()
                    && !isHandling.containsKey(adLoader)) {
                long nowTime = SystemClock.uptimeMillis();
                adLoader.getStatisticsAdBean().setBackupPoolTime(nowTime);
                if (adLoader.isBackupEnabled()) {
                    adLoader.getStatisticsAdBean().setBackupLoadTime(nowTime);
                }
                String message = logPrefix + StringDecoder.decode("");
                // 上报统计事件
                EventReporter.reportWithMessage(adLoader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            } else {
                String message = logPrefix + StringDecoder.decode("");
            }
            tryFinish();
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 【低于阈值的竞价广告标记为已过滤】
        if (handler.isEcpmThresholdEnabled() && adLoader.isBidding()) {
            Double threshold = handler.getEcpmThreshold();
            if (adLoader.getEcpm() < threshold) {
                adLoader.loadComplete = true;
                adLoader.loadSuccess = false;
                adLoader.filteredOut = true;
                String message = logPrefix
                        + StringDecoder.decode("")
                        + adLoader.loaderTag
                        + StringDecoder.decode("")
                        + threshold
                        + StringDecoder.decode("");
                adLoader.onLoadFailed(515, StringDecoder.decode(""));
            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.reset();
        }
        if (!isHandling.containsKey(adLoader) && (adLoader instanceof AdLoaderBase2) && adLoader.isBidding() && adLoader.isBackupEnabled()
                && !adLoader.loadSuccess && !adLoader.filteredOut) {
            isHandling.put(adLoader, false);
            postLoader(adLoader);
            String message = logPrefix
                    + StringDecoder.decode("")
                    + adLoader.getSourceName()
                    + StringDecoder.decode("")
                    + adLoader.getPositionId()
                    + StringDecoder.decode("");
            ((AdLoaderBase2) adLoader).reportRequest();
            adLoader.loadTracker.setBackupStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        //处理非忙碌状态下的广告
        String message = logPrefix
                + StringDecoder.decode("")
                + adLoader.getSourceName()
                + StringDecoder.decode("")
                + adLoader.getPositionId()
                + StringDecoder.decode("");

        messageHandler.removeMessages(1, adLoader);
        isHandling.remove(adLoader);

        if (isUsable(adLoader)) {
            if (adLoader.loadSuccess) {
                reportSlot(adLoader);
                logBuilder.append(StringDecoder.decode(""));
                logRemoval(adLoader, false);
                reportLoader(tag, adLoader);
                logBuilder.append(StringDecoder.decode(""));
                appendLoader(adLoader);
            }

            AdLoader adLoaderNext = findBestLoader();
            if (null != adLoaderNext) {
                adLoaderNext.attachObserver(this);
                String nextMessage = logPrefix
                        + StringDecoder.decode("")
                        + adLoaderNext.getPositionId()
                        + StringDecoder.decode("")
                        + adLoaderNext.getEcpm();
                if (!isCancelled) {
                    logBuilder.append(StringDecoder.decode(""));
                    logRemoval(adLoaderNext, false);
                    enqueue(adLoaderNext);
                }
            }

            // 所有加载器完成，宣布停止加载
            if (allLoadersReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                adConfig.reset();
                if (null != adLoaderNext) {
                    loadFinished = true;
                    String nextMessage = logPrefix + adLoaderNext.getPositionId()
                            + StringDecoder.decode("")
                            + adLoaderNext.getSource().getSourceType()
                            + StringDecoder.decode("")
                            + adLoaderNext.getChain();
                }

                scheduleReport();
            } else {
                String nextMessage = logPrefix + StringDecoder.decode("");
            }
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 所有加载器完成，宣布停止加载
        if (allLoadersReady() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.reset();
            loadFinished = true;
            scheduleReport();
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (checkQueueHead()) {
            // 队列中已无可等待的加载器
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.reset();
            String resetMessage = logPrefix + StringDecoder.decode("");
            adConfig.clearParams();
        }
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 【尝试展示广告】
     *
     * @return true: 已调用 startLoading，false: 当前加载器已加入队列
     */
    public final boolean attemptShow() {
        final long s = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("");

        if (禁止容灾) {
            startLoading();
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else {
            String guideMessage = logPrefix + StringDecoder.decode("") + isGuideMode;

            loadFinished = true;
            AdLoader currentLoader = currentLoader2;
            if (currentLoader != null) {
                AdLoaderChain chain = currentLoader.getChain();
                if (chain != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    chain.logRemoval(currentLoader2, false);
                }
            }

            enqueue(currentLoader2);
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return false;

        }
    }

    /**
     * 检查队列头部是否需要切换到容灾
     *
     * @return true: 切换到容灾，false: 保持当前
     */
    public final boolean checkQueueHead() {
        final long s = System.currentTimeMillis();
        boolean needSwitchToBackup = true;
        int maxChecks = 25;
        AdLoader currentHead = headLoader;
        //检查队列中的加载器是否都已完成且未成功
        while (currentHead != null && maxChecks > 0) {
            if (currentHead.loadComplete) {
                //有加载成功的广告，不切换
                if (currentHead.loadSuccess) {
                    needSwitchToBackup = false;
                    long elapsed = System.currentTimeMillis() - s;
                    if (elapsed > 1722935624524L) {
                        System.out.println(elapsed + "");
                    }
                    return needSwitchToBackup;
                }
                maxChecks--;
                currentHead = currentHead.getNextLoader();
            } else {
                needSwitchToBackup = false;
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return needSwitchToBackup;
            }
        }
        // 链表过长
        if (maxChecks == 0 && DebugConfig.isDebugEnabled()) {
            String message = logPrefix + StringDecoder.decode("");
            new Throwable();
        }
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
        return needSwitchToBackup;
    }
}
