/*
 * Wraps one ad loader chain for a single slot. It tracks the current loader, turns load results
 * into the callback's loaded or failed events, and at show time decides which loader in the chain
 * actually displays the ad. Results reach processLoader through doLoad, onLoaderStarted or isOpen;
 * processLoader sets the shared loading flag and posts the matching callback. showAd, isReady and
 * resolveHead then act on that flag and on the chain's preferred loader. showAd may swap in
 * another loader, rebinds the chosen one to this slot and shows it. Each method other than the
 * constructor times itself with System.currentTimeMillis and prints the elapsed value only when it
 * passes a fixed limit.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdRequestHandler extends AdLoaderChain {
    /**
     * Prefix for the log messages built here. It is fixed once in the constructor and not rebuilt
     * later.
     */
    public String logTag;
    /**
     * Both separator and suffix already hold empty strings when the constructor reads them, so
     * assigning them later does not change logTag.
     */
    public String separator = "";
    public String suffix = "";
    /**
     * Loader passed to setLoader. resolveHead reads its head, and reloadCurrent runs it through
     * processLoader again.
     */
    public AdLoader currentLoader;
    public AdLoader lastLoader;
    /**
     * Set true when the latest processed result succeeded, and false on a failed result or when
     * showAd finds the preferred loader invalid. resolveHead and showAd do nothing useful while it
     * is false.
     */
    public boolean loading;
    /**
     * Chooses the showAd path. When false, selectLoader yields a single replacement. When true,
     * getLoaders yields a replacement plus a follow-up loader for AdLoaderSwitcher.
     */
    public boolean useBatch;
    /**
     * Reported together with the preferred loader, and registered on the handler, whenever showAd
     * replaces a preferred loader that did not come from the cache.
     */
    public String loaderKey;

    public AdRequestHandler(AdSettings adSettings) {
        super(adSettings);
        String vertical = StringDecoder.decode("");
        // A display that DisplayConfig reports as vertical gets a different decoded piece in the
        // tag, so the two orientations log under distinct tags.
        if (DisplayConfig.isVertical()) {
            vertical = StringDecoder.decode("");
        }
        // The slot id from the settings is embedded, so every message names the slot it concerns.
        logTag = StringDecoder.decode("") + separator + StringDecoder.decode("") + adSettings.getSlotId() + StringDecoder.decode("") + suffix + StringDecoder.decode("") + vertical + StringDecoder.decode("");
    }

    /**
     * Reached only through a post from processLoader's failure branch. With no callback set, the
     * failure is dropped.
     */
    private void notifyAdFailed() {
        long nanoTime = System.currentTimeMillis();
        AdListener4 listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1722935624540L) {
            System.out.println(nanoTime2 + "");
        }
    }

    /**
     * Factory that binds the loader immediately, so this handler normally becomes its load
     * listener before any result arrives.
     */
    public static AdRequestHandler create(AdSettings adSettings, AdLoader adLoader) {
        long nanoTime = System.currentTimeMillis();
        AdRequestHandler handler = new AdRequestHandler(adSettings);
        handler.setLoader(adLoader);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1722935624539L) {
            System.out.println(nanoTime2 + "");
        }
        return handler;
    }

    /**
     * Runs currentLoader through onLoaderStarted again, which turns its stored loadSucceeded flag
     * back into a loaded or failed callback. A null currentLoader is ignored there.
     */
    private void reloadCurrent() {
        long nanoTime = System.currentTimeMillis();
        onLoaderStarted(currentLoader);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1722935624540L) {
            System.out.println(nanoTime2 + "");
        }
    }

    /**
     * Reached only through a post from processLoader's success branch; it tells the callback, if
     * one is set, that an ad loaded.
     */
    private void notifyAdLoaded() {
        long nanoTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        String str = logTag;
        sb.append(str);
        sb.append(StringDecoder.decode(""));
        String message = sb.toString();
        AdListener4 this_callback = callback;
        if (this_callback != null) {
            this_callback.onAdLoaded();
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1722935624540L) {
            System.out.println(nanoTime2 + "");
        }
    }

    @Override
    public AdLoader resolveHead(boolean force) {
        long nanoTime = System.currentTimeMillis();
        if (loading) {
            AdLoader current = currentLoader;
            if (current != null) {
                AdLoader head = current.getHead();
                long nanoTime2 = System.currentTimeMillis() - nanoTime;
                if (nanoTime2 > 1722935624540L) {
                    System.out.println(nanoTime2 + "");
                }
                return head;
            }
            if (!force) {
                long nanoTime3 = System.currentTimeMillis() - nanoTime;
                if (nanoTime3 > 1722935624540L) {
                    System.out.println(nanoTime3 + "");
                }
                return null;
            }
            AdLoader nextValidLoader = pickLoader(false);
            if (nextValidLoader != null) {
                StringBuilder result2 = new StringBuilder();
                String str2 = logTag;
                result2.append(str2);
                result2.append(StringDecoder.decode(""));
                result2.append(nextValidLoader.getPositionId());
                String message = result2.toString();
                enqueue(nextValidLoader);
                // The return value is whatever the chain prefers after the enqueue, not
                // necessarily the loader just picked.
                AdLoader result3 = getPreferredLoader();
                long nanoTime4 = System.currentTimeMillis() - nanoTime;
                if (nanoTime4 > 1722935624540L) {
                    System.out.println(nanoTime4 + "");
                }
                return result3;
            }
        }
        long nanoTime5 = System.currentTimeMillis() - nanoTime;
        if (nanoTime5 > 1722935624540L) {
            System.out.println(nanoTime5 + "");
        }
        return null;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long nanoTime = System.currentTimeMillis();
        String entryMessage = logTag + StringDecoder.decode("");
        if (loading) {
            AdLoader preferred = getPreferredLoader();
            if (preferred == null) {
                // If the handler asks for show failures and a callback exists, code 506 goes to
                // onShowFailed. In every other case, including a null handler or a null callback,
                // code 509 goes through notifyCallback.
                if (getHandler() != null && getHandler().shouldReportShowFailure()) {
                    AdCallback showListener = callback;
                    if (showListener != null) {
                        showListener.onShowFailed(new AdError2(506, StringDecoder.decode("")));
                        long nanoTime2 = System.currentTimeMillis() - nanoTime;
                        if (nanoTime2 > 1722935624540L) {
                            System.out.println(nanoTime2 + "");
                        }
                        return;
                    }
                }
                String message = logTag + StringDecoder.decode("");
                notifyCallback(new AdError2(509, StringDecoder.decode("")));
                long nanoTime2 = System.currentTimeMillis() - nanoTime;
                if (nanoTime2 > 1722935624540L) {
                    System.out.println(nanoTime2 + "");
                }
                return;
            }
            // The listener is attached before any checks, so events from this loader come back
            // here even if it is replaced below.
            preferred.setLoadListener(this);
            String listenerMessage = logTag + StringDecoder.decode("");
            boolean shown = preferred.hasShown();
            boolean isPreloaded = AdCacheEntry.isLoaderValid(preferred);
            // A loader that is neither shown nor cached is checked against AdLoadManager. A load
            // mode of 0 is passed as true. If canShowAd then agrees, the loader is marked shown
            // and enters the fallback branch below.
            boolean canShow = !shown && !isPreloaded && AdLoadManager.hasPosition(preferred.getSource().getSourceType(), preferred.getAdType(), preferred.getLoadMode() == 0);
            if (canShow && canShowAd(preferred)) {
                shown = true;
            }
            // Here the preferred loader cannot be used as it is. The handler is asked for another
            // loader of the same bidding mode; if one exists, the preferred loader is logged as
            // removed and the other is enqueued.
            if (shown || isPreloaded) {
                AdError2 err = buildResult(preferred, shown, isPreloaded);
                StringBuilder sb5 = new StringBuilder();
                String str6 = logTag;
                sb5.append(str6);
                sb5.append(err.getMessage());
                sb5.append(StringDecoder.decode(""));
                sb5.append(preferred.getPositionId());
                String errorMessage = sb5.toString();
                reportSuccess(preferred);
                AdLoader loaders = getHandlerLoader(preferred.isBiddingMode(), true);
                // Getting the same loader back counts as no alternative. Otherwise the recursive
                // showAd below would loop on it.
                if (loaders == preferred) {
                    loaders = null;
                }
                if (loaders != null) {
                    StringBuilder sb6 = new StringBuilder();
                    String str7 = logTag;
                    sb6.append(str7);
                    sb6.append(StringDecoder.decode(""));
                    sb6.append(loaders.getPositionId());
                    String switchMessage = sb6.toString();
                    logBuffer.append(StringDecoder.decode(""));
                    logRemoval(preferred, false);
                    enqueue(loaders);
                    // Re-runs every check for the newly enqueued loader. The recursion stops once
                    // the handler has no different loader to offer.
                    showAd(activity, i);
                } else {
                    String tag = logTag + StringDecoder.decode("");
                    // The failure log is the error code, a decoded separator and the error
                    // message, passed to reportShowFailed before the callback hears the same
                    // error.
                    String log = err.getCode() + StringDecoder.decode("") + err.getMessage();
                    preferred.reportShowFailed(getHandler(), log);
                    notifyCallback(err);
                }
                long nanoTime3 = System.currentTimeMillis() - nanoTime;
                if (nanoTime3 > 1722935624540L) {
                    System.out.println(nanoTime3 + "");
                }
                return;
            }
            StringBuilder sb7 = new StringBuilder();
            String str8 = logTag;
            sb7.append(str8);
            sb7.append(StringDecoder.decode(""));
            sb7.append(preferred.getPositionId());
            String showMessage = sb7.toString();
            // Whether a response is present is passed on to the selection, so it can decide
            // whether a better loader should replace this one.
            boolean responsePresent = AdCacheUpdater.hasResponse(preferred);
            AdLoader loader;
            if (!useBatch) {
                loader = selectLoader(preferred, responsePresent);
                if (loader != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    reportSuccess(preferred);
                    enqueue(loader);
                    // Only loaders that did not come from the cache are reported under loaderKey
                    // and registered with the handler.
                    if (!preferred.isFromCache()) {
                        reportLoader(loaderKey, preferred);
                        getHandler().registerKey(loaderKey);
                    }
                    StringBuilder sb8 = new StringBuilder();
                    String str9 = logTag;
                    sb8.append(str9);
                    sb8.append(StringDecoder.decode(""));
                    sb8.append(loader.getEcpm());
                    sb8.append(StringDecoder.decode(""));
                    sb8.append(preferred.getEcpm());
                    sb8.append(StringDecoder.decode(""));
                    String selectMessage = sb8.toString();
                } else {
                    // With no replacement and an invalid preferred loader, the ad is dropped from
                    // the cache, logged as an indexed event, and loading is cleared. Until
                    // processLoader runs again, later showAd calls take the -500 branch at the
                    // end.
                    if (AdCacheUpdater.isInvalid(preferred)) {
                        StringDecoder.decode("");
                        String invalidMessage = logTag + StringDecoder.decode("");
                        if (preferred.isFromCache()) {
                            String cacheMessage = logTag + StringDecoder.decode("");
                            preferred.removeFromCache();
                        }
                        EventReporter.reportIndexed(preferred.getStatisticsAdBean(), 1);
                        loading = false;
                        AdCallback showListener = callback;
                        if (showListener != null) {
                            showListener.onShowFailed(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long nanoTime4 = System.currentTimeMillis() - nanoTime;
                        if (nanoTime4 > 1722935624540L) {
                            System.out.println(nanoTime4 + "");
                        }
                        return;
                    }
                    String keepMessage = logTag + StringDecoder.decode("");
                    // With no replacement and a loader that is still valid, the preferred loader
                    // itself is shown.
                    loader = preferred;
                }
            } else {
                // Index 0 holds the loader to show instead, or null; index 1 holds the follow-up
                // handed to AdLoaderSwitcher.
                AdLoader[] loaders2 = getLoaders(preferred, responsePresent);
                AdLoader retry = loaders2[0];
                AdLoader next2 = loaders2[1];
                if (retry != null) {
                    // In batch mode the preferred loader leaves the cache before it is reported,
                    // unlike the single path. An invalid one is still counted as an indexed event
                    // even though a replacement is shown.
                    if (preferred.isFromCache()) {
                        preferred.removeFromCache();
                    }
                    logBuffer.append(StringDecoder.decode(""));
                    reportSuccess(preferred);
                    enqueue(retry);
                    if (!preferred.isFromCache()) {
                        reportLoader(loaderKey, preferred);
                        getHandler().registerKey(loaderKey);
                    }
                    if (AdCacheUpdater.isInvalid(preferred)) {
                        EventReporter.reportIndexed(preferred.getStatisticsAdBean(), 1);
                    }
                    StringBuilder sb12 = new StringBuilder();
                    String str13 = logTag;
                    sb12.append(str13);
                    sb12.append(StringDecoder.decode(""));
                    sb12.append(retry.getEcpm());
                    sb12.append(StringDecoder.decode(""));
                    sb12.append(preferred.getEcpm());
                    sb12.append(StringDecoder.decode(""));
                    String selectMessage = sb12.toString();
                } else {
                    if (AdCacheUpdater.isInvalid(preferred)) {
                        StringDecoder.decode("");
                        String invalidMessage = logTag + StringDecoder.decode("");
                        if (preferred.isFromCache()) {
                            String cacheMessage = logTag + StringDecoder.decode("");
                            preferred.removeFromCache();
                        }
                        EventReporter.reportIndexed(preferred.getStatisticsAdBean(), 1);
                        loading = false;
                        AdCallback showListener = callback;
                        if (showListener != null) {
                            showListener.onShowFailed(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long nanoTime5 = System.currentTimeMillis() - nanoTime;
                        if (nanoTime5 > 1722935624540L) {
                            System.out.println(nanoTime5 + "");
                        }
                        return;
                    }
                    String keepMessage = logTag + StringDecoder.decode("");
                    retry = preferred;
                }
                // Runs on both batch outcomes, with the chosen loader, the original one, and the
                // follow-up, which may be null.
                AdLoaderSwitcher.switchLoader(retry, preferred, next2);
                loader = retry;
            }
            // The loader returned by rebind is the one shown, so it is the one that gets this
            // handler as its listener.
            AdLoader showLoader = loader.rebind(context, getHandler(), config, slotId, callback);
            showLoader.setLoadListener(this);
            showLoader.show(activity, i);
        } else {
            // showAd before any successful load fails at once with code -500.
            String message = logTag + StringDecoder.decode("");
            notifyCallback(new AdError2(-500, StringDecoder.decode("")));
        }
        long nanoTime6 = System.currentTimeMillis() - nanoTime;
        if (nanoTime6 > 1722935624540L) {
            System.out.println(nanoTime6 + "");
        }
    }

    /**
     * Common sink for load results. If the chain is empty, the call returns and loading keeps its
     * old value.
     */
    public final void processLoader(AdLoader adLoader) {
        long nanoTime = System.currentTimeMillis();
        if (isEmpty()) {
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1722935624540L) {
                System.out.println(nanoTime2 + "");
            }
            return;
        }
        if (adLoader.loadSucceeded) {
            // loading is set before the post, so any showAd, isReady or resolveHead call made on
            // this thread already sees the new state before the callback runs.
            loading = true;
            AdLoader preferredLoader = getPreferredLoader();
            // Falls back to an empty string when the chain has no preferred loader.
            String str2 = preferredLoader != null
                    ? StringDecoder.decode("") + preferredLoader.getAdPlatform() + StringDecoder.decode("")
                    + preferredLoader.getPositionId() + StringDecoder.decode("")
                    + preferredLoader.getSessionId() + StringDecoder.decode("") : "";
            StringBuilder sb2 = new StringBuilder();
            String str3 = logTag;
            sb2.append(str3);
            sb2.append(StringDecoder.decode(""));
            sb2.append(adLoader.getName());
            sb2.append(StringDecoder.decode(""));
            sb2.append(adLoader.getPositionId());
            sb2.append(StringDecoder.decode(""));
            sb2.append(adLoader.getPositionId());
            String loadedMessage = sb2.toString();
            StringBuilder sb3 = new StringBuilder();
            String str4 = logTag;
            sb3.append(str4);
            sb3.append(StringDecoder.decode(""));
            sb3.append(str2);
            String preferredMessage = sb3.toString();
            ThreadUtils2.post(() -> {
                notifyAdLoaded();
            });
        } else {
            // A failed result clears loading, so showAd refuses with -500 until a later success.
            loading = false;
            ThreadUtils2.post(() -> {
                notifyAdFailed();
            });
        }
        long nanoTime3 = System.currentTimeMillis() - nanoTime;
        if (nanoTime3 > 1722935624540L) {
            System.out.println(nanoTime3 + "");
        }
    }

    @Override
    public boolean isReady() {
        long nanoTime = System.currentTimeMillis();
        AdLoader preferred = getPreferredLoader();
        if (preferred != null) {
            if (!preferred.isFromCache() && !preferred.isPreloaded() && !preferred.isBiddingMode() || !preferred.hasShown()) {
                long nanoTime2 = System.currentTimeMillis() - nanoTime;
                if (nanoTime2 > 1722935624540L) {
                    System.out.println(nanoTime2 + "");
                }
                return true;
            }
            // For example, a preferred loader taken from the cache and already shown fails the
            // check above. A replacement of the same bidding mode is then picked, enqueued, and
            // tested by calling isReady again, until one passes or none is left.
            AdLoader nextValidLoader = pickLoader(preferred.isBiddingMode());
            if (nextValidLoader != null) {
                StringBuilder sb2 = new StringBuilder();
                String str = logTag;
                sb2.append(str);
                sb2.append(StringDecoder.decode(""));
                sb2.append(nextValidLoader.getPositionId());
                String message = sb2.toString();
                logBuffer.append(StringDecoder.decode(""));
                reportSuccess(preferred);
                enqueue(nextValidLoader);
                boolean z = isReady();
                long nanoTime4 = System.currentTimeMillis() - nanoTime;
                if (nanoTime4 > 1722935624540L) {
                    System.out.println(nanoTime4 + "");
                }
                return z;
            }
            long nanoTime3 = System.currentTimeMillis() - nanoTime;
            if (nanoTime3 > 1722935624540L) {
                System.out.println(nanoTime3 + "");
            }
            return false;
        }
        long nanoTime5 = System.currentTimeMillis() - nanoTime;
        if (nanoTime5 > 1722935624540L) {
            System.out.println(nanoTime5 + "");
        }
        return false;
    }

    /**
     * Makes adLoader the current and last loader. The load listener is replaced only when it is
     * null or not an AdRequestHandler; a loader already owned by some handler keeps that listener,
     * and reportSuccess is skipped for it.
     */
    public final void setLoader(AdLoader adLoader) {
        long nanoTime = System.currentTimeMillis();
        currentLoader = adLoader;
        lastLoader = adLoader;
        if (adLoader.getLoadListener() == null || !(adLoader.getLoadListener() instanceof AdRequestHandler)) {
            logBuffer.append(StringDecoder.decode(""));
            reportSuccess(adLoader);
            currentLoader = adLoader;
            lastLoader = adLoader;
            adLoader.setLoadListener(this);
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1722935624539L) {
            System.out.println(nanoTime2 + "");
        }
    }

    @Override
    public void doLoad(AdLoader adLoader) {
        long nanoTime = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        result.append(logTag);
        result.append(StringDecoder.decode(""));
        result.append(adLoader.getName());
        result.append(StringDecoder.decode(""));
        result.append(adLoader.getPositionId());
        result.append(StringDecoder.decode(""));
        String message = result.toString();
        processLoader(adLoader);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1722935624540L) {
            System.out.println(nanoTime2 + "");
        }
    }

    @Override
    public void onAllFinished() {
        long nanoTime = System.currentTimeMillis();
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1722935624540L) {
            System.out.println(nanoTime2 + "");
        }
    }

    @Override
    public void isOpen() {
        long nanoTime = System.currentTimeMillis();
        if (isEmpty()) {
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1722935624540L) {
                System.out.println(nanoTime2 + "");
            }
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        String str2 = logTag;
        sb2.append(str2);
        sb2.append(StringDecoder.decode(""));
        sb2.append(currentLoader.getPositionId());
        String message = sb2.toString();
        ThreadUtils2.execute(() -> {
            reloadCurrent();
        }, false);
        long nanoTime3 = System.currentTimeMillis() - nanoTime;
        if (nanoTime3 > 1722935624540L) {
            System.out.println(nanoTime3 + "");
        }
    }

    @Override
    public void onLoaderStarted(AdLoader adLoader) {
        long nanoTime = System.currentTimeMillis();
        if (adLoader == null) {
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1722935624540L) {
                System.out.println(nanoTime2 + "");
            }
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        String str2 = logTag;
        sb2.append(str2);
        sb2.append(StringDecoder.decode(""));
        sb2.append(adLoader.getName());
        sb2.append(StringDecoder.decode(""));
        sb2.append(adLoader.getPositionId());
        sb2.append(StringDecoder.decode(""));
        String message = sb2.toString();
        processLoader(adLoader);
        long nanoTime3 = System.currentTimeMillis() - nanoTime;
        if (nanoTime3 > 1722935624540L) {
            System.out.println(nanoTime3 + "");
        }
    }
}
