package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import unnamed.AdCallback;
import unnamed.AdConfig4;
import unnamed.AdListener4;
import unnamed.AdPositionConfig;
import unnamed.AdLoaderChain;
import unnamed.AdSlot2;
import unnamed.NativeAdInfo;
import android.app.Activity;
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;

/**
 * One ad of one ad source for one position: the base of every network's loader. Loaders of a position are chained
 * (next) in the order they are tried.
 */
public abstract class AdLoader {
    public Context context;
    public AdSlot2 adSource;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener4 adListener;
    public AdConfig4 adConfig;
    public String sourceName;
    public String positionId;
    public String sourceId;
    public XYAdHandler adHandler;
    public AdLoader next;
    public double ecpm;
    public int priority;
    public int requestId;
    public boolean fromCache;
    public boolean loadFinished;
    public boolean loadSucceeded;
    /** The ad source's own id of this ad (its unit id), as the loaders' logs and reports name it. */
    public String viewModelLazy;
    /** The loader's state flags in the caches (2, 4: won a bid, 8: bidding over); 0 while idle. */
    public int status;
    public int showCount;
    /** Handed out by a cache to a request (not yet shown). */
    public boolean borrowed;
    public boolean destroyed;
    public int refCount;
    /** When the loader went into a cache (SystemClock.elapsedRealtime); 0 if never. */
    public long cacheTime;
    /** How long the loaded ad may wait in a cache, unless the cache config says otherwise. */
    public int cacheExpireMinutes = 30;
    public double bidPrice;
    public int adId;
    public String myTag;
    public String virtualPositionId;
    public String requestKey;
    public boolean reload;
    public int loadType;
    /** The handler that took the loader out of a cache, and the one of the helper (bidding) position. */
    public XYAdHandler cachedAdHandler;
    public XYAdHandler helperHandler;
    public Object bidResult;
    public AdPositionConfig statisticsAdBean;
    /** The report bean of this loader's load, as the loaders name it. */
    public AdPositionConfig AdReportCache;

