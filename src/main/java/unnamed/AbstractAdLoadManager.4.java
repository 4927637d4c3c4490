package unnamed;
import android.os.Message;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdLoaderChain implements Observer {

    public AdLoader currentLoader;
    public boolean isBusy;
    public AdLoaderChain adContext;
    public AdLoaderController adSettings;
    public boolean hasLoaded;
    public boolean allowFallback;

    private void markStarted() {
        long startTime = System.currentTimeMillis();
        hasLoaded = true;
        String logText = logPrefix + StringDecoder.decode("");
        startLoading(currentLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        XYAdHandler xyAdHandler = handler;
        if (xyAdHandler != null) {
            xyAdHandler.appendInfo(StringDecoder.decode(""));
        }
        String logText = logPrefix + StringDecoder.decode("");
        AdListener4 adListener4 = callback;
        if (adListener4 != null) {
            adListener4.onAdFailed(StringDecoder.decode(""));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    private void notifyLoadSucceeded() {
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            AdLoader bestLoader = getPreferredLoader();
            if (bestLoader != null) {
                XYAdHandler xyAdHandler = handler;

                StringBuilder sourceBuilder = new StringBuilder();
                sourceBuilder.append(StringDecoder.decode(""));
                sourceBuilder.append(bestLoader.getSource().getSourceType());
                xyAdHandler.appendInfo(sourceBuilder.toString());
                XYAdHandler xyAdHandler1 = handler;

                StringBuilder eCpmLevelBuilder = new StringBuilder();
                eCpmLevelBuilder.append(StringDecoder.decode(""));
                eCpmLevelBuilder.append(bestLoader.getEcpmLevel());
                xyAdHandler1.appendInfo(eCpmLevelBuilder.toString());
                XYAdHandler xyAdHandler2 = handler;

                StringBuilder priorityBuilder = new StringBuilder();
                priorityBuilder.append(StringDecoder.decode(""));
                priorityBuilder.append(bestLoader.getPriority());
                xyAdHandler2.appendInfo(priorityBuilder.toString());
                XYAdHandler xyAdHandler3 = handler;

                StringBuilder statusBuilder = new StringBuilder();
                statusBuilder.append(StringDecoder.decode(""));
                statusBuilder.append(handler.getStatus());
                xyAdHandler3.appendInfo(statusBuilder.toString());
                XYAdHandler xyAdHandler4 = handler;

                StringBuilder sourceNameBuilder = new StringBuilder();
                sourceNameBuilder.append(StringDecoder.decode(""));
                sourceNameBuilder.append(bestLoader.getSourceName());
                xyAdHandler4.appendInfo(sourceNameBuilder.toString());
            }
        }
        if (callback != null) {
            AdLoader bestLoader2 = getPreferredLoader();
            String sourceName = bestLoader2 != null ? bestLoader2.getSourceName() : "";
            String logText = logPrefix
                    + StringDecoder.decode("")
                    + sourceName
                    + StringDecoder.decode("");
            callback.onAdLoaded();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdEvent)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624524L) {
                System.out.println(costTime + "");
            }
            return;
        }
        AdEvent adEvent = (AdEvent) arg;
        String message = adEvent.eventType;

        if (StringDecoder.decode("").equals(message)) {
            String logText = logPrefix + StringDecoder.decode("");

            AbstractAdLoadManager abstractAdLoadingManager = this;
            if (abstractAdLoadingManager.hasFallback) {
                abstractAdLoadingManager.scheduleReport();
            } else {
                abstractAdLoadingManager.scheduleLoadTask();
            }

            this.onAllFinished();
        } else if (StringDecoder.decode("").equals(message)) {
            this.appendLog(adEvent.controller);

            this.bindSlot(adEvent.controller);
        } else if (StringDecoder.decode("").equals(message)) {
            String logText = logPrefix + StringDecoder.decode("") + adEvent.detail;

            ThreadUtils2.execute(() -> {
                handleResult(adEvent);
            });
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    public final void prepareLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.setPrepared(true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public AdLoader resolveHead(boolean forceLoad) {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader result = head.findReadyLoader();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624524L) {
                    System.out.println(costTime + "");
                }
                return result;
            }
            if (!forceLoad) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624524L) {
                    System.out.println(costTime + "");
                }
                return null;
            }
            AdLoader bestLoader = pickLoader(false);
            if (bestLoader != null) {
                String logText = logPrefix + StringDecoder.decode("") + bestLoader.getSourceName();
                enqueue(bestLoader);
                AdLoader preferred = getPreferredLoader();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624524L) {
                    System.out.println(costTime + "");
                }
                return preferred;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return null;
    }

    public final void postLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, 1, adLoader);
        messageHandler.sendMessageDelayed(message, requestTime);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    public final void updateLoadState() {
        long startTime = System.currentTimeMillis();
        String logText = logPrefix + StringDecoder.decode("");
        boolean isComplete = isBusy || allLoadersReady();
        boolean noContext = adContext == null;
        boolean noSettings = allowFallback && adSettings == null;
        AdLoaderChain settingsChain = adSettings;
        boolean settingsReady = settingsChain != null
                && (settingsChain.isChainValid() || adSettings.parallelEnabled);
        boolean hasBackup = noContext || noSettings || settingsReady;
        String stateText = logPrefix + StringDecoder.decode("") + isComplete + StringDecoder.decode("") + hasBackup;
        if (isComplete && hasBackup) {
            getHandler().finishLoad(slotId);
            String doneText = logPrefix + StringDecoder.decode("");
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        AdLoader bestEcpmLoader = null;
        if (candidate == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624524L) {
                System.out.println(costTime + "");
            }
            return null;
        }

        // Walks at most 25 loaders and keeps the usable one with the highest ecpm.
        int limit = 25;
        while (candidate != null && limit > 0) {
            if (isUsable(candidate) && candidate.loadFinished && candidate.loadSucceeded) {
                boolean skip = (bestEcpmLoader != null || candidate.ecpm == null)
                        && (candidate.ecpm == null || !(candidate.ecpm > bestEcpmLoader.ecpm));
                if (!skip) {
                    bestEcpmLoader = candidate;
                }
            }

            limit--;
            candidate = candidate.getNext();
        }

        if (limit == 0 && DebugConfig.isDebug()) {
            String logText = logPrefix + StringDecoder.decode("");
            new Throwable();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return bestEcpmLoader;
    }

    public AdLoader getHeadLoader() {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader result = head.findAvailableLoader();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624524L) {
                    System.out.println(costTime + "");
                }
                return result;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return null;
    }

    public AdLoaderChain getFallbackHandler() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain context = adContext;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return context;
    }

    public boolean hasNextLoader() {
        long startTime = System.currentTimeMillis();
        boolean hasNext = getNextLoader() != null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return hasNext;
    }

    public boolean isUsable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader.hasCache() && adLoader.isCacheReady() && adLoader.isCacheValid()
                && !adLoader.cacheUsed) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1722935624524L) {
                System.out.println(costTime + "");
            }
            return true;
        }
        boolean usable = adLoader.loadFinished && adLoader.loadSucceeded;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return usable;
    }

    public final boolean isIdle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.hasCache() && current.isCacheReady() && current.isCacheValid()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624524L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            if (!current.loadFinished || current.loadSucceeded) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624524L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            current = current.getNext();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return true;
    }

}
