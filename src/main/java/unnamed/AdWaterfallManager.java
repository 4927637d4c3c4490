package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;

/***
 * 串行模式
 *
 */
public class AdWaterfallManager extends AbstractAdLoadManager {

    public AdWaterfallManager(AdSettings settings) {
        super(settings);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(managerTag).append(StringDecoder.decode("")).append(settings.getSlotId()).append(StringDecoder.decode("")).append(adStyle).append(StringDecoder.decode(""));
        traceLog = sb.toString();
    }



    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        String startLog = traceLog + StringDecoder.decode("");
        AdLoader curLoader = this.getPreferredLoader();
        AdLoader nextLoader = findValidLoader();
        if (curLoader != null) {
            curLoader.setListener(this);
            String checkLog = traceLog + StringDecoder.decode("");
            boolean isExpired = curLoader.isExpired();
            boolean disable = AdCacheEntry.isLoaderValid(curLoader);
            boolean adDataType = !isExpired && !disable && AdLoadManager.hasPosition(curLoader.getAdBean().getSourceType(), curLoader.hasNextLoader(), curLoader.getFallbackHandler() == 0);
            adDataType = adDataType && canShowAd(curLoader);
            isExpired = isExpired || adDataType;
            if (isExpired || disable) {
                AdDisplayInfo adDisplayInfo = buildResult(curLoader, isExpired, disable);
                String resultLog = traceLog + adDisplayInfo.getCode() + StringDecoder.decode("") + curLoader.getName();

                if (nextLoader != null) {
                    String fallbackLog = traceLog + StringDecoder.decode("") + nextLoader.getName();
                } else {
                    reportSuccess(curLoader);
                    nextLoader = getPosition(curLoader.getPosition(), true);
                    if (nextLoader == curLoader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        String fallbackLog = traceLog + StringDecoder.decode("") + nextLoader.getName();
                    }
                }
                if (nextLoader != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    logRemoval(curLoader, false);
                    enqueue(nextLoader);
                    this.showAd(activity, i);
                } else {
                    String fallbackLog = traceLog + StringDecoder.decode("");
                    String conditionId = adDisplayInfo.getMessage() + StringDecoder.decode("") + adDisplayInfo.getCode();
                    curLoader.attachHandler(getHandler(), conditionId);
                    this.notifyCallback(adDisplayInfo);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624539L){
                System.out.println(endTime-startTime+"");}
                return;
            }
            String loaderLog = traceLog + StringDecoder.decode("") + curLoader.getName();
            boolean flag = AdCacheUpdater.shouldUpdate(curLoader);
            AdLoader loader;

            if (!isSerialMode) {
                if (compare(curLoader, nextLoader) < 0) {
                    logBuilder.append(StringDecoder.decode(""));
                    reportSuccess(nextLoader);
                    enqueue(nextLoader);
                    curLoader = nextLoader;
                }
                loader = selectLoader(curLoader, flag);
                nextLoader = loader;
                if (loader != null) {
                    logBuilder.append(StringDecoder.decode(""));
                    reportSuccess(curLoader);
                    enqueue(nextLoader);
                    if (!curLoader.isLoaded()) {
                        reportEvent(viewModelLazy, curLoader);
                        this.getHandler().schedule(viewModelLazy);

                    }
                    String switchLog = traceLog + StringDecoder.decode("") + nextLoader.getLoaderName() + StringDecoder.decode("") + curLoader.getLoaderName() + StringDecoder.decode("");
                } else if (AdCacheUpdater.needsRefresh(curLoader)) {
                    StringDecoder.decode("");
                    String refreshLog = traceLog + StringDecoder.decode("");
                    isRequesting = false;
                    EventReporter.reportIndexed(curLoader.getStatisticsAdBean(), 1);
                    if (!curLoader.isLoaded()) {
                        reportEvent(viewModelLazy, curLoader);
                        this.getHandler().schedule(viewModelLazy);
                    } else {
                        String releaseLog = traceLog + StringDecoder.decode("");
                        curLoader.release();
                    }
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onError(new AdDisplayInfo(-500, StringDecoder.decode("")));
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624539L){
                    System.out.println(endTime-startTime+"");}
                    return;
                } else {
                    String switchLog = traceLog + StringDecoder.decode("");
                    nextLoader = curLoader;
                }
            } else {
                AdLoader[] nextLoaders = getLoaders(curLoader, flag);
                nextLoader = nextLoaders[0];
                loader = nextLoaders[1];
                if (nextLoader != null) {
                    if (curLoader.isLoaded()) {
                        curLoader.release();
                    }
                    logBuilder.append(StringDecoder.decode(""));
                    reportSuccess(curLoader);
                    enqueue(nextLoader);
                    if (!curLoader.isLoaded()) {
                        reportEvent(viewModelLazy, curLoader);
                        this.getHandler().schedule(viewModelLazy);
                    }
                    if (AdCacheUpdater.needsRefresh(curLoader)) {
                        EventReporter.reportIndexed(curLoader.getStatisticsAdBean(), 1);
                    }
                    String switchLog = traceLog + StringDecoder.decode("") + nextLoader.getLoaderName() + StringDecoder.decode("") + curLoader.getLoaderName() + StringDecoder.decode("");
                } else if (AdCacheUpdater.needsRefresh(curLoader)) {
                    StringDecoder.decode("");
                    String refreshLog = traceLog + StringDecoder.decode("");
                    isRequesting = false;
                    EventReporter.reportIndexed(curLoader.getStatisticsAdBean(), 1);
                    if (!curLoader.isLoaded()) {
                        reportEvent(viewModelLazy, curLoader);
                        this.getHandler().schedule(viewModelLazy);
                    } else {
                        String releaseLog = traceLog + StringDecoder.decode("");
                        curLoader.release();
                    }
                    AdCallback adCallback = callback;
                    if (adCallback != null) {
                        adCallback.onError(new AdDisplayInfo(-500, StringDecoder.decode("")));
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1722935624539L){
                    System.out.println(endTime-startTime+"");}
                    return;
                } else {
                    String switchLog = traceLog + StringDecoder.decode("");
                    nextLoader = curLoader;
                }
                AdLoaderSwitcher.switchLoader(nextLoader, curLoader, loader);
            }
            AdLoader nextAdLoader = nextLoader.createLoader(this.finishOnBack, this.getHandler(), config, slotId, this.callback);
            nextAdLoader.setListener(this);
            nextAdLoader.startLoad(activity, i);
        } else {
            String emptyLog = traceLog + StringDecoder.decode("");
            isRequesting = false;
            int errorCode;
            String errorMessage;
            if (this.getHandler().startLoading(slotId)) {
                errorCode = 509;
                errorMessage = StringDecoder.decode("");

            } else {
                errorCode = 500;
                errorMessage = StringDecoder.decode("");

            }
            this.notifyCallback(new AdDisplayInfo(errorCode, errorMessage));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624539L){
        System.out.println(endTime-startTime+"");}
    }

    @Override
    public void onSelectLoader(AdLoader oldLoader, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        if (newLoader != null) {
            if (newLoader.getManager() != null) {
                logBuilder.append(StringDecoder.decode(""));
                newLoader.getManager().reportSuccess(newLoader);
            }
            if (!newLoader.isLoaded()) {
                reportEvent(viewModelLazy, newLoader);
            }
        }
        if (!oldLoader.isLoaded()) {
            logBuilder.append(StringDecoder.decode(""));
            reportSuccess(oldLoader);
            reportEvent(viewModelLazy, oldLoader);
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
            if ((adLoader.isLoaded() || adLoader.isFinished() || adLoader.getPosition()) && adLoader.isExpired()) {
                AdLoader nextLoader = isGuideMode(adLoader.getPosition());
                if (nextLoader != null) {
                    String switchLog = traceLog + StringDecoder.decode("") + nextLoader.getName();
                    logBuilder.append(StringDecoder.decode(""));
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
            return false;
        }
    }

    public final AdLoader findValidLoader() {
        long startTime = System.currentTimeMillis();
        if (this.loaderList != null && this.loaderList.size() != 0) {
            Iterator<AdLoader> iterator = this.loaderList.iterator();
            try {
                while (iterator.hasNext()) {
                    AdLoader loader = iterator.next();
                    boolean isExpired = loader.isExpired();
                    if (isExpired || AdCacheEntry.isLoaderValid(loader)) {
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
