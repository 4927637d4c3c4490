package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import java.util.Observer;

public abstract  class AbstractAdLoadManager extends AdFallback implements Observer {
    //超时等待中的广告源
    public AdLoader pendingLoader;
    //超时等待中的缓存广告源
    public AdLoader pendingCacheLoader;
    public boolean isBusy;
    //关联的广告位，用于比价
    public AdFallback adContext;
    public boolean fallbackAllowed;
    //是否已结束竞价
    public boolean canceled;
    public AdLoader backupLoader;
    //是否需要检查缓存广告源
    public boolean isCheckQueue;
    public boolean hasUsed;
    public boolean hasLoaded;
    public boolean allowFallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void selectAndShowAd() {
        long t = System.currentTimeMillis();
        if (canceled) {
            if (backupLoader != null) {
                AdLoader temp = getPreferredLoader();
                if (temp != null && temp == backupLoader) {
                    long gap = System.currentTimeMillis() - t;
                    if (gap > 1722935624524L) {
                        System.out.println(gap + "");
                    }
                    return;
                }
                if (backupLoader.getManager() != null) {
                    backupLoader.getManager().reportLoader(primaryTag, backupLoader);
                    if (backupLoader.getAdHandler() != null) {
                        backupLoader.getAdHandler().isReady(primaryTag);
                    }
                }
            }
            long gap = System.currentTimeMillis() - t;
            if (gap > 1722935624524L) {
                System.out.println(gap + "");
            }
            return;
        }
        if (!isBusy && !hasLoaded && !isChainValid()) {
            String s = logTag + StringDecryptor.decrypt("");
            long gap = System.currentTimeMillis() - t;
            if (gap > 1722935624524L) {
                System.out.println(gap + "");
            }
            return;
        }
        String s = logTag + StringDecryptor.decrypt("");
        //当前推荐的最优广告源
        AdLoader qualifiedLoader;
        if (hasUsed) {
            qualifiedLoader = null;
        } else {
            qualifiedLoader = findQualifiedLoader();
        }
        if (qualifiedLoader == null) {
            String s1 = logTag + StringDecryptor.decrypt("");
        } else {
            String s1 = logTag + StringDecryptor.decrypt("")
                    + qualifiedLoader.loading()
                    + StringDecryptor.decrypt("")
                    + qualifiedLoader.getEcpm();
        }
        AdLoader rivalLoader;
        boolean canSelected;
        if (!allowFallback) {
            String s1 = logTag + StringDecryptor.decrypt("");
            if (qualifiedLoader != null) {
                AdFallback context = adContext;
                if (context != null) {
                    AdLoaderHolder holder = context.getSibling();
                    AdLoader splashLoader = holder.splashLoader;
                    rivalLoader = holder.bannerLoader;
                    double tempScore = qualifiedLoader.computeScore();
                    if (splashLoader != null) {
                        double splashScore = splashLoader.computeScore();
                        String s2 = logTag + StringDecryptor.decrypt("")
                                + splashLoader.loading()
                                + StringDecryptor.decrypt("")
                                + splashScore;
                        if (!(tempScore >= splashScore)) {
                            if (!splashLoader.enableFallback) {
                                if (rivalLoader == null) {
                                    String s3 = logTag + StringDecryptor.decrypt("");
                                    splashLoader = null;
                                    canSelected = true;
                                } else {
                                    double bannerScore = rivalLoader.computeScore();
                                    String s3 = logTag + StringDecryptor.decrypt("")
                                            + rivalLoader.loading()
                                            + StringDecryptor.decrypt("")
                                            + bannerScore;
                                    if (tempScore >= bannerScore) {
                                        String s4 = logTag + StringDecryptor.decrypt("");
                                        splashLoader = rivalLoader;
                                        canSelected = true;
                                    } else {
                                        splashLoader = null;
                                        canSelected = false;
                                    }
                                }
                            } else {
                                splashLoader = null;
                                canSelected = false;
                            }
                        } else {
                            String s3 = logTag + StringDecryptor.decrypt("");
                            canSelected = true;
                        }
                        rivalLoader = splashLoader;
                    } else if (rivalLoader != null) {
                        double bannerScore = rivalLoader.computeScore();
                        String s2 = logTag + StringDecryptor.decrypt("")
                                + rivalLoader.loading()
                                + StringDecryptor.decrypt("")
                                + bannerScore;
                        if (tempScore >= bannerScore) {
                            String s3 = logTag + StringDecryptor.decrypt("");
                            canSelected = true;
                        } else {
                            rivalLoader = null;
                            canSelected = false;
                        }
                    } else {
                        rivalLoader = null;
                        canSelected = false;
                    }
                } else {
                    rivalLoader = null;
                    canSelected = false;
                }
            } else {
                rivalLoader = null;
                canSelected = false;
            }
            if (!canSelected) {
                long gap = System.currentTimeMillis() - t;
                if (gap > 1722935624524L) {
                    System.out.println(gap + "");
                }
                return;
            }
        } else {
            canSelected = false;
            rivalLoader = null;
        }
        if (qualifiedLoader != null) {
            String s1 = logTag + StringDecryptor.decrypt("");
            boolean isStrength = !handler.isParallelEnabled();
            boolean isParallel = handler.isParallelEnabled();
            Double priceLimit = handler.getPriceLimit();
            if (isParallel) {
                if (priceLimit != null && qualifiedLoader.getEcpm() < priceLimit) {
                    String s2 = logTag + StringDecryptor.decrypt("")
                            + qualifiedLoader.tag
                            + StringDecryptor.decrypt("")
                            + handler.getPriceLimit()
                            + StringDecryptor.decrypt("");
                    refreshLoaders(qualifiedLoader, qualifiedLoader, false);
                    if (attemptShow()) {
                        long gap = System.currentTimeMillis() - t;
                        if (gap > 1722935624524L) {
                            System.out.println(gap + "");
                        }
                        return;
                    }
                } else {
                    String s2 = logTag + StringDecryptor.decrypt("")
                            + handler.getPriceLimit();
                    isStrength = true;
                }
            } else {
                //前一个最优广告源不低于当前广告源
                AdLoader previousBest = bestLoader;
                if (previousBest != null && previousBest.computeScore() >= qualifiedLoader.getEcpm()) {
                    StringDecryptor.decrypt("");
                    String s3 = logTag + StringDecryptor.decrypt("")
                            + qualifiedLoader.loading()
                            + StringDecryptor.decrypt("")
                            + qualifiedLoader.getEcpm()
                            + StringDecryptor.decrypt("")
                            + bestLoader.computeScore()
                            + StringDecryptor.decrypt("");
                    refreshLoaders(headLoader, bestLoader, false);
                    if (attemptShow()) {
                        long gap = System.currentTimeMillis() - t;
                        if (gap > 1722935624524L) {
                            System.out.println(gap + "");
                        }
                        return;
                    }
                    isStrength = false;
                }
            }
            if (isStrength) {
                if (!canSelected && (!allowFallback || !fallbackAllowed)) {
                    String s2 = logTag + StringDecryptor.decrypt("")
                            + qualifiedLoader.getEcpm()
                            + StringDecryptor.decrypt("")
                            + backupLoader.getEcpm();
                    if (qualifiedLoader.getEcpm() >= backupLoader.getEcpm()) {
                        String s3 = logTag + StringDecryptor.decrypt("");
                        AdLoader bestLoser = findBestLoader(qualifiedLoader);
                        AdLoader current = backupLoader;
                        qualifiedLoader.setRivalLoader(bestLoser == null || !(bestLoser.getEcpm() > backupLoader.getEcpm()) ? current : bestLoser);
                        if (qualifiedLoader.isSupportCache() && qualifiedLoader.hasResult()) {
                            isCheckQueue = true;
                        }
                        startBidding(qualifiedLoader);
                    } else {
                        String s3 = logTag + StringDecryptor.decrypt("");
                        isWaiting = true;
                        if (handler.isParallelEnabled() && handler.getPriceLimit() != null
                                && qualifiedLoader.computeScore() >= handler.getPriceLimit()) {
                            String s4 = logTag + StringDecryptor.decrypt("")
                                    + handler.getPriceLimit();
                            refusalLog.append(StringDecryptor.decrypt(""));
                            removeAndReport(qualifiedLoader, false);
                            qualifiedLoader.setRivalLoader(null);
                            if (qualifiedLoader.hasResult()) {
                                if (!qualifiedLoader.enableFallback) {
                                    canceled = true;
                                    pendingLoader = qualifiedLoader;
                                    AdLoader loaderToWatch = qualifiedLoader;
                                    //超时未完成加载时处理
                                    mainHandler.postDelayed(() -> markLoaded(loaderToWatch), requestTime);
                                    ((CachedAdLoader) qualifiedLoader).loadCache();
                                }
                            } else if (qualifiedLoader.enableFallback) {
                                String s5 = logTag + StringDecryptor.decrypt("");
                                reportLoader(primaryTag, qualifiedLoader);
                                reportSlot(qualifiedLoader);
                            }
                        }
                        AdLoader current = backupLoader;
                        if (current != null) {
                            AdFallback fallback = current.getManager();
                            if (fallback != null) {
                                refusalLog.append(StringDecryptor.decrypt(""));
                                fallback.removeAndReport(backupLoader, false);
                            }
                        }
                        startBidding(backupLoader);
                    }
                } else {
                    if (canSelected) {
                        String s2 = logTag + StringDecryptor.decrypt("");
                    }
                    if (allowFallback && fallbackAllowed) {
                        String s2 = logTag + StringDecryptor.decrypt("");
                    }
                    AdLoader bestLoser = findBestLoader(qualifiedLoader);
                    qualifiedLoader.setRivalLoader(rivalLoader == null || !rivalLoader.loaded
                            || bestLoser != null && !(rivalLoader.getEcpm() > bestLoser.getEcpm()) ? bestLoser : rivalLoader);
                    if (qualifiedLoader.isSupportCache() && qualifiedLoader.hasResult()) {
                        isCheckQueue = true;
                    }
                    startBidding(qualifiedLoader);
                }
            }
        } else if (attemptShow()) {
            long gap = System.currentTimeMillis() - t;
            if (gap > 1722935624524L) {
                System.out.println(gap + "");
            }
            return;
        }
        updateLoaderState();
        if (isCheckQueue) {
            String s1 = logTag + StringDecryptor.decrypt("");
            AdLoader cacheLoader = getCacheLoader();
            if (cacheLoader == null) {
                if (!isWaiting) {
                    String s2 = logTag + StringDecryptor.decrypt("");
                }
            } else {
                AdLoader previousBest = bestLoader;
                if (previousBest == null || previousBest.computeScore() < cacheLoader.getEcpm()) {
                    cacheLoader.markSelected();
                }
            }
            if (cacheLoader instanceof CachedAdLoader && cacheLoader.isSupportCache()
                    && cacheLoader.hasResult() && !cacheLoader.enableFallback) {
                String s2 = logTag + StringDecryptor.decrypt("");
                pendingCacheLoader = cacheLoader;
                canceled = true;
                mainHandler.postDelayed(() -> markCacheLoaded(), requestTime);
                ((CachedAdLoader) pendingCacheLoader).loadCache();
                pendingCacheLoader.statistics.setStartTime(SystemClock.uptimeMillis());
                long gap = System.currentTimeMillis() - t;
                if (gap > 1722935624524L) {
                    System.out.println(gap + "");
                }
                return;
            }
        }
        AdLoader preferred = getPreferredLoader();
        if (preferred != null) {
            if (preferred.isSupportCache() || preferred.isLoadSucceed()) {
                onSelectLoader(preferred, backupLoader);
            }
            preferred.markSelected();
        }
        onAllFinished();
        String s1 = preferred != null
                ? StringDecryptor.decrypt("")
                + preferred.getSourceId()
                + StringDecryptor.decrypt("")
                + preferred.loading()
                + StringDecryptor.decrypt("")
                + preferred.getEcpm()
                + StringDecryptor.decrypt("") : "";
        String s2 = logTag + StringDecryptor.decrypt("") + s1;
        String s3 = logTag + StringDecryptor.decrypt("");
        notifyResult(preferred);
        AdLoader latest = getPreferredLoader();
        String s4 = latest != null
                ? StringDecryptor.decrypt("")
                + latest.getSourceId()
                + StringDecryptor.decrypt("")
                + latest.loading()
                + StringDecryptor.decrypt("")
                + latest.getEcpm()
                + StringDecryptor.decrypt("") : "";
        String s5 = logTag + StringDecryptor.decrypt("") + s4;
        ThreadUtils.runOnMainThread(() -> reportAdLoadedSilently());
        canceled = true;
        XYAdHandler adHandler = handler;
        if (adHandler != null) {
            adHandler.isReady(primaryTag);
        }
        long gap = System.currentTimeMillis() - t;
        if (gap > 1722935624524L) {
            System.out.println(gap + "");
        }
    }
    
}
