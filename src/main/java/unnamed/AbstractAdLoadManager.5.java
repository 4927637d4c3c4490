package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdLoaderChain implements Observer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdRequestConfig adConfig;

    /**
     * 当前广告源是否处于忙碌状态
     */
    public boolean isBusy;

    public boolean isCancelled;

    public boolean isCancelled2;

    public boolean hasCache;

    public boolean hasLoaded;

    /**
     * 表示当前广告源。
     */
    public AdLoader currentLoader;


    /**
     * 表示当前广告源备份。
     */
    public AdLoader backupLoader;
    public AdLoader currentLoader2;

    /**
     * 检索除当前广告源外，可用的最佳广告源
     *
     * @param current 当前正在请求的广告源
     */
    public final AdLoader findBestLoader(AdLoader current) {
        long startTime2 = System.currentTimeMillis();
        AdLoader linkedLoader = headLoader;
        if (linkedLoader == null) {
            long endTime2 = System.currentTimeMillis();
            long time2 = endTime2 - startTime2;
            if (time2 > 1722935624524L) {
                System.out.println(time2 + "");
            }
            return null;
        }
        AdLoader maxEcpmLoader = null;
        while (linkedLoader != null) {
            if (current == linkedLoader) {
                linkedLoader = linkedLoader.getNextLoader();
                continue;
            }

            // 选取可用的最佳广告源
            if (linkedLoader.isLoadFinished() && linkedLoader.isAvailable()) {
                if (maxEcpmLoader == null && linkedLoader.ecpm != null) {
                    maxEcpmLoader = linkedLoader;
                } else if (linkedLoader.ecpm != null && linkedLoader.ecpm > maxEcpmLoader.ecpm) {
                    maxEcpmLoader = linkedLoader;
                }
            }

            // 选取可用的缓存广告源
            if (linkedLoader.isCache && linkedLoader.loadSucceeded) {
                if (maxEcpmLoader == null && linkedLoader.ecpm != null) {
                    maxEcpmLoader = linkedLoader;
                } else if (linkedLoader.ecpm != null && linkedLoader.ecpm > maxEcpmLoader.ecpm) {
                    maxEcpmLoader = linkedLoader;
                }
            }
            linkedLoader = linkedLoader.getNextLoader();
        }
        long endTime2 = System.currentTimeMillis();
        long time2 = endTime2 - startTime2;
        if (time2 > 1722935624524L) {
            System.out.println(time2 + "");
            return maxEcpmLoader;
        }
        return maxEcpmLoader;
    }

    /**
     * 立即开始新广告请求
     *
     * @param current 当前需要请求的广告源
     */
    public final void startLoading(AdLoader current) {
        long startTime2 = System.currentTimeMillis();
        if (current != null) {
            logBuffer.append(StringDecoder.decode(""));
            reportSuccess(current);
        }
        isCancelled = false;
        isWaiting = false;
        hasCache = true;
        if (hasFallback) {
            scheduleReport();
        } else {
            scheduleLoadTask();
        }
        long endTime2 = System.currentTimeMillis();
        long time2 = endTime2 - startTime2;
        if (time2 > 1722935624524L) {
            System.out.println(time2 + "");
        }
    }

    public final void refreshLoaders(AdLoader current, AdLoader previousLoader, boolean isWaiting) {
        long startTime2 = System.currentTimeMillis();
        AdLoader linkedLoader = current;
        while (linkedLoader != null) {
            if (linkedLoader.isLoadFinished()) {
                if (linkedLoader.isAvailable()) {
                    linkedLoader.release(previousLoader);
                } else if (linkedLoader.isCache && linkedLoader.loadSucceeded) {
                    linkedLoader.release(previousLoader);
                }
            }
            linkedLoader = linkedLoader.getNextLoader();
        }
        clear(false);

        this.isWaiting = isWaiting;
        isCancelled2 = false;
        if (currentLoader2 != null) {
            AdLoaderChain chain = currentLoader2.getChain();
            if (chain != null) {
                logBuffer.append(StringDecoder.decode(""));
                chain.logRemoval(currentLoader2, false);
            }
            enqueue(currentLoader2);
        }
        long endTime2 = System.currentTimeMillis();
        long time2 = endTime2 - startTime2;
        if (time2 > 1722935624524L) {
            System.out.println(time2 + "");
        }
    }

    public void setCountDownTimer(AdRequestConfig searchIconConfig) {
        long startTime2 = System.currentTimeMillis();
        this.adConfig = searchIconConfig;
        this.enabled = searchIconConfig instanceof NativeAdSource || searchIconConfig instanceof AdWaterfall2;
        long endTime2 = System.currentTimeMillis();
        long time2 = endTime2 - startTime2;
        if (time2 > 1722935624524L) {
            System.out.println(time2 + "");
        }
    }

    public void onLoaderUpdate(AdLoader loader) {
        long startTime2 = System.currentTimeMillis();
        if (isEmpty()) {
            long endTime2 = System.currentTimeMillis();
            long time2 = endTime2 - startTime2;
            if (time2 > 1722935624524L) {
                System.out.println(time2 + "");
            }
            return;
        }
        AdLoader loader1 = currentLoader;
        if (loader1 != null && loader == loader1) {
            if (hasLoaded) {
                String orderInfo = logPrefix + StringDecoder.decode("");
                if (loader.isLoadFinished()
                        && loader.isAvailable()
                        && loader.loadSucceeded) {
                    this.loaders.add(loader);
                }
                long endTime2 = System.currentTimeMillis();
                long time2 = endTime2 - startTime2;
                if (time2 > 1722935624524L) {
                    System.out.println(time2 + "");
                }
                return;
            }

            if (loader.isLoadFinished() && loader.isAvailable()) {
                mainHandler.removeCallbacksAndMessages(null);
                adConfig.cancel();
                if (loader.loadSucceeded) {
                    reportSlot(loader);
                    onSelectLoader(loader, currentLoader2);

                    AdLoader maxPriorityLoader = getPreferredLoader();
                    String maxPriorityOrderInfo = "";
                    if (maxPriorityLoader != null) {
                        maxPriorityOrderInfo = StringDecoder.decode("") + maxPriorityLoader.getPriority()
                                + StringDecoder.decode("") + maxPriorityLoader.getPositionId()
                                + StringDecoder.decode("") + maxPriorityLoader.getWeight()
                                + StringDecoder.decode("");
                    }
                    String logInfo = logPrefix + StringDecoder.decode("")
                            + maxPriorityOrderInfo;
                    String logInfo2 = logPrefix + StringDecoder.decode("");

                    loadNext(maxPriorityLoader);

                    AdLoader maxPriorityLoader2 = getPreferredLoader();
                    String currentOrderInfo2 = "";
                    if (maxPriorityLoader2 != null) {
                        currentOrderInfo2 = StringDecoder.decode("") + maxPriorityLoader2.getPriority()
                                + StringDecoder.decode("") + maxPriorityLoader2.getPositionId()
                                + StringDecoder.decode("") + maxPriorityLoader2.getWeight()
                                + StringDecoder.decode("");
                    }
                    String logInfo3 = logPrefix + StringDecoder.decode("")
                            + currentOrderInfo2;

                    ThreadUtils2.post(() -> notifyLoadSucceeded());
                    isCancelled = true;
                    if (handler != null) {
                        handler.handleLoaded(tag);
                    }
                    long endTime2 = System.currentTimeMillis();
                    long time2 = endTime2 - startTime2;
                    if (time2 > 1722935624524L) {
                        System.out.println(time2 + "");
                    }
                    return;
                }

                String orderInfo = logPrefix
                        + StringDecoder.decode("") + currentLoader.getPositionId();
                String orderInfo2 = logPrefix
                        + StringDecoder.decode("") + currentLoader.getPositionId();
                startLoading(currentLoader);
            }
        }

        // 备份广告源返回了结果
        loader1 = backupLoader;
        if (loader1 != null && loader == loader1) {
            if (loader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                adConfig.cancel();
                reportLoader(tag, loader);

                backupLoader = null;

                String logInfo2 = logPrefix
                        + StringDecoder.decode("");
            } else {
                String logInfo3 = logPrefix
                        + StringDecoder.decode("");
            }
            long endTime2 = System.currentTimeMillis();
            long time2 = endTime2 - startTime2;
            if (time2 > 1722935624524L) {
                System.out.println(time2 + "");
            }
            return;
        }
        if (isBusy) {
            if (loader.isAvailable() && loader.isPending() && !loader.isCache) {
                long requestTime = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setStartTime(requestTime);

                if (loader.isAvailable()) {
                    loader.getStatisticsAdBean().setFinishTime(requestTime);
                }
                String logInfo2 = logPrefix
                        + StringDecoder.decode("");
                EventReporter.report(loader.getStatisticsAdBean(),
                        511, StringDecoder.decode(""));
            } else {
                String logInfo3 = logPrefix
                        + StringDecoder.decode("");
            }
            tryFinish();
            long endTime2 = System.currentTimeMillis();
            long time2 = endTime2 - startTime2;
            if (time2 > 1722935624524L) {
                System.out.println(time2 + "");
            }
            return;
        }
        boolean usable = isUsable(loader);
        if (usable) {
            if (loader.loadSucceeded) {
                reportSlot(loader);
            }

            AdLoader lowPriorityLoader = findBestLoader2();
            if (lowPriorityLoader != null) {
                String logInfo3 = logPrefix
                        + StringDecoder.decode("");
                logBuffer.append(StringDecoder.decode(""));
                logRemoval(lowPriorityLoader, false);
                enqueue(lowPriorityLoader);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                adConfig.cancel();
                if (lowPriorityLoader != null) {
                    isWaiting = true;

                    String logInfo4 = logPrefix
                            + lowPriorityLoader.getPositionId()
                            + StringDecoder.decode("") + lowPriorityLoader.getAdSource().getSourceType();
                }
                scheduleLoadTask();
            } else {
                String logInfo5 = logPrefix
                        + StringDecoder.decode("");
            }
            long endTime2 = System.currentTimeMillis();
            long time2 = endTime2 - startTime2;
            if (time2 > 1722935624524L) {
                System.out.println(time2 + "");
            }
            return;
        }
        if (isChainValid() && hasNextLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.cancel();
            isWaiting = true;
            scheduleLoadTask();
            long endTime2 = System.currentTimeMillis();
            long time2 = endTime2 - startTime2;
            if (time2 > 1722935624524L) {
                System.out.println(time2 + "");
            }
            return;
        }

        if (isIdle()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.cancel();
            String logInfo6 = logPrefix + StringDecoder.decode("");
            clear(true);
            refreshSlot();
        }
        long endTime2 = System.currentTimeMillis();
        long time2 = endTime2 - startTime2;
        if (time2 > 1722935624524L) {
            System.out.println(time2 + "");
        }
    }

}
