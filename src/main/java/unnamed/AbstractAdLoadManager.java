/*
 * Coordinates a chain of ad loaders for one slot. Each loader's result arrives through
 * onLoaderStarted, doLoad or onLoaderSelected and goes to dispatchLoad when hasFallback is set, or
 * to onLoaderUpdate otherwise. Those handlers mark loaders finished, arm timeouts on two
 * main-looper handlers and, when enough results are in, queue a decision pass on a worker thread:
 * loadAd on the hasFallback path, selectAndShowAd on the other. A pass takes the highest-ecpm
 * loader reachable from headLoader and weighs it against a bid price, a bound fallback
 * controller's loader (currentLoader2), backupLoader or sibling loaders. It then starts the winner
 * with startChain or enqueue and reports through the handler and callback, while isOpen starts
 * every loader, arms the request timeout and registers this object for update events.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Abstract base whose one abstract member declared here is onSelectLoader, called with the chosen
 * loader and its competitor; headLoader, loaded, hasFallback, handler, callback, logBuffer,
 * requestTime and the chain operations called below are inherited.
 */
public abstract class AbstractAdLoadManager extends AdLoaderChain implements Observer {
    /**
     * Loader whose result onLoaderUpdate handles first; loadAd sets it to the head's best loader
     * when that loader is an AdLoaderBase2 that has already loaded and is available.
     */
    public AdLoader currentLoader;
    public AdLoader cachedLoader;
    /**
     * When true, results not claimed by an earlier case go to tryFinish instead of being compared,
     * bid prices are ignored, and a decision pass may proceed without a valid chain.
     */
    public boolean isBusy;
    public AdLoaderChain nextChain;
    /**
     * Set by bindSlot: true when the bound controller is null or has no preferred loader, false
     * when currentLoader2 was found, so false means there is a fallback loader to compare against.
     */
    public boolean fallbackAllowed;
    public AdLoaderChain adFallback;
    public AdLoaderController adDispatcher;
    /**
     * Set once a result has been reported by refreshAd, startLoading() or a successful current
     * loader; loadAd and setBidPrice stop early while it is true, and startLoading(AdLoader)
     * clears it so a new pass can act.
     */
    public boolean isCancelled;
    public AdLoader lastLoader;
    public boolean hasCache;
    /**
     * Set by markLoaded and markStarted when a timeout fires; from then on a late result from
     * currentLoader in onLoaderUpdate is only collected into loaders.
     */
    public boolean hasLoaded;
    /**
     * Set to true by bindSlot once a fallback controller is bound; until then loadAd needs a bid
     * price and selectAndShowAd needs a sibling loader to compete with.
     */
    public boolean allowFallback;
    public boolean isStopped;
    /**
     * Lets notifyLoaders act once; nothing below resets it.
     */
    public boolean isCompleted = false;
    /**
     * Carries timeout work: the request task posted by isOpen and the markLoaded timers; decision
     * points call removeCallbacksAndMessages(null) on it, which drops all of them together.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the what==1 messages that postLoader sends after requestTime for loaders still
     * being waited on; handling one marks that loader TRUE in loaderStates so allLoadersReady can
     * count it as ready even though it never loaded.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            String chainKey;
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                case 1:
                    AdLoader loader = (AdLoader) msg.obj;
                    // Only a valid loader with this TRUE entry passes allLoadersReady without
                    // having succeeded.
                    AbstractAdLoadManager.getLoaderStates(AbstractAdLoadManager.this).put(loader, Boolean.TRUE);
                    chainKey = AbstractAdLoadManager.this.chainKey;
                    String loaderKey = AbstractAdLoadManager.this.logPrefix + StringDecoder.decode("") + loader.getAdSource().getSourceType() + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("");
                    boolean autoLoad = AbstractAdLoadManager.this.autoLoad;
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624523L) { System.out.println(elapsed+""); }
        }
    };
    /**
     * Loaders whose backup timeout fired, written by messageHandler and read by allLoadersReady.
     */
    public final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Latest price from a price event; -1 means none has arrived, and loadAd and setBidPrice both
     * ignore negative values when comparing.
     */
    public double bidPrice = -1.0;
    public boolean isDestroyed = false;
    /**
     * Set when a pass started the fallback loader instead of an own one; loadAd later recomputes
     * it as whether findBestLoader still finds a loader.
     */
    public boolean hasPendingLoader;
    /**
     * Set while a pass waits on other loaders or on a backup; startLoading(AdLoader) clears it and
     * refreshLoaders overwrites it with its argument.
     */
    public boolean isWaiting;
    public boolean isGuideMode;

    public AbstractAdLoadManager(AdSettings config) {
        super(config);
    }

    /**
     * Runs on a worker thread from refreshAd and reads the preferred loader at that moment, after
     * refreshAd's loadNext; it appends source type, chain, request id, shown state and name to the
     * handler's info, passes the loader to dispatchLoader, then tells the callback the ad loaded.
     */
    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = getPreferredLoader();
        XYAdHandler adHandler = handler;