    public AdLoader(Context context, AdSlot2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener4 adListener, AdConfig4 adConfig, String sourceName) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener instanceof XYAdHandler.HandlerCallback
                ? ((XYAdHandler.HandlerCallback) adListener).forLoader(this) : adListener;
        this.adConfig = adConfig;
        this.sourceName = sourceName;
    }

    public AdSlot2 getSource() {
        return adSource;
    }

    public AdSlot2 getAdSource() {
        return adSource;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** The loader's score when loaders are weighed against each other: its eCPM. */
    public double getScore() {
        return ecpm;
    }

    public String getUnitId() {
        return viewModelLazy;
    }

    /** The ad platform (source) the loader loads from. */
    public String getAdPlatform() {
        return adSource != null ? adSource.getSourceType() : sourceName;
    }

    public int getPriority() {
        return priority;
    }

    public int getRequestId() {
        return requestId;
    }

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isReady() {
        return loadSucceeded;
    }

    public boolean isAvailable() {
        return loadSucceeded;
    }

    /** Told when this loader won a bid against the given one. */
    public void onBidWin(AdLoader other) {
    }

    /** Told when the bidding this loader took part in finished, the given loader winning. */
    public void onLoadFinished(AdLoader winner) {
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public boolean isVideoType() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isInteractionType() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    /** The position's bid strategy: 1 bidding, 2 fixed price, else waterfall by eCPM. */
    public int getBidStrategyType() {
        return positionConfigItem != null ? positionConfigItem.getBidStrategyType() : 0;
    }

    public boolean isBiddingType() {
        return getBidStrategyType() == 1;
    }

    public boolean isBiddingMode() {
        return isBiddingType();
    }

    public boolean isPriceType() {
        return getBidStrategyType() == 2;
    }

    public boolean isEcpmType() {
        return !isBiddingType() && !isPriceType();
    }

    /** The statistics bean of this loader's load and show; the same object as AdReportCache. */
    public AdPositionConfig getStatisticsAdBean() {
        if (statisticsAdBean == null) {
            statisticsAdBean = AdReportCache != null ? AdReportCache : new AdPositionConfig();
            AdReportCache = statisticsAdBean;
        }
        return statisticsAdBean;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasState(int flag) {
        return (status & flag) != 0;
    }

    public void addStatusFlag(int flag) {
        status |= flag;
    }

    public void removeStatusFlag(int flag) {
        status &= ~flag;
    }

    public int getShowCount() {
        return showCount;
    }

    /** Told when the ad was shown: a shown ad can't be handed out again. */
    public void onShow() {
        showCount++;
        addStatusFlag(2);
    }

    public boolean isBorrowed() {
        return borrowed;
    }

    /** Marks the loader handed out of a cache. */
    public void markUsed() {
        borrowed = true;
    }

    public int getRefCount() {
        return refCount;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheExpireMinutes() {
        return cacheExpireMinutes;
    }

    public double getBidPrice() {
        return bidPrice > 0 ? bidPrice : ecpm;
    }

    public int getAdId() {
        return adId;
    }

    public String getMyTag() {
        return myTag;
    }

    public String getLoaderName() {
        return sourceName;
    }

    public String getPlacementId() {
        return viewModelLazy;
    }

    public String getVirtualPositionId() {
        return virtualPositionId;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getCacheKey() {
        return adHandler != null ? adHandler.getCacheKey() : null;
    }

    public XYAdRequest getAdRequest() {
        return adHandler != null ? adHandler.getRequest() : null;
    }

    public XYAdHandler getCachedAdHandler() {
        return cachedAdHandler;
    }

    public XYAdHandler getHelperHandler() {
        return helperHandler;
    }

    public Object getBidResult() {
        return bidResult;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public boolean isLoadSucceed() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return loadFinished && !loadSucceeded;
    }

    /** A loader that can't be shown any more: destroyed, shown, or failed. */
    public boolean isInvalid() {
        return destroyed || showCount > 0 || isLoadFailed();
    }

    /** The loader as a cache keeps it (loaders that keep a separate cached copy override this). */
    public AdLoader toCacheLoader() {
        return this;
    }

    public AdLoader getCachedLoader() {
        return toCacheLoader();
    }

    /** Told when the loader went into a cache as a bidding result, as a fill, or as a backup. */
    public void onCachedAsBidding() {
        cachedAdHandler = adHandler;
    }

    public void onCachedAsFill() {
        cachedAdHandler = adHandler;
    }

    public void onCachedAsBackup() {
        cachedAdHandler = adHandler;
    }

    /** The ad source's config of this loader (its type names the network). */
    public AdSlot2 getSourceConfig() {
        return adSource;
    }

    /** Loads the ad from its source: each network's loader does it. */
    public void loadAd() {
    }

    /** Readies a load (clears the last one's outcome). */
    public void prepareLoad() {
        loadFinished = false;
        loadSucceeded = false;
    }

    public void startLoad() {
        loadAd();
    }

    public void markRequested() {
        getStatisticsAdBean();
    }

    public void setBidFloorPrice(Double floorPrice) {
        if (floorPrice != null) {
            bidPrice = floorPrice;
        }
    }

    /** Reports why this loader lost its bid. */
    public void reportLossReason(String reason) {
    }

    public void release() {
        adHandler = null;
        next = null;
    }

    // The loader as a link of its request's chain (AdLoaderChain), and its show
    public AdLoader previous;
    public AdLoaderChain chain;
    public int chainIndex;
    public boolean loadStarted;
    public long loadStartTime;
    /** Taken by a request (shown or handed on): a consumed loader no longer stops the chain. */
    public boolean consumed;
    public boolean selected;
    public boolean cacheHit;
    public boolean preloaded;
    public int weight;
    public Object loadListener;
    /** The source of the ad as the statistics name it (set from the debug settings too). */
    public AdPositionConfig sourceInfo = new AdPositionConfig();

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    /** The loader's place in its position's order (the config's priority). */
    public int getSortIndex() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    /** The first loader of the chain this loader is in. */
    public AdLoader getHead() {
        AdLoader head = this;
        while (head.previous != null && head.previous != this) {
            head = head.previous;
        }
        return head;
    }

    public AdLoader getHeadLoader() {
        return getHead();
    }

    /** The first loaded, unshown loader from this one on. */
    public AdLoader getReadyLoader() {
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.loadSucceeded && !l.consumed && !l.filteredOut && !l.isInvalid()) {
                return l;
            }
        }
        return null;
    }

    /** The loaded loader with the highest eCPM from this one on. */
    public AdLoader findBestLoader() {
        AdLoader best = null;
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.loadSucceeded && (best == null || best.getEcpm() < l.getEcpm())) {
                best = l;
            }
        }
        return best;
    }

    public XYAdHandler selectAndShowAd() {
        return adHandler;
    }

    public void markLoadStart() {
        loadStartTime = System.currentTimeMillis();
    }

    public long getLoadTime() {
        return loadStartTime;
    }

    public int getAdCode() {
        return adId;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void addFlag(int flag) {
        addStatusFlag(flag);
    }

    public boolean hasFlag(int flag) {
        return hasState(flag);
    }

    public int getState() {
        return status;
    }

    public void setCacheHit(boolean cacheHit) {
        this.cacheHit = cacheHit;
    }

    public boolean isCached() {
        return cacheHit || fromCache;
    }

    /** An ad whose time in a cache ran out. */
    public boolean isExpired() {
        return cacheTime > 0 && android.os.SystemClock.elapsedRealtime() - cacheTime > cacheExpireMinutes * 60_000L;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void markSelected() {
        selected = true;
    }

    public boolean isVisible() {
        return showCount > 0;
    }

    public boolean hasShown() {
        return showCount > 0;
    }

    public boolean isShared() {
        return helperHandler != null;
    }

    public boolean isBackup() {
        return hasState(8);
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public int getLoadMode() {
        return loadType;
    }

    public com.cyridor.yun.major.adcore.global.AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public String getSlotId() {
        return positionId;
    }

    public String getSpotId() {
        return viewModelLazy;
    }

    public String getSourcePosId() {
        return sourceId;
    }

    public String getSessionId() {
        return adHandler != null ? adHandler.getSessionId() : null;
    }

    public String getName() {
        return sourceName;
    }

    public String getStatusText() {
        return sourceName + ":" + (loadFinished ? (loadSucceeded ? "loaded" : "failed") : "loading") + ";";
    }

    public Object getLoadListener() {
        return loadListener;
    }

    public void setLoadListener(Object loadListener) {
        this.loadListener = loadListener;
    }

    /** Takes the loader out of the caches that hold it. */
    public void removeFromCache() {
        consumed = true;
        borrowed = true;
    }

    public void reportShowFailed(XYAdHandler handler, String message) {
        if (handler != null) {
            handler.appendInfo(message);
        }
    }

    /** Hands the loaded ad to another request: the loader now serves the given handler. */
    public AdLoader rebind(Context context, XYAdHandler handler, NativeAdInfo adInfo, String slotId, AdCallback callback) {
        if (context != null) {
            this.context = context;
        }
        this.adHandler = handler;
        if (slotId != null) {
            setSlotId(slotId);
        }
        if (callback != null) {
            this.adListener = callback;
        }
        return this;
    }

    /** Shows the loaded ad: each network's loader does it. */
    public void show(Activity activity, int index) {
        onShow();
    }

    /** Destroys this loader and the ones after it. */
    public void destroyAll() {
        AdLoader l = this;
        while (l != null) {
            AdLoader n = l.next;
            l.destroy();
            l = n;
        }
    }

    /** The platform price the chain worked out for this loader's source. */
    public unnamed.EcpmCalculator.PlatformAd platformAd;

    public void setPlatformAd(unnamed.EcpmCalculator.PlatformAd platformAd, Object extra) {
        this.platformAd = platformAd;
    }

    /** Starts the load; a server-side bidding loader asks its server for a bid first. */
    public void requestBid() {
        startLoad();
    }

    /** Copies the loaded ad's material into the report bean. */
    public void restoreCache() {
    }

    /** Readiness checks of the loader's kind, each answered by the loaders that have it. */
    public boolean isReady2() {
        return false;
    }

    public boolean isReady3() {
        return false;
    }

    public boolean isReady5() {
        return false;
    }

    public boolean canPreload() {
        return true;
    }

    /** Reports the bid's pending and tracking addresses. */
    public void reportPendingUrls() {
    }

    public void reportTrackingUrls() {
    }

    /** The loaded ad's material (for reports); the loaders name their own step of this chain. */
    public Object getAdData() throws Throwable {
        return getReportData();
    }

    public Object getReportData() throws Throwable {
        return getBiddingInfo();
    }

    public Object getBiddingInfo() throws Throwable {
        return getBiddingExtra();
    }

    public Object getBiddingExtra() throws Throwable {
        return getExtraData();
    }

    public Object getExtraData() throws Throwable {
        return getAdInfo();
    }

    public Object getAdInfo() throws Throwable {
        return getBiddingExtras();
    }

    public Object getBiddingExtras() throws Throwable {
        return null;
    }

    public void onActivityResume(android.app.Activity activity) {
    }

    /** Shows the loaded ad in the activity; the loaders name their own step of this chain. */
    public void show(android.app.Activity activity) {
        showAd(activity);
    }

    public void showAd(android.app.Activity activity) {
        show3(activity);
    }

    public void show3(android.app.Activity activity) {
    }

    /** The renderer that lays this loader's native ad out: the given one, unless the loader has its own. */
    public com.cyridor.yun.component.views.style.INativeAdRender render(
            com.cyridor.yun.component.views.style.INativeAdRender nativeRender) {
        return nativeRender;
    }

    /** The ad source's config of this loader: its type names the network. */
    public AdSlot2 getLoaderConfig() {
        return adSource;
    }

    /** The caller's settings as a native ad's (its container), when they are one. */
    public unnamed.NativeAdInfo getNativeAdInfo() {
        return adConfig instanceof unnamed.NativeAdInfo ? (unnamed.NativeAdInfo) adConfig : null;
    }

    /** Asks the source's server for a bid before the load (server-bidding sources); others just load. */
    /** Reads the loader's settings from its loaded ad. */
    public void applyJsonConfig() {
    }

    public boolean isLoading() {
        return hasState(4) && !loadFinished;
    }

    /** The load failed: the loader is done and has no ad. */
    public void onLoadFailed() {
        loadFinished = true;
        loadSucceeded = false;
    }

    /** Tells the listener why the load failed. */
    public void onLoadError(String message) {
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    /** Records an error of the shown ad. */
    public void onShowError(String message) {
        getStatisticsAdBean();
    }

    /** Shows the loaded ad on the page. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        destroy();
    }

    /** Binds the loaded native ad for the activity (native loaders do it). */
    public void bindActivity(android.app.Activity activity) {
    }

    /** Copies the loaded ad's app and text into the report bean. */
    public void fillAdInfo() {
    }

    public boolean isEnabled() {
        return true;
    }

    /** Whether the loader's ad source can load on this device. */
    public boolean isSupported() {
        return true;
    }

    /** Reads the loaded ad's material (title, app, landing page) into the statistics bean; the networks' loaders do it. */
    public void collectAdInfo() {
    }

    /** Whether the loader has the activity it shows in. */
    public boolean hasActivity() {
        return true;
    }

    /** Whether the loader's source takes part in server-side bidding. */
    public boolean isBiddingSupported() {
        return false;
    }

    public INativeAdRender wrapNativeRender(INativeAdRender render) {
        return render;
    }

    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        return render;
    }

    /** Keeps the bidding result of the loaded ad for the reports. */
    public void reportBiddingResult() {
    }

    /** Told when this loader won against the given one. */
    public void onAdLoaded2(AdLoader other) {
        onBidWin(other);
    }

    /** Told when the loading this loader took part in was won by the given loader. */
    public void onLoaderCompleted(AdLoader winner) {
        onLoadFinished(winner);
    }

    /** Whether this loader's ad grants a reward when watched: the reward videos' loaders say so. */
    public boolean canReward() {
        return false;
    }

    public String getLogName() {
        return getLoaderName();
    }

    /** Set when its price fell under the position's floor: loaded, but not to be shown. */
    public boolean filteredOut;

    /** A loader still running may hand over to the winner. */
    public boolean isReplaceable() {
        return !loadFinished;
    }

    public void setBidValue(int value) {
        bidPrice = value;
    }

    /** Kept as a backup (disaster-recovery) source. */
    public boolean isBackupEnabled() {
        return isBackup();
    }

    public boolean isHighPriority() {
        return priority > 0;
    }

    /** A backup that has loaded may go into the backup pool. */
    public boolean canEnterBackupPool() {
        return loadSucceeded && !filteredOut;
    }

    /** The loader's tier in its position's load order (the loaders of one tier load side by side). */
    public int level;
    /** Set when the wait for this loader's answer ran out. */
    public boolean timedOut;

    public boolean isTimeout() {
        return timedOut;
    }

    /** The wait ran out: the load counts as ended without an ad. */
    public void markTimeout() {
        timedOut = true;
        loadFinished = true;
    }

    // The request, slot and settings the loader loads for
    public XYAdRequest request;
    public long timeout;
    public String slotId;
    public int positionType;
    public PositionConfigBean positionConfig;
    /** Whether the loader's shows are counted (under its item's show-count key). */
    public boolean recordShowCount;

    public void setRequest(XYAdRequest request) {
        this.request = request;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** The loader loads for the handler's request, in the given slot. */
    public void bindHandler(XYAdHandler handler, String slotId) {
        adHandler = handler;
        setSlotId(slotId);
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /** A loader may bid when its item bids or has a fixed price. */
    public boolean isBidValid() {
        return !isEcpmType();
    }

    public void setBidResult(boolean won) {
        bidResult = won;
    }

    /** Whether the loader's source can load now. */
    public boolean isRequestEnable() {
        return isSupported() && isEnabled();
    }

    public void setRecordShowCount(boolean recordShowCount) {
        this.recordShowCount = recordShowCount;
    }

    /** Readies the loader for its chain (clears a last load's outcome): the chain starts the load (startLoad). */
    public void load() {
        prepareLoad();
    }

    /** The loader's load answered: the chain it is in hears it, and tells the request. */
    public void onChainAnswer(boolean loaded) {
        loadFinished = true;
        loadSucceeded = loaded;
        chain.postLoadAndNotify(this);
    }
}
