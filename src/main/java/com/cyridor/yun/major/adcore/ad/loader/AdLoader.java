package com.cyridor.yun.major.adcore.ad.loader;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import unnamed.AdConfig4;
import unnamed.AdListener4;
import unnamed.AdPositionConfig;
import unnamed.AdSlot2;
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
        this.adListener = adListener;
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

    // called by unit 11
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

    /** Starts the loader: bids first where its source bids server-side, else loads. */
    public void requestBid() {
        loadAd();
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

    /** Shows the loaded ad in (or over) the activity. */
    public void showAd(Activity activity) {
    }
}