        if (adHandler != null && bestLoader != null) {
            adHandler.appendInfo(StringDecoder.decode("") + bestLoader.getAdSource().getSourceType());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getChain());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getRequestId());
            handler.appendInfo(StringDecoder.decode("") + handler.isShown());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getLoaderName());
        }
        // An empty name keeps the log text from dereferencing a null loader when nothing is
        // preferred.
        String loaderName = bestLoader != null ? bestLoader.getLoaderName() : "";
        String logMessage = logPrefix + StringDecoder.decode("") + loaderName + StringDecoder.decode("");

        // Called even with a null loader; this dispatch is the one difference from
        // reportAdLoadedSilently.
        dispatchLoader(bestLoader);

        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624524L) { System.out.println(elapsed+""); }
    }

    /**
     * Same reporting as reportAdLoaded but without dispatchLoader; selectAndShowAd schedules this
     * one at the end of its pass.
     */
    private void reportAdLoadedSilently() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = getPreferredLoader();
        XYAdHandler adHandler = handler;

        if (adHandler != null && bestLoader != null) {
            adHandler.appendInfo(StringDecoder.decode("") + bestLoader.getAdSource().getSourceType());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getChain());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getRequestId());
            handler.appendInfo(StringDecoder.decode("") + handler.isShown());
            handler.appendInfo(StringDecoder.decode("") + bestLoader.getLoaderName());
        }
        String loaderName = bestLoader != null ? bestLoader.getLoaderName() : "";
        String logMessage = logPrefix + StringDecoder.decode("") + loaderName + StringDecoder.decode("");

        if (callback != null) {
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624524L) { System.out.println(elapsed+""); }
    }

    /**
     * Preferred loader of the fallback controller, captured by bindSlot; loadAd compares its ecpm
     * with the own best, and refreshLoaders and attemptShow detach it from its chain and enqueue
     * it here.
     */
    public AdLoader currentLoader2;
    /**
     * Set when loadAd starts an own loader that already holds an available ad; it makes loadAd
     * recheck the head and changes onAllFinished's rules, and refreshLoaders clears it.
     */
    public boolean isCancelled2;


    // Chooses between the best cached loader and the pending parallel loader, then refreshes.
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // After a report, a further pass only notifies the slot again and keeps the earlier
        // choice.
        if (isCancelled) {
            String message = logPrefix + StringDecoder.decode("");
            if (getHandler() != null) {
                getHandler().notifySlot(slotId);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Unless busy, a pass needs a valid chain; without one it returns without touching any
        // loader.
        if (!isBusy && !isChainValid()) {
            String message = logPrefix + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String message = logPrefix + StringDecoder.decode("");
        // findBestLoader2 also accepts cached ready loaders, while findBestLoader needs a finished
        // successful load; the first is weighed against the fallback loader, the second is the one
        // started.
        AdLoader adLoader = findBestLoader2();
        AdLoader bestIdLoader = findBestLoader();
        if (bestIdLoader == null) {
            String detail = logPrefix + StringDecoder.decode("");
        } else {
            String detail = logPrefix + StringDecoder.decode("") + bestIdLoader.isLoading()
                    + StringDecoder.decode("") + bestIdLoader.getEcpm();
        }

        boolean shouldStart;
        boolean shouldStart2;

        // No controller bound: the own loader starts only when a bid price has arrived and its
        // ecpm meets it, e.g. bidPrice 3.0 with a best ecpm of 3.5 starts it, while bidPrice -1 or
        // a best of 2.8 ends the pass.
        if (!allowFallback) {
            String detail = logPrefix + StringDecoder.decode("");
            double bestBid;
            if (bidPrice >= 0.0 && bestIdLoader != null && (bestBid = bestIdLoader.getEcpm()) >= bidPrice) {
                String note = logPrefix + StringDecoder.decode("") + bestBid + StringDecoder.decode("")
                        + bidPrice + StringDecoder.decode("");
                shouldStart = true;
            } else {
                shouldStart = false;
            }
            if (!shouldStart) {
                String note = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            shouldStart2 = false;
        } else {
            // Controller bound: its loader wins outright when bindSlot found one (fallbackAllowed
            // false) and it pays strictly more than the best own priced loader, e.g. 4.0 against
            // 3.0; an equal price does not win here.
            boolean hasOtherLoader = adLoader != null;
            if (hasOtherLoader && !fallbackAllowed && currentLoader2.getEcpm() > adLoader.getEcpm()) {
                shouldStart2 = true;
            } else {
                shouldStart2 = false;
            }
            if (shouldStart2) {
                String detail = logPrefix + StringDecoder.decode("") + currentLoader2.getEcpm()
                        + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("");
            } else if (!hasOtherLoader) {
                String detail = logPrefix + StringDecoder.decode("");
            }
            shouldStart = false;
        }

        if (shouldStart2) {
            String detail = logPrefix + StringDecoder.decode("") + currentLoader2.getEcpm()
                    + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("");
            // hasPendingLoader marks that the fallback loader, not an own one, was started; it
            // goes through its own chain's logRemoval before startChain takes it.
            hasPendingLoader = true;
            AdLoaderChain chain = currentLoader2.getChain();
            if (chain != null) {
                logBuffer.append(StringDecoder.decode(""));
                chain.logRemoval(currentLoader2, false);
            }
            startChain(currentLoader2);
        } else if (shouldStart) {
            // Records that the started loader already loaded and is available, so the head recheck
            // after the branches runs.
            if (bestIdLoader.isLoadSucceed() && bestIdLoader.isAvailable()) {
                isCancelled2 = true;
            }
            startChain(bestIdLoader);
        } else {
            // Neither rule fired: keep waiting until every loader is ready or the manager is busy,
            // since a later result could still change the best loader.
            if (!allLoadersReady() && !isBusy) {
                String detail = logPrefix + StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (bestIdLoader != null) {
                String detail = logPrefix + StringDecoder.decode("");
                // Controller bound but empty (fallbackAllowed true): the own best starts without a
                // price comparison.
                if (allowFallback && fallbackAllowed) {
                    String note = logPrefix + StringDecoder.decode("");
                    if (bestIdLoader.isLoadSucceed() && bestIdLoader.isAvailable()) {
                        isCancelled2 = true;
                    }
                    startChain(bestIdLoader);
                } else {
                    String note = logPrefix + StringDecoder.decode("") + bestIdLoader.getEcpm()
                            + StringDecoder.decode("") + currentLoader2.getEcpm();
                    // Otherwise the own loader wins ties: own 2.0 against fallback 2.0 starts the
                    // own loader, while own 1.5 against 2.0 sets hasPendingLoader, detaches
                    // currentLoader2 and starts it.
                    if (bestIdLoader.getEcpm() >= currentLoader2.getEcpm()) {
                        String reason = logPrefix + StringDecoder.decode("");
                        if (bestIdLoader.isLoadSucceed() && bestIdLoader.isAvailable()) {
                            isCancelled2 = true;
                        }
                        startChain(bestIdLoader);
                    } else {
                        String reason = logPrefix + StringDecoder.decode("");
                        hasPendingLoader = true;
                        AdLoader prevLoader = currentLoader2;
                        if (prevLoader != null) {
                            AdLoaderChain chain = prevLoader.getChain();
                            if (chain != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                chain.logRemoval(currentLoader2, false);
                            }
                        }
                        startChain(currentLoader2);
                    }
                }
            } else if (attemptShow()) {
                // attemptShow returned true after reporting through startLoading(), so the pass
                // ends; a false return has enqueued the fallback loader and the pass continues to
                // refreshAd.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1722935624524L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // An already loaded winner was started, so hasPendingLoader is recomputed and the head's
        // best loader becomes currentLoader when it is an AdLoaderBase2 with a loaded, available
        // ad.
        if (isCancelled2) {
            hasPendingLoader = findBestLoader() != null;
            AdLoader bestLoader = getHeadLoader();
            if (bestLoader instanceof AdLoaderBase2 && bestLoader.isLoadSucceed()
                    && bestLoader.isAvailable()) {
                currentLoader = bestLoader;
            }
        }
        // refreshAd reports the result and sets isCancelled, so any later loadAd stops at its
        // first check.
        refreshAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Worker-thread half of a price event from update; the price then goes through setBidPrice's
     * checks.
     */
    private void handleResult(AdEvent adEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        setBidPrice(adEvent.price);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live map, so writes made through it, as in messageHandler, change this manager's
     * state.
     */
    public static Map getLoaderStates(AbstractAdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<AdLoader, Boolean> states = manager.loaderStates;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
        return states;
    }

    /**
     * Timeout task posted by selectAndShowAd for a bidding loader that had not loaded: hasLoaded
     * is set first so a late result from currentLoader is only collected, then startLoading passes
     * origin to reportSuccess and queues a new pass.
     */
    private void markLoaded(AdLoader origin) {
        long currentTimeMillis = System.currentTimeMillis();
        hasLoaded = true;
        String message = logPrefix + StringDecoder.decode("");
        startLoading(origin);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Worker-thread success notice from startLoading(); origin is read only for the log text, and
     * nothing is sent when no callback is set.
     */
    private void notifyListener(AdLoader origin) {
        long currentTimeMillis = System.currentTimeMillis();
        String message = logPrefix + StringDecoder.decode("") + origin.isLoading() + StringDecoder.decode("");
        AdCallback listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
    }

    public AdLoaderChain adContext;
    public AdLoaderController adSettings;

    /**
     * Same as markLoaded, but acts on currentLoader instead of a given loader.
     */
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

    /**
     * Failure notice from startLoading() when no loader is preferred: adds one info entry to the
     * handler, then calls onAdFailed if a callback is set.
     */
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

    /**
     * Posted by onLoaderUpdate after the current loader succeeded: adds source type, ecpm,
     * priority, trace info and source name of the preferred loader only when both handler and
     * loader exist, and calls onAdLoaded whenever a callback is set, even with no preferred
     * loader.
     */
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
                eCpmLevelBuilder.append(bestLoader.getEcpm());
                xyAdHandler1.appendInfo(eCpmLevelBuilder.toString());
                XYAdHandler xyAdHandler2 = handler;

                StringBuilder priorityBuilder = new StringBuilder();
                priorityBuilder.append(StringDecoder.decode(""));
                priorityBuilder.append(bestLoader.getPriority());
                xyAdHandler2.appendInfo(priorityBuilder.toString());
                XYAdHandler xyAdHandler3 = handler;

                StringBuilder statusBuilder = new StringBuilder();
                statusBuilder.append(StringDecoder.decode(""));
                statusBuilder.append(handler.getTraceInfo());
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

    /**
     * Observer entry point, registered by isOpen; arguments that are not AdEvent are ignored, and
     * the event name picks one of three actions, tested in order so the first match wins.
     */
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
        String message = adEvent.name;

        // Scheduling event: queues the pass suited to hasFallback, then runs onAllFinished on the
        // calling thread, so the slot may be notified before that pass has run.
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
            // Controller event: its log is merged into logBuffer before bindSlot binds it as the
            // fallback, which may itself queue a pass.
            this.appendLog(adEvent.controller);

            this.bindSlot(adEvent.controller);
        } else if (StringDecoder.decode("").equals(message)) {
            // Price event: setBidPrice runs on a worker thread through handleResult, off the
            // notifying thread.
            String logText = logPrefix + StringDecoder.decode("") + adEvent.price;

            ThreadUtils2.execute(() -> {
                handleResult(adEvent);
            });
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Marks the loader finished; findBestLoader, findBestLoader(AdLoader), isUsable and the result
     * handlers read loadFinished, so a loader passed here can be picked once it has also
     * succeeded.
     */
    public final void prepareLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.loadFinished = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Returns null until loaded is set. With a head, the head's ready loader is returned; with no
     * head, only forceLoad makes it pick a loader through pickLoader(false), enqueue it and return
     * whatever is preferred afterwards, which need not be the picked one.
     */
    @Override
    public AdLoader resolveHead(boolean forceLoad) {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader result = head.getReadyLoader();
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

    /**
     * Arms a backup timeout: a what==1 message carrying the loader, delivered after requestTime
     * unless dispatchLoad removes it with removeMessages(1, adLoader) when that loader reports
     * back.
     */
    public final void postLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, 1, adLoader);
        messageHandler.sendMessageDelayed(message, requestTime);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Notifies the slot finished when loading is complete (busy or allLoadersReady) and a backup
     * condition holds: no parent context, a fallback expected but not yet bound, or bound settings
     * with a valid chain or parallel mode. E.g. a parent context with allowFallback true and
     * adSettings null gives hasBackup true; the same with allowFallback false gives false and
     * nothing is sent.
     */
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
            getHandler().onSlotFinished(slotId);
            String doneText = logPrefix + StringDecoder.decode("");
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Best finished, successful loader by ecpm, the one started by loadAd, selectAndShowAd,
     * setBidPrice and dispatchLoad; null for an empty chain or when no loader has a positive
     * price.
     */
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
                // skip is false only for a positive ecpm that is the first seen or strictly above
                // the best so far, e.g. ecpms 0, 2.0, 3.5, 3.5 keep the first 3.5; a loader priced
                // 0 or below is never returned.
                boolean skip = (bestEcpmLoader != null || candidate.ecpm <= 0)
                        && (candidate.ecpm <= 0 || !(candidate.ecpm > bestEcpmLoader.ecpm));
                if (!skip) {
                    bestEcpmLoader = candidate;
                }
            }

            limit--;
            candidate = candidate.getNext();
        }

        // limit reaches 0 both when the walk was cut off and when the chain has exactly 25
        // loaders; the branch acts only when DebugConfig.isDebug() is true.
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

    /**
     * Delegates to the head loader's own findBestLoader, a method of AdLoader rather than of this
     * class; null until loaded is set or when there is no head.
     */
    public AdLoader getHeadLoader() {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader result = head.findBestLoader();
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

    /**
     * Parent context set by setParentHandler; null until then.
     */
    public AdLoaderChain getFallbackHandler() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain context = adContext;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return context;
    }

    /**
     * True while getFirstPending finds a loader; onLoaderUpdate uses it to decide whether waiting
     * can still produce an ad.
     */
    public boolean hasNextLoader() {
        long startTime = System.currentTimeMillis();
        boolean hasNext = getFirstPending() != null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1722935624524L) {
            System.out.println(costTime + "");
        }
        return hasNext;
    }

    /**
     * Two ways to be usable: a cached ad that is ready, valid and not flagged cacheHit, or a
     * finished successful load; a finished failed load counts only through the first way.
     */
    public boolean isUsable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader.isCached() && adLoader.isReady() && adLoader.isValid()
                && !adLoader.cacheHit) {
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

    /**
     * True only when every loader finished and failed with no cached, ready, valid ad among them;
     * an empty chain also counts as idle, and unlike the 25-capped walks this loop has no cap.
     */
    public final boolean isIdle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.isCached() && current.isReady() && current.isValid()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1722935624524L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            // A loader still loading, or one that succeeded, can still yield an ad, so the chain
            // is not idle.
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

    public AdRequestConfig adConfig;

    /**
     * 当前广告源是否处于忙碌状态
     */





    /**
     * 表示当前广告源。
     */


    /**
     * 表示当前广告源备份。
     */
    public AdLoader backupLoader;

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
            // The loader being compared against is skipped by identity, so it is never returned as
            // its own runner-up; this walk steps with getNextLoader and has no cap.
            if (current == linkedLoader) {
                linkedLoader = linkedLoader.getNextLoader();
                continue;
            }

            // 选取可用的最佳广告源
            if (linkedLoader.loadFinished && linkedLoader.isAvailable()) {
                // Both rules admit only a positive ecpm and replace the best only when strictly
                // higher, e.g. two loaders at 3.0 keep the first; a loader matching both rules is
                // compared twice with the same outcome.
                if (maxEcpmLoader == null && linkedLoader.ecpm > 0) {
                    maxEcpmLoader = linkedLoader;
                } else if (linkedLoader.ecpm > 0 && linkedLoader.ecpm > maxEcpmLoader.ecpm) {
                    maxEcpmLoader = linkedLoader;
                }
            }

            // 选取可用的缓存广告源
            if (linkedLoader.fromCache && linkedLoader.loadSucceeded) {
                // A cached successful loader qualifies here even when the first rule rejected it
                // for not being finished or available.
                if (maxEcpmLoader == null && linkedLoader.ecpm > 0) {
                    maxEcpmLoader = linkedLoader;
                } else if (linkedLoader.ecpm > 0 && linkedLoader.ecpm > maxEcpmLoader.ecpm) {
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
        // Reopens decision making: isCancelled and isWaiting are cleared and hasCache set, which
        // onAllFinished requires while isCancelled2 is set, then the pass suited to hasFallback is
        // queued.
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
        // Walks from the given loader, not necessarily the head, calling
        // onLoaderCompleted(previousLoader) on each finished loader that is available or is a
        // cached success.
        while (linkedLoader != null) {
            if (linkedLoader.loadFinished) {
                if (linkedLoader.isAvailable()) {
                    linkedLoader.onLoaderCompleted(previousLoader);
                } else if (linkedLoader.fromCache && linkedLoader.loadSucceeded) {
                    linkedLoader.onLoaderCompleted(previousLoader);
                }
            }
            linkedLoader = linkedLoader.getNextLoader();
        }
        // After clear(false), isWaiting takes the argument, isCancelled2 is cleared so
        // onAllFinished drops its early-notify rule, and currentLoader2, if set, is detached from
        // its chain and enqueued here.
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

    /**
     * Stores the request config used by the timeout and showAd calls; enabled is true only for a
     * NativeAdSource or AdWaterfall2 config, and false for null, since instanceof is false on
     * null.
     */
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

    /**
     * Result handler for the hasFallback-false path. Cases are tried in order and the first match
     * returns: empty chain, the current loader, the backup loader, busy state, a usable result, a
     * valid chain with loaders still pending, and finally an idle chain that has fully failed.
     */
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
            // A timeout already fired for this loader and markLoaded went on without it, so a
            // success is only kept in loaders.
            if (hasLoaded) {
                String orderInfo = logPrefix + StringDecoder.decode("");
                if (loader.loadFinished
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

            // A finished, available result from the current loader stops the timeouts; a success
            // is reported at once and sets isCancelled, while a result without success restarts
            // through startLoading(currentLoader), which queues a new pass.
            if (loader.loadFinished && loader.isAvailable()) {
                mainHandler.removeCallbacksAndMessages(null);
                adConfig.showAd();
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

                    // The success notice goes through ThreadUtils2.post; isCancelled is set right
                    // after, so later loadAd and setBidPrice calls stop early.
                    ThreadUtils2.post(() -> notifyLoadSucceeded());
                    isCancelled = true;
                    if (handler != null) {
                        handler.notifyStatus(tag);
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
        // Backup loader result: a success stops the timeouts, is reported, and clears backupLoader
        // so selectAndShowAd's canceled path no longer re-reports it; a failure is only logged.
        // Both end the handling.
        if (loader1 != null && loader == loader1) {
            if (loader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                adConfig.showAd();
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
        // While busy a result is not compared: an available loader that neither started nor came
        // from cache gets the same uptime as start and finish time and a statistics event, then
        // tryFinish runs.
        if (isBusy) {
            if (loader.isAvailable() && !loader.loadStarted && !loader.fromCache) {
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
        // A usable result triggers a new selection: the best priced usable loader from
        // findBestLoader2 is detached and enqueued, and with a valid chain the timeouts stop and
        // selectAndShowAd is queued, with isWaiting set when a loader was enqueued.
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
                adConfig.showAd();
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
        // Result not usable, but loaders are still pending on a valid chain: stop timeouts, mark
        // waiting and queue a pass anyway.
        if (isChainValid() && hasNextLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.showAd();
            isWaiting = true;
            scheduleLoadTask();
            long endTime2 = System.currentTimeMillis();
            long time2 = endTime2 - startTime2;
            if (time2 > 1722935624524L) {
                System.out.println(time2 + "");
            }
            return;
        }

        // Every loader finished without an ad: timeouts stop, the chain is cleared with
        // clear(true) and refreshSlot reinitialises the request config.
        if (isIdle()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.showAd();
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

    /**
     * 通知链上其他运行中的loader，并把当前头部loader重新放入链表
     */
    public final void notifyLoaders() {
        long b = System.currentTimeMillis();
        // An empty chain or a head with no best loader returns without setting isCompleted, so a
        // later call can still act.
        if (isCompleted) {
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        String prefix = logPrefix + StringDecoder.decode("");
        if (headLoader == null) {
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        AdLoader cur = getHeadLoader();
        if (cur == null) {
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }

        AdLoader loader = headLoader;
        while (loader != null) {
            //skip the head loader itself
            if (loader != cur) {
                //if loader is running
                if (loader.isLoading()) {
                    // A running loader other than the winner gets onBidWin(cur): a replaceable one
                    // at once, others only once they have both started and finished.
                    if (loader.isReplaceable()) {
                        loader.onBidWin(cur);
                    } else {
                        if (loader.loadStarted && loader.loadFinished) {
                            loader.onBidWin(cur);
                        }
                    }
                }
            }
            loader = loader.getNext();
        }
        // Only cur is enqueued after clear(false), and isCompleted is set last.
        clear(false);
        enqueue(cur);
        String prefix2 = logPrefix + StringDecoder.decode("");
        isCompleted = true;
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 刷新广告(轮换、轮询)调用
     */
    public final void refreshAd() {
        long b = System.currentTimeMillis();
        //优先级最高的广告
        AdLoader preferredLoader = getPreferredLoader();
        // The preferred loader gets onSelectLoader against currentLoader2 only when it is loading
        // or finished, but markUsed in either case.
        if (preferredLoader != null) {
            if (preferredLoader.isLoading() || preferredLoader.loadFinished) {
                onSelectLoader(preferredLoader, currentLoader2);
            }
            preferredLoader.markUsed();
        }

        String loaderStr = preferredLoader != null
                ? StringDecoder.decode("")
                + preferredLoader.getSource() + StringDecoder.decode("")
                + preferredLoader.getPositionId() + StringDecoder.decode("")
                + preferredLoader.getEcpm() + StringDecoder.decode("")
                : "";
        String handlerStr = logPrefix + StringDecoder.decode("")
                + loaderStr;
        String prefix = logPrefix + StringDecoder.decode("");

        // onAllFinished runs before loadNext, so its preferred-loader check sees the chain as it
        // was before this refresh.
        onAllFinished();

        //刷新
        loadNext(preferredLoader);

        //下一个优先级最高的广告
        AdLoader preferredLoader2 = getPreferredLoader();
        String loaderStr2 = preferredLoader2 != null
                ? StringDecoder.decode("")
                + preferredLoader2.getSource() + StringDecoder.decode("")
                + preferredLoader2.getPositionId() + StringDecoder.decode("")
                + preferredLoader2.getEcpm() + StringDecoder.decode("")
                : "";
        String handlerStr2 = logPrefix + StringDecoder.decode("")
                + loaderStr2;

        // The report reads the preferred loader again on the worker thread after loadNext;
        // isCancelled, set right after, stops later loadAd and setBidPrice calls.
        ThreadUtils2.execute(() -> reportAdLoaded());
        isCancelled = true;
        if (handler != null) {
            //通知handler
            handler.notifyStatus(tag);
        }
        AdLoader preferredLoader3 = getPreferredLoader();
        String loadStr3 = preferredLoader3 != null ? preferredLoader3.getPositionId() : "";
        String handlerStr3 = logPrefix + StringDecoder.decode("")
                + loadStr3 + StringDecoder.decode("");
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * Appends the controller's log to this logBuffer; a null controller or a null buffer adds
     * nothing.
     */
    public final void appendLog(AdLoaderController controller) {
        long b = System.currentTimeMillis();
        StringBuffer buffer = controller != null ? controller.getLogBuffer() : null;
        if (buffer != null) {
            logBuffer.append(StringDecoder.decode("")).append(buffer).append(StringDecoder.decode(""));
        }
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * Sets adContext, the parent consulted by selectAndShowAd for sibling loaders and by
     * updateLoadState, isOpen and release.
     */
    public void setParentHandler(AdLoaderChain parentHandler) {
        long b = System.currentTimeMillis();
        this.adContext = parentHandler;
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 记录loader信息后交给后续流程处理
     */
    @Override
    public void doLoad(AdLoader loader) {
        long b = System.currentTimeMillis();
        String prefix = logPrefix + StringDecoder.decode("") + loader.getPriority()
                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        logBuffer.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getStatusText()).append(StringDecoder.decode(""));
        // Same routing as onLoaderStarted but without marking the loader finished; onAllFinished
        // follows either way.
        if (hasFallback) {
            dispatchLoad(loader);
        } else {
            onLoaderUpdate(loader);
        }
        onAllFinished();
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 在工作线程中选择并展示广告
     */
    public void scheduleLoadTask() {
        // Queues selectAndShowAd; callers use this when hasFallback is false and scheduleReport
        // when it is true.
        long b = System.currentTimeMillis();
        ThreadUtils2.execute(() -> selectAndShowAd(), false);
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    public void onLoaderSelected(AdLoader loader) {
        long b = System.currentTimeMillis();
        // While busy the loader's bid value is zeroed. prepareLoader runs before routing here, so
        // the handlers see loadFinished as true, unlike onLoaderStarted, which marks it
        // afterwards.
        if (isBusy) {
            loader.setBidValue(0);
        }
        loader.markSelected();
        //具体的子类实现
        prepareLoader(loader);
        if (hasFallback) {
            dispatchLoad(loader);
        } else {
            onLoaderUpdate(loader);
        }
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 实时竞价回调bidPrice的判断逻辑
     * 最优loader的价格不低于bidPrice时，放入链表并刷新广告
     */
    public final void setBidPrice(double bidPrice) {
        long b = System.currentTimeMillis();
        // The price is stored before any check, so a pass that runs later compares against it even
        // when this call returns early.
        this.bidPrice = bidPrice;
        if (isCancelled) {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        if (isBusy) {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        if (!allLoadersReady()) {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice + StringDecoder.decode("");
            long b22 = System.currentTimeMillis() - b;
            if (b22 > 1722935624524L) {
                System.out.println(b22 + "");
            }
            return;
        }
        // Example: bid 2.0 and best ecpm 2.5 enqueue that loader and refresh; bid 3.0 or a
        // negative bid leaves the chain as it is.
        AdLoader loader = findBestLoader();
        if (loader != null) {
            if (loader.getEcpm() >= bidPrice && bidPrice >= 0) {
                String prefix = logPrefix + StringDecoder.decode("") + bidPrice +
                        StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
                enqueue(loader);
                refreshAd();
            } else {
                String prefix = logPrefix + StringDecoder.decode("") + bidPrice +
                        StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
            }
        } else {
            String prefix = logPrefix + StringDecoder.decode("") + bidPrice +
                    StringDecoder.decode("");
        }
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    /**
     * 在工作线程中加载广告
     */
    public void scheduleReport() {
        long b = System.currentTimeMillis();
        // Queues loadAd on a worker thread; used when hasFallback is true.
        ThreadUtils2.execute(() -> loadAd(), false);
        long b22 = System.currentTimeMillis() - b;
        if (b22 > 1722935624524L) {
            System.out.println(b22 + "");
        }
    }

    // 禁用容灾标记
    public boolean 禁止容灾;
    /**
     * 广告加载配置
     */
    /**
     * 当前正在使用的广告加载器
     */

    /**
     * 主线程Handler
     */

    /**
     * 已开始容灾处理的广告加载器
     * key: AdLoader实例
     * value: 处理状态
     */
    public final Map<AdLoader, Boolean> isHandling = new HashMap<>();

    @Override
    public void release() {
        // The parent context is released after the inherited state, and both handlers are emptied
        // so no timeout or backup message fires afterwards.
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
        // Result handler for the hasFallback-true path; an empty chain ignores the result.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // isHandling holds bidding loaders with a backup timeout: an entry is added with false
        // when postLoader arms one, the containsKey checks keep a tracked loader from being armed
        // twice, and the entry is removed once the loader reports.
        Boolean isLoadingOld = isHandling.get(adLoader);

        //检查是否可以立即展示
        if (adLoader.loadSucceeded) {
            // Immediate report without comparison: for a backup-enabled loader whose isHandling
            // entry is TRUE (the entry is removed), or for a bidding or high-priority loader while
            // busy.
            boolean canShowNew = false;
            if (adLoader.isBackupEnabled() && Boolean.TRUE.equals(isLoadingOld)) {
                isHandling.remove(adLoader);
                canShowNew = true;
            } else if ((adLoader.isBiddingMode() || adLoader.isHighPriority()) && isBusy) {
                canShowNew = true;
            }

            if (canShowNew) {
                String message = chainKey + StringDecoder.decode("") + adLoader.getPositionId();
                logBuffer.append(StringDecoder.decode(""));

                reportSuccess(adLoader);
                reportLoader(tag, adLoader);
                // 如果有自定义处理器，通知处理器
                if (isCancelled && handler != null) {
                    handler.notifyStatus(tag);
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
            // Busy and not reported: a backup-eligible loader not yet tracked gets backup pool and
            // load times and a statistics event, then tryFinish runs; no selection happens.
            if (adLoader.isBackupEnabled() && adLoader.canEnterBackupPool()
                    && !isHandling.containsKey(adLoader)) {
                long nowTime = SystemClock.uptimeMillis();
                adLoader.getStatisticsAdBean().setBackupPoolTime(nowTime);
                if (adLoader.isBackupEnabled()) {
                    adLoader.getStatisticsAdBean().setBackupLoadTime(nowTime);
                }
                String message = logPrefix + StringDecoder.decode("");
                // 上报统计事件
                EventReporter.report(adLoader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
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
        if (handler.isEcpmThresholdEnabled() && adLoader.isBiddingMode()) {
            // A bidding loader priced below the handler's threshold becomes a filtered failure,
            // e.g. threshold 5.0 and ecpm 4.2 set loadFinished true, loadSucceeded false and
            // filteredOut, then onLoadError.
            Double threshold = handler.getEcpmThreshold();
            if (adLoader.getEcpm() < threshold) {
                adLoader.loadFinished = true;
                adLoader.loadSucceeded = false;
                adLoader.filteredOut = true;
                String message = logPrefix
                        + StringDecoder.decode("")
                        + adLoader.myTag
                        + StringDecoder.decode("")
                        + threshold
                        + StringDecoder.decode("");
                adLoader.onLoadError(StringDecoder.decode(""));
            }
        }

        // A valid chain stops all timeouts and tells the config that a source is ready.
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.onAdSourceReady();
        }
        // A bidding AdLoaderBase2 with backup enabled that has not loaded and was not filtered
        // gets a backup timeout through postLoader and a request report, and handling stops until
        // it reports again or the timeout marks it in loaderStates.
        if (!isHandling.containsKey(adLoader) && (adLoader instanceof AdLoaderBase2) && adLoader.isBiddingMode() && adLoader.isBackupEnabled()
                && !adLoader.loadSucceeded && !adLoader.filteredOut) {
            isHandling.put(adLoader, false);
            postLoader(adLoader);
            String message = logPrefix
                    + StringDecoder.decode("")
                    + adLoader.getSourceName()
                    + StringDecoder.decode("")
                    + adLoader.getPositionId()
                    + StringDecoder.decode("");
            ((AdLoaderBase2) adLoader).reportRequest();
            adLoader.getStatisticsAdBean().setBackupStartTime(SystemClock.uptimeMillis());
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

        // The loader has reported, so its pending timeout and its isHandling entry are dropped.
        messageHandler.removeMessages(1, adLoader);
        isHandling.remove(adLoader);

        // A usable result: a success is reported, detached and appended; then the best finished
        // successful loader is detached and enqueued unless a result was already reported
        // (isCancelled).
        if (isUsable(adLoader)) {
            if (adLoader.loadSucceeded) {
                reportSlot(adLoader);
                logBuffer.append(StringDecoder.decode(""));
                logRemoval(adLoader, false);
                reportLoader(tag, adLoader);
                logBuffer.append(StringDecoder.decode(""));
                appendLoader(adLoader);
            }

            AdLoader adLoaderNext = findBestLoader();
            if (null != adLoaderNext) {
                // The next loader is pointed at this chain before the detach and enqueue steps use
                // it.
                adLoaderNext.setChain(this);
                String nextMessage = logPrefix
                        + StringDecoder.decode("")
                        + adLoaderNext.getPositionId()
                        + StringDecoder.decode("")
                        + adLoaderNext.getEcpm();
                if (!isCancelled) {
                    logBuffer.append(StringDecoder.decode(""));
                    logRemoval(adLoaderNext, false);
                    enqueue(adLoaderNext);
                }
            }

            // 所有加载器完成，宣布停止加载
            if (allLoadersReady()) {
                // With every loader ready the timeouts stop and loadAd is queued; finished is set
                // only when a best loader was found.
                mainHandler.removeCallbacksAndMessages(null);
                adConfig.onAdSourceReady();
                if (null != adLoaderNext) {
                    finished = true;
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
            // Not usable, but every loader is ready and one has succeeded: finish and queue
            // loadAd.
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.onAdSourceReady();
            finished = true;
            scheduleReport();
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Every checked loader finished without success: stop timeouts, signal the config ready
        // and call showAd.
        if (checkQueueHead()) {
            // 队列中已无可等待的加载器
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.onAdSourceReady();
            String resetMessage = logPrefix + StringDecoder.decode("");
            adConfig.showAd();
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

        // With 禁止容灾 set, startLoading() reports success or failure from whatever is preferred and
        // sets isCancelled; otherwise finished is set, currentLoader2 is detached and enqueued,
        // and the caller continues its pass.
        if (禁止容灾) {
            startLoading();
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1722935624524L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else {
            String guideMessage = logPrefix + StringDecoder.decode("") + isGuideMode;

            finished = true;
            AdLoader currentLoader = currentLoader2;
            if (currentLoader != null) {
                AdLoaderChain chain = currentLoader.getChain();
                if (chain != null) {
                    logBuffer.append(StringDecoder.decode(""));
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
        // Returns false as soon as a loader is unfinished or has succeeded, so true means every
        // loader seen finished without an ad, e.g. failed, failed, pending gives false. An empty
        // chain gives true, and so does one whose first 25 loaders all failed.
        boolean needSwitchToBackup = true;
        int maxChecks = 25;
        AdLoader currentHead = headLoader;
        //检查队列中的加载器是否都已完成且未成功
        while (currentHead != null && maxChecks > 0) {
            if (currentHead.loadFinished) {
                //有加载成功的广告，不切换
                if (currentHead.loadSucceeded) {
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
        if (maxChecks == 0 && DebugConfig.isDebug()) {
            String message = logPrefix + StringDecoder.decode("");
            new Throwable();
        }
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1722935624524L) {
            System.out.println(elapsed + "");
        }
        return needSwitchToBackup;
    }

    // 用于跟踪各个广告源的加载状态
    public boolean opened = false;

    /**
     * Subclass hook called with the chosen loader and its competitor: currentLoader2 from
     * onLoaderUpdate and refreshAd, backupLoader from selectAndShowAd.
     */
    public abstract void onSelectLoader(AdLoader adLoader, AdLoader otherLoader);

    /**
     * Decides whether to send notifySlot. hasFallback defers to updateLoadState; otherwise a bound
     * controller needs allowFallback and a valid controller chain, and without one the manager
     * needs allowFallback or isBusy. A failed check returns without notifying.
     */
    @Override
    public void onAllFinished() {
        long startTime = System.currentTimeMillis();
        if (hasFallback) {
            updateLoadState();
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return;
        }
        if (adSettings != null) {
            if (!allowFallback) {
                String message = logPrefix + StringDecoder.decode("");
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
            if (!adSettings.isChainValid()) {
                String message = logPrefix + StringDecoder.decode("");
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
        } else if (!allowFallback && !isBusy) {
            String message = logPrefix + StringDecoder.decode("");
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return;
        }

        // After loadAd started an already loaded ad, a reported result with a preferred loader
        // notifies right away, while a missing hasCache keeps the slot waiting.
        if (isCancelled2) {
            if (isCancelled && getPreferredLoader() != null) {
                String message = logPrefix + StringDecoder.decode("");
                getHandler().notifySlot(slotId);
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
            if (!hasCache) {
                String message = logPrefix + StringDecoder.decode("");
                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }
                return;
            }
        }

        // Last gate: busy state or a valid chain notifies the slot.
        if (!isBusy && !isChainValid()) {
            String message = logPrefix + StringDecoder.decode("");
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return;
        }
        String message = logPrefix + StringDecoder.decode("");
        getHandler().notifySlot(slotId);

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
    }

    /**
     * Starts a request round: clears loaders collected in earlier rounds and stops when the config
     * cannot start.
     */
    @Override
    public void isOpen() {
        long startTime = System.currentTimeMillis();
        this.loaders.clear();

        if (!adConfig.canStart()) {

            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }

            return;
        }
        AdLoader first = this.headLoader;
        StringBuilder info = new StringBuilder();
        info.append(logPrefix).append(StringDecoder.decode("")).append(StringDecoder.decode(hasFallback ? "" : "")).toString();
        AdLoader adLoader = first;

        // Each loader in the chain is started and reported to the handler as one request start,
        // with no cap on chain length.
        while (adLoader != null) {
            String string = StringDecoder.decode(adLoader.filteredOut ? "" : (adLoader.isValid() ? "" : (adLoader.isLoading() ? "" : "")));
            String line = logPrefix + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getAdId() + StringDecoder.decode("") + adLoader.getAdSource().getSourceType() + StringDecoder.decode("") + string + StringDecoder.decode("");
            adLoader.startLoad();
            getHandler().onRequestStarted(slotId);
            adLoader = adLoader.getNext();
        }
        if (adContext != null) {
            adContext.isOpen();
        }

        // The config's request task runs after requestTime unless a decision point clears
        // mainHandler first; registration for update events comes after every loader has been
        // started.
        this.mainHandler.postDelayed(this.adConfig.createRequestTask(), this.requestTime);
        addObserver(this);

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    /**
     * Reinitialises the request config; onLoaderUpdate calls it after the whole chain failed.
     */
    public void refreshSlot() {
        long startTime = System.currentTimeMillis();
        this.adConfig.init();

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    /**
     * Binds a fallback controller and sets allowFallback, which loadAd, selectAndShowAd and
     * onAllFinished read.
     */
    public final void bindSlot(AdLoaderController adDispatcher) {
        long startTime = System.currentTimeMillis();
        this.adSettings = adDispatcher;
        this.allowFallback = true;
        boolean that1;
        // E.g. a controller whose preferred loader pays 4.0 sets currentLoader2 to it and
        // fallbackAllowed false, so loadAd compares own loaders against 4.0.
        if (adDispatcher != null) {
            this.currentLoader2 = adDispatcher.getPreferredLoader();
            if (this.currentLoader2 != null) {
                that1 = false;
            } else {
                that1 = true;
            }
            this.fallbackAllowed = that1;
        } else {
            this.fallbackAllowed = true;
        }
        boolean isChainValid = this.isChainValid();

        // The pass is queued only when busy or the chain is valid; otherwise the binding waits for
        // a later trigger.
        if (!this.isBusy && !isChainValid) {
            String message = logPrefix + StringDecoder.decode("");
        } else if (hasFallback) {
            scheduleReport();
        } else {
            scheduleLoadTask();
        }

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }

        return;
    }

    /**
     * A loader is ready when it succeeded or is valid and marked TRUE by its timeout; the first
     * loader that is neither returns false, e.g. succeeded, timed-out valid, still loading gives
     * false. An empty chain returns true, and only the first 25 loaders are checked.
     */
    public boolean allLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        // checks at most 25 loaders of the chain
        int i = 25;

        while (true) {
            if (adLoader != null && i > 0) {
                Boolean ready = this.loaderStates.get(adLoader);
                boolean z = false;
                if (adLoader.isValid() && Boolean.TRUE.equals(ready)) {
                    z = true;
                }

                if (adLoader.loadSucceeded || z) {
                    i--;
                    adLoader = adLoader.getNext();
                } else {

                    long spend = System.currentTimeMillis() - startTime;
                    if (spend > 1722935624524L) {
                        System.out.println(spend + "");
                    }

                    return false;
                }
            } else {
                if (i == 0 && DebugConfig.isDebug()) {
                    String message = logPrefix + StringDecoder.decode("");
                    new Throwable();
                }

                long spend = System.currentTimeMillis() - startTime;
                if (spend > 1722935624524L) {
                    System.out.println(spend + "");
                }

                return true;
            }
        }

    }

    /**
     * Logs and routes the result like doLoad, runs onAllFinished, and only then marks the loader
     * finished with prepareLoader, so the routing sees loadFinished as it stood before this call.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderStarted(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String.format(StringDecoder.decode(""), this.logPrefix,
                adLoader.getPositionId(), adLoader.ecpm, adLoader.getAdId(),
                adLoader.getAdSource().getSourceType());
        logBuffer.append(StringDecoder.decode(""))
                .append(adLoader.getAdId()).append(StringDecoder.decode(""))
                .append(adLoader.getStatusText()).append(StringDecoder.decode(""));

        if (hasFallback) {
            dispatchLoad(adLoader);
        } else {
            onLoaderUpdate(adLoader);
        }

        onAllFinished();
        prepareLoader(adLoader);
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    /**
     * Reports without comparing: onAllFinished, then loadNext(null); when a loader is preferred
     * afterwards, loaded is set and success is sent on a worker thread, else failure is.
     * isCancelled is set in both cases.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        onAllFinished();
        loadNext(null);
        AdLoader preferredLoader = getPreferredLoader();
        if (preferredLoader != null) {
            loaded = true;
            String message = logPrefix + StringDecoder.decode("");
            ThreadUtils2.execute(() -> notifyListener(preferredLoader));
        } else {
            String message = logPrefix + StringDecoder.decode("") + isGuideMode;
            String failMessage = logPrefix + StringDecoder.decode("");
            ThreadUtils2.execute(() -> notifyLoadFailed());
        }
        this.isCancelled = true;
        XYAdHandler handler = this.handler;
        if (handler != null) {
            handler.notifyStatus(tag);
        }
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }
        return;
    }

    /**
     * Unlike findBestLoader, a cached ready loader qualifies without a finished load and the whole
     * chain is walked without the 25-loader cap; ties keep the earlier loader, e.g. 2.0, 3.0, 3.0
     * returns the first 3.0.
     */
    public final AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        AdLoader first = this.headLoader;
        if (first == null) {
            long spend = System.currentTimeMillis() - startTime;
            if (spend > 1722935624524L) {
                System.out.println(spend + "");
            }
            return null;
        }
        AdLoader best = null;
        // picks the usable loader with the highest price; loaders without a price are skipped
        while (first != null) {
            if (isUsable(first) && first.ecpm > 0 && (best == null || first.ecpm > best.ecpm)) {
                best = first;
            }
            first = first.getNext();
        }

        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1722935624524L) {
            System.out.println(spend + "");
        }

        return best;
    }

    //超时等待中的广告源
    public AdLoader pendingLoader;
    //超时等待中的缓存广告源
    public AdLoader pendingCacheLoader;
    //是否已结束竞价
    public boolean canceled;
    //是否需要检查缓存广告源
    public boolean isCheckQueue;
    /**
     * When true, selectAndShowAd treats the own chain as having no candidate.
     */
    public boolean hasUsed;

    /**
     * Decision pass for the hasFallback-false path, queued on a worker thread by scheduleLoadTask.
     */
    private void selectAndShowAd() {
        long t = System.currentTimeMillis();
        // canceled marks a pass that already chose; later passes only re-report backupLoader
        // through its chain, unless it is already the preferred loader.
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
                if (backupLoader.getChain() != null) {
                    backupLoader.getChain().reportLoader(tag, backupLoader);
                    if (backupLoader.getAdHandler() != null) {
                        backupLoader.getAdHandler().notifyStatus(tag);
                    }
                }
            }
            long gap = System.currentTimeMillis() - t;
            if (gap > 1722935624524L) {
                System.out.println(gap + "");
            }
            return;
        }
        // A pass needs busy state, a timeout that already fired (hasLoaded) or a valid chain.
        if (!isBusy && !hasLoaded && !isChainValid()) {
            String s = logTag + StringDecoder.decode("");
            long gap = System.currentTimeMillis() - t;
            if (gap > 1722935624524L) {
                System.out.println(gap + "");
            }
            return;
        }
        String s = logTag + StringDecoder.decode("");
        //当前推荐的最优广告源
        AdLoader qualifiedLoader;
        if (hasUsed) {
            qualifiedLoader = null;
        } else {
            qualifiedLoader = findBestLoader();
        }
        if (qualifiedLoader == null) {
            String s1 = logTag + StringDecoder.decode("");
        } else {
            String s1 = logTag + StringDecoder.decode("")
                    + qualifiedLoader.isLoading()
                    + StringDecoder.decode("")
                    + qualifiedLoader.getEcpm();
        }
        AdLoader rivalLoader;
        boolean canSelected;
        // No controller bound: the own best must outscore the parent's sibling splash or banner
        // loader. E.g. own 3.0, splash 4.0 not loaded, banner 2.5 selects with the banner as
        // rival; a loaded splash at 4.0, a banner at 3.5, no parent, no siblings or no own loader
        // ends the pass.
        if (!allowFallback) {
            String s1 = logTag + StringDecoder.decode("");
            if (qualifiedLoader != null) {
                AdLoaderChain context = adContext;
                if (context != null) {
                    AdLoaderHolder holder = context.getSibling();
                    AdLoader splashLoader = holder.splashLoader;
                    rivalLoader = holder.bannerLoader;
                    double tempScore = qualifiedLoader.getScore();
                    if (splashLoader != null) {
                        double splashScore = splashLoader.getScore();
                        String s2 = logTag + StringDecoder.decode("")
                                + splashLoader.isLoading()
                                + StringDecoder.decode("")
                                + splashScore;
                        if (!(tempScore >= splashScore)) {
                            if (!splashLoader.loadSucceeded) {
                                if (rivalLoader == null) {
                                    String s3 = logTag + StringDecoder.decode("");
                                    splashLoader = null;
                                    canSelected = true;
                                } else {
                                    double bannerScore = rivalLoader.getScore();
                                    String s3 = logTag + StringDecoder.decode("")
                                            + rivalLoader.isLoading()
                                            + StringDecoder.decode("")
                                            + bannerScore;
                                    if (tempScore >= bannerScore) {
                                        String s4 = logTag + StringDecoder.decode("");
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
                            String s3 = logTag + StringDecoder.decode("");
                            canSelected = true;
                        }
                        rivalLoader = splashLoader;
                    } else if (rivalLoader != null) {
                        double bannerScore = rivalLoader.getScore();
                        String s2 = logTag + StringDecoder.decode("")
                                + rivalLoader.isLoading()
                                + StringDecoder.decode("")
                                + bannerScore;
                        if (tempScore >= bannerScore) {
                            String s3 = logTag + StringDecoder.decode("");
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
            // With a controller bound, no sibling rival is used and canSelected stays false.
            canSelected = false;
            rivalLoader = null;
        }
        if (qualifiedLoader != null) {
            String s1 = logTag + StringDecoder.decode("");
            // With the threshold enabled, an own best below it refreshes the chain and leaves the
            // outcome to attemptShow, while one at or above it, or a null threshold, goes on to
            // the comparison; without the threshold a previous bestLoader scoring at least the own
            // ecpm blocks it.
            boolean isStrength = !handler.isEcpmThresholdEnabled();
            boolean isParallel = handler.isEcpmThresholdEnabled();
            Double priceLimit = handler.getEcpmThreshold();
            if (isParallel) {
                // E.g. threshold 1.5 and own ecpm 1.2 refresh the chain from that loader; if
                // attemptShow only enqueued the fallback, isStrength stays false and the pass
                // continues at updateLoadState.
                if (priceLimit != null && qualifiedLoader.getEcpm() < priceLimit) {
                    String s2 = logTag + StringDecoder.decode("")
                            + qualifiedLoader.myTag
                            + StringDecoder.decode("")
                            + handler.getEcpmThreshold()
                            + StringDecoder.decode("");
                    refreshLoaders(qualifiedLoader, qualifiedLoader, false);
                    if (attemptShow()) {
                        long gap = System.currentTimeMillis() - t;
                        if (gap > 1722935624524L) {
                            System.out.println(gap + "");
                        }
                        return;
                    }
                } else {
                    String s2 = logTag + StringDecoder.decode("")
                            + handler.getEcpmThreshold();
                    isStrength = true;
                }
            } else {
                //前一个最优广告源不低于当前广告源
                AdLoader previousBest = bestLoader;
                // E.g. a previous bestLoader scoring 3.0 against an own ecpm of 2.5 refreshes the
                // chain from the head with that loader, and the comparison step is skipped.
                if (previousBest != null && previousBest.getScore() >= qualifiedLoader.getEcpm()) {
                    StringDecoder.decode("");
                    String s3 = logTag + StringDecoder.decode("")
                            + qualifiedLoader.isLoading()
                            + StringDecoder.decode("")
                            + qualifiedLoader.getEcpm()
                            + StringDecoder.decode("")
                            + bestLoader.getScore()
                            + StringDecoder.decode("");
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
                // Reached only with allowFallback true and fallbackAllowed false, since without a
                // controller a surviving pass has canSelected true; the own best is compared with
                // backupLoader.
                if (!canSelected && (!allowFallback || !fallbackAllowed)) {
                    String s2 = logTag + StringDecoder.decode("")
                            + qualifiedLoader.getEcpm()
                            + StringDecoder.decode("")
                            + backupLoader.getEcpm();
                    // Own wins ties. Its onBidWin partner is the best other own loader when that
                    // pays strictly more than the backup, else the backup: own 5.0, backup 3.0,
                    // other 4.0 passes the 4.0 loader; other 2.0 passes the backup.
                    if (qualifiedLoader.getEcpm() >= backupLoader.getEcpm()) {
                        String s3 = logTag + StringDecoder.decode("");
                        AdLoader bestLoser = findBestLoader(qualifiedLoader);
                        AdLoader current = backupLoader;
                        qualifiedLoader.onBidWin(bestLoser == null || !(bestLoser.getEcpm() > backupLoader.getEcpm()) ? current : bestLoser);
                        if (qualifiedLoader.isBiddingMode() && qualifiedLoader.isAvailable()) {
                            isCheckQueue = true;
                        }
                        startChain(qualifiedLoader);
                    } else {
                        // Backup wins: isWaiting is set and backupLoader is detached and started.
                        // If the threshold is enabled and the own score meets it, the own loader
                        // is detached and gets onBidWin(null); an available one without an ad sets
                        // canceled and a markLoaded timeout, while an unavailable one that already
                        // loaded is reported.
                        String s3 = logTag + StringDecoder.decode("");
                        isWaiting = true;
                        if (handler.isEcpmThresholdEnabled() && handler.getEcpmThreshold() != null
                                && qualifiedLoader.getScore() >= handler.getEcpmThreshold()) {
                            String s4 = logTag + StringDecoder.decode("")
                                    + handler.getEcpmThreshold();
                            logBuffer.append(StringDecoder.decode(""));
                            logRemoval(qualifiedLoader, false);
                            qualifiedLoader.onBidWin(null);
                            if (qualifiedLoader.isAvailable()) {
                                if (!qualifiedLoader.loadSucceeded) {
                                    canceled = true;
                                    pendingLoader = qualifiedLoader;
                                    AdLoader loaderToWatch = qualifiedLoader;
                                    //超时未完成加载时处理
                                    mainHandler.postDelayed(() -> markLoaded(loaderToWatch), requestTime);
                                    ((AdLoaderBase2) qualifiedLoader).reportRequest();
                                }
                            } else if (qualifiedLoader.loadSucceeded) {
                                String s5 = logTag + StringDecoder.decode("");
                                reportLoader(tag, qualifiedLoader);
                                reportSlot(qualifiedLoader);
                            }
                        }
                        AdLoader current = backupLoader;
                        if (current != null) {
                            AdLoaderChain fallback = current.getChain();
                            if (fallback != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                fallback.logRemoval(backupLoader, false);
                            }
                        }
                        startChain(backupLoader);
                    }
                } else {
                    if (canSelected) {
                        String s2 = logTag + StringDecoder.decode("");
                    }
                    if (allowFallback && fallbackAllowed) {
                        String s2 = logTag + StringDecoder.decode("");
                    }
                    AdLoader bestLoser = findBestLoader(qualifiedLoader);
                    // The rival goes to onBidWin only when it exists, loaded, and pays strictly
                    // more than the best other own loader or there is none; otherwise that other
                    // loader, possibly null. E.g. rival 3.0 against 2.0 passes the rival, against
                    // 3.0 passes the other loader.
                    qualifiedLoader.onBidWin(rivalLoader == null || !rivalLoader.loadSucceeded
                            || bestLoser != null && !(rivalLoader.getEcpm() > bestLoser.getEcpm()) ? bestLoser : rivalLoader);
                    if (qualifiedLoader.isBiddingMode() && qualifiedLoader.isAvailable()) {
                        isCheckQueue = true;
                    }
                    startChain(qualifiedLoader);
                }
            }
        } else if (attemptShow()) {
            // attemptShow returned true after reporting through startLoading(), so the pass ends;
            // a false return enqueued the fallback loader and the pass goes on.
            long gap = System.currentTimeMillis() - t;
            if (gap > 1722935624524L) {
                System.out.println(gap + "");
            }
            return;
        }
        updateLoadState();
        // Set when a bidding, available winner was started: the head's best loader is selected
        // when it outscores the previous bestLoader, and a bidding AdLoaderBase2 without an ad yet
        // gets a markLoaded timeout and ends the pass with canceled set.
        if (isCheckQueue) {
            String s1 = logTag + StringDecoder.decode("");
            AdLoader cacheLoader = getHeadLoader();
            if (cacheLoader == null) {
                if (!isWaiting) {
                    String s2 = logTag + StringDecoder.decode("");
                }
            } else {
                AdLoader previousBest = bestLoader;
                if (previousBest == null || previousBest.getScore() < cacheLoader.getEcpm()) {
                    cacheLoader.markSelected();
                }
            }
            if (cacheLoader instanceof AdLoaderBase2 && cacheLoader.isBiddingMode()
                    && cacheLoader.isAvailable() && !cacheLoader.loadSucceeded) {
                String s2 = logTag + StringDecoder.decode("");
                pendingCacheLoader = cacheLoader;
                canceled = true;
                mainHandler.postDelayed(() -> markLoaded(pendingCacheLoader), requestTime);
                ((AdLoaderBase2) pendingCacheLoader).reportRequest();
                pendingCacheLoader.getStatisticsAdBean().setStartTime(SystemClock.uptimeMillis());
                long gap = System.currentTimeMillis() - t;
                if (gap > 1722935624524L) {
                    System.out.println(gap + "");
                }
                return;
            }
        }
        // Final report: the preferred loader gets onSelectLoader against backupLoader when bidding
        // or loaded, is marked selected, and after loadNext the silent report runs on a worker
        // thread; canceled then makes later passes only re-report backupLoader.
        AdLoader preferred = getPreferredLoader();
        if (preferred != null) {
            if (preferred.isBiddingMode() || preferred.isLoadSucceed()) {
                onSelectLoader(preferred, backupLoader);
            }
            preferred.markSelected();
        }
        onAllFinished();
        String s1 = preferred != null
                ? StringDecoder.decode("")
                + preferred.getSourceId()
                + StringDecoder.decode("")
                + preferred.isLoading()
                + StringDecoder.decode("")
                + preferred.getEcpm()
                + StringDecoder.decode("") : "";
        String s2 = logTag + StringDecoder.decode("") + s1;
        String s3 = logTag + StringDecoder.decode("");
        loadNext(preferred);
        AdLoader latest = getPreferredLoader();
        String s4 = latest != null
                ? StringDecoder.decode("")
                + latest.getSourceId()
                + StringDecoder.decode("")
                + latest.isLoading()
                + StringDecoder.decode("")
                + latest.getEcpm()
                + StringDecoder.decode("") : "";
        String s5 = logTag + StringDecoder.decode("") + s4;
        ThreadUtils2.execute(() -> reportAdLoadedSilently());
        canceled = true;
        XYAdHandler adHandler = handler;
        if (adHandler != null) {
            adHandler.notifyStatus(tag);
        }
        long gap = System.currentTimeMillis() - t;
        if (gap > 1722935624524L) {
            System.out.println(gap + "");
        }
    }
}
