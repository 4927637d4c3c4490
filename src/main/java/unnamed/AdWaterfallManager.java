/*
 * Runs a serial ad display over the base manager's queue of loaders. showAd first calls
 * findValidLoader, which prunes the queue as a side effect, and then checks the preferred loader.
 * If that loader is rejected, showAd queues a fallback and calls itself again. If it is accepted,
 * showAd picks a replacement through selectLoader (parallel mode) or getLoaders, then rebinds and
 * shows the chosen loader. isReady uses the same queue, and onSelectLoader puts back old loaders
 * that have not finished loading.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;

/***
 * 串行模式
 *
 */
public class AdWaterfallManager extends AbstractAdLoadManager {

    /**
     * tag and mode are read only after super(settings) has run, so logPrefix is built once here
     * and reused by every log line in this class.
     */
    public AdWaterfallManager(AdSettings settings) {
        super(settings);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(tag).append(StringDecoder.decode("")).append(settings.getSlotId()).append(StringDecoder.decode("")).append(mode).append(StringDecoder.decode(""));
        logPrefix = sb.toString();
    }



    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        String startLog = logPrefix + StringDecoder.decode("");
        AdLoader curLoader = this.getPreferredLoader();
        // Called before the checks below, so expired or flagged entries are already gone from the
        // queue when nextLoader is taken as the fallback.
        AdLoader nextLoader = findValidLoader();
        if (curLoader != null) {
            curLoader.setChain(this);
            String checkLog = logPrefix + StringDecoder.decode("");
            boolean isExpired = curLoader.isExpired();
            boolean disable = AdCacheEntry.isLoaderValid(curLoader);
            // True only when the loader is not expired, is not flagged by AdCacheEntry, and
            // hasPosition accepts its source type, ad type and whether its load mode is 0.
            boolean adDataType = !isExpired && !disable && AdLoadManager.hasPosition(curLoader.getAdSource().getSourceType(), curLoader.getAdType(), curLoader.getLoadMode() == 0);
            adDataType = adDataType && canShowAd(curLoader);
            // The check result is folded into isExpired. For example, isExpired=false,
            // disable=false, hasPosition=true and canShowAd=true make isExpired true, so the
            // branch below is taken.
            isExpired = isExpired || adDataType;
            if (isExpired || disable) {
                AdError2 adDisplayInfo = buildResult(curLoader, isExpired, disable);
                String resultLog = logPrefix + adDisplayInfo.getCode() + StringDecoder.decode("") + curLoader.getName();

                if (nextLoader != null) {
                    String fallbackLog = logPrefix + StringDecoder.decode("") + nextLoader.getName();
                } else {
                    // With no queued fallback, the current loader is reported and selectLoader is
                    // asked for another one. Getting curLoader itself back counts as having no
                    // fallback.
                    reportSuccess(curLoader);
                    nextLoader = selectLoader(curLoader, true);
                    if (nextLoader == curLoader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        String fallbackLog = logPrefix + StringDecoder.decode("") + nextLoader.getName();
                    }
                }
                if (nextLoader != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    // The rejected loader is logged as removed before the fallback is queued and
                    // the recursive call picks it up.
                    logRemoval(curLoader, false);
                    enqueue(nextLoader);
                    this.showAd(activity, i);
                } else {
                    String fallbackLog = logPrefix + StringDecoder.decode("");
                    // The failure reason is reported as the error message and code joined by a
                    // separator. The same AdError2 is then passed to notifyCallback.
                    String conditionId = adDisplayInfo.getMessage() + StringDecoder.decode("") + adDisplayInfo.getCode();
                    curLoader.reportShowFailed(getHandler(), conditionId);
                    this.notifyCallback(adDisplayInfo);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624539L){
                System.out.println(endTime-startTime+"");}
                return;
            }
            String loaderLog = logPrefix + StringDecoder.decode("") + curLoader.getName();
            // This updating flag is passed to both selection paths below, selectLoader and
            // getLoaders.
            boolean flag = AdCacheUpdater.isLoaderUpdating(curLoader);
            AdLoader loader;

            if (parallelEnabled) {
                // A negative compare result means the queued loader ranks ahead, so it becomes the
                // current loader before a replacement is chosen.
                if (compare(curLoader, nextLoader) < 0) {
                    logBuffer.append(StringDecoder.decode(""));
                    reportSuccess(nextLoader);
                    enqueue(nextLoader);
                    curLoader = nextLoader;
                }
                loader = selectLoader(curLoader, flag);
                nextLoader = loader;
                if (loader != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    reportSuccess(curLoader);
                    enqueue(nextLoader);
                    // A loader that never loaded successfully is reported under tag, and the
                    // handler is notified with the same tag.
                    if (!curLoader.isLoadSucceed()) {
                        reportLoader(tag, curLoader);
                        this.getHandler().notifyStatus(tag);

                    }
                    String switchLog = logPrefix + StringDecoder.decode("") + nextLoader.getLoaderName() + StringDecoder.decode("") + curLoader.getLoaderName() + StringDecoder.decode("");
                } else if (AdCacheUpdater.isExpired(curLoader)) {
                    StringDecoder.decode("");
                    String refreshLog = logPrefix + StringDecoder.decode("");
                    isBusy = false;
                    EventReporter.reportIndexed(curLoader.getStatisticsAdBean(), 1);
                    if (!curLoader.isLoadSucceed()) {
                        reportLoader(tag, curLoader);
                        this.getHandler().notifyStatus(tag);
                    } else {
                        String releaseLog = logPrefix + StringDecoder.decode("");
                        curLoader.release();
                    }
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onError(new AdError2(-500, StringDecoder.decode("")));
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624539L){
                    System.out.println(endTime-startTime+"");}
                    return;
                } else {
                    // No replacement and not expired: the current loader itself is shown.
                    String switchLog = logPrefix + StringDecoder.decode("");
                    nextLoader = curLoader;
                }
            } else {
                // getLoaders returns two entries. Index 0 is the loader to show, and index 1 is
                // passed to AdLoaderSwitcher as the third argument.
                AdLoader[] nextLoaders = getLoaders(curLoader, flag);
                nextLoader = nextLoaders[0];
                loader = nextLoaders[1];
                if (nextLoader != null) {
                    // A loaded current loader is released here, so the isLoadSucceed check a few
                    // lines down sees it in its released state.
                    if (curLoader.isLoadSucceed()) {
                        curLoader.release();
                    }
                    logBuffer.append(StringDecoder.decode(""));
                    reportSuccess(curLoader);
                    enqueue(nextLoader);
                    if (!curLoader.isLoadSucceed()) {
                        reportLoader(tag, curLoader);
                        this.getHandler().notifyStatus(tag);
                    }
                    if (AdCacheUpdater.isExpired(curLoader)) {
                        EventReporter.reportIndexed(curLoader.getStatisticsAdBean(), 1);
                    }
                    String switchLog = logPrefix + StringDecoder.decode("") + nextLoader.getLoaderName() + StringDecoder.decode("") + curLoader.getLoaderName() + StringDecoder.decode("");
                } else if (AdCacheUpdater.isExpired(curLoader)) {
                    StringDecoder.decode("");
                    String refreshLog = logPrefix + StringDecoder.decode("");
                    isBusy = false;
                    EventReporter.reportIndexed(curLoader.getStatisticsAdBean(), 1);
                    if (!curLoader.isLoadSucceed()) {
                        reportLoader(tag, curLoader);
                        this.getHandler().notifyStatus(tag);
                    } else {
                        String releaseLog = logPrefix + StringDecoder.decode("");
                        curLoader.release();
                    }
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onError(new AdError2(-500, StringDecoder.decode("")));
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624539L){
                    System.out.println(endTime-startTime+"");}
                    return;
                } else {
                    String switchLog = logPrefix + StringDecoder.decode("");
                    nextLoader = curLoader;
                }
                // Reached whenever the serial branch does not return, including when nextLoader is
                // curLoader.
                AdLoaderSwitcher.switchLoader(nextLoader, curLoader, loader);
            }
            // The rebound instance is the one shown. Its chain is set so that getChain in
            // onSelectLoader leads back to this manager.
            AdLoader nextAdLoader = nextLoader.rebind(this.context, this.getHandler(), config, slotId, this.callback);
            nextAdLoader.setChain(this);
            nextAdLoader.show(activity, i);
        } else {
            // Empty queue: isBusy is cleared. The error is 509 when the handler has the slot and
            // 500 otherwise.
            String emptyLog = logPrefix + StringDecoder.decode("");
            isBusy = false;
            int errorCode;
            String errorMessage;
            if (this.getHandler().hasSlot(slotId)) {
                errorCode = 509;
                errorMessage = StringDecoder.decode("");

            } else {
                errorCode = 500;
                errorMessage = StringDecoder.decode("");

            }
            this.notifyCallback(new AdError2(errorCode, errorMessage));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624539L){
        System.out.println(endTime-startTime+"");}
    }

    @Override
    public void onSelectLoader(AdLoader oldLoader, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        if (newLoader != null) {
            if (newLoader.getChain() != null) {
                logBuffer.append(StringDecoder.decode(""));
                newLoader.getChain().reportSuccess(newLoader);
            }
            if (!newLoader.isLoadSucceed()) {
                reportLoader(tag, newLoader);
            }
        }
        if (!oldLoader.isLoadSucceed()) {
            logBuffer.append(StringDecoder.decode(""));
            reportSuccess(oldLoader);
            reportLoader(tag, oldLoader);
            enqueue(oldLoader);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624539L){
        System.out.println(endTime-startTime+"");}
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.getPreferredLoader();
        if (adLoader != null) {
            if ((adLoader.isLoadSucceed() || adLoader.loadFinished || adLoader.isCached()) && adLoader.isExpired()) {
                AdLoader nextLoader = selectLoader(adLoader, true);
                if (nextLoader != null) {
                    String switchLog = logPrefix + StringDecoder.decode("") + nextLoader.getName();
                    logBuffer.append(StringDecoder.decode(""));
                    reportSuccess(adLoader);
                    enqueue(nextLoader);
                    boolean answer = isReady();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624539L){
                    System.out.println(endTime-startTime+"");}
                    return answer;
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624539L){
                System.out.println(endTime-startTime+"");}
                // The preferred loader is done and expired and selectLoader offers nothing, so the
                // slot is reported as not ready.
                return false;
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624539L){
                System.out.println(endTime-startTime+"");}
                return true;
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624539L){
            System.out.println(endTime-startTime+"");}
            // No preferred loader at all, so there is nothing to show.
            return false;
        }
    }

    /**
     * Walks the queue in iteration order and removes each expired or AdCacheEntry-flagged loader
     * until it reaches one that is neither. It returns that loader without removing it. It returns
     * null for a null or empty queue, or when every entry is removed. Any exception during the
     * walk is swallowed and also yields null.
     */
    public final AdLoader findValidLoader() {
        long startTime = System.currentTimeMillis();
        if (this.loaders != null && this.loaders.size() != 0) {
            Iterator<AdLoader> iterator = this.loaders.iterator();
            try {
                while (iterator.hasNext()) {
                    AdLoader loader = iterator.next();
                    boolean isExpired = loader.isExpired();
                    if (isExpired || AdCacheEntry.isLoaderValid(loader)) {
                        // Removal through the iterator edits this.loaders in place, so later calls
                        // to getPreferredLoader and isReady see the pruned queue.
                        iterator.remove();
                    } else {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1722935624539L){
                        System.out.println(endTime-startTime+"");}
                        return loader;
                    }
                }
            } catch (Exception e) {
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624539L){
            System.out.println(endTime-startTime+"");}
            return null;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624539L){
            System.out.println(endTime-startTime+"");}
            return null;
        }

    }
}
