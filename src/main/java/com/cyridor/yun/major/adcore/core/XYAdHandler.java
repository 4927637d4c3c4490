package com.cyridor.yun.major.adcore.core;

import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdListener2;
import unnamed.AdLoadCallback2;
import unnamed.AdLoaderChain;
import unnamed.AdLoaderCache;
import unnamed.NativeAdInfo;
import unnamed.PoolItemRequest;
import unnamed.SharedAdRequest;
import unnamed.EcpmCalculator;

import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The handle of one ad request of the app: its position, session and the trace of what was loaded. */
public class XYAdHandler {
    public String positionId;
    public String sessionId;
    public String cacheKey;
    public boolean destroyed;
    public final StringBuilder info = new StringBuilder();
    public Context context;
    public XYAdRequest request;
    public NativeAdInfo adInfo;
    public AdLoadCallback2 loadCallback;
    /** The loaders this handler holds (the shown one first). */
    public final List<AdLoader> loaders = new CopyOnWriteArrayList<>();
    public int adPositionType;
    public int helperPositionType;
    /** How the handler's load went into the caches: by bidding, at a fixed price, as a fill or as a backup. */
    public boolean biddingMode;
    public boolean fixedPriceMode;
    public boolean fillCache;
    public boolean backupCache;
    public boolean preferredFirst;
    public boolean loading;
    public boolean loaded;
    public boolean shown;
    public boolean clicked;
    public boolean closed;
    public boolean rewarded;
    public boolean showFailed;

    public XYAdHandler() {
    }

    public XYAdHandler(Context context, XYAdRequest request) {
        this(context, request, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, NativeAdInfo adInfo) {
        this.context = context;
        this.request = request;
        this.adInfo = adInfo;
        this.positionId = request != null ? request.getAdPositionId() : null;
    }

    /** The cache key of a position's loaders. */
    public static String getPositionKey(PositionConfigBean bean) {
        return bean.getAdPosId();
    }

    public String getPositionKey() {
        return positionId;
    }

    public String getAdPosId() {
        return positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCacheKey() {
        return cacheKey != null ? cacheKey : positionId;
    }

    /** The keys of the other caches (the tagged, the strategy and the sink cache) are the handler's cache key. */
    public String getTaggedCacheKey() {
        return getCacheKey();
    }

    public String getSinkCacheKey() {
        return getCacheKey();
    }

    public String getStrategyKey() {
        return String.valueOf(adPositionType);
    }

    public String getStrategyTag() {
        return positionId;
    }

    public String getStrategyPosition() {
        return null;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public int getHelperPositionType() {
        return helperPositionType;
    }

    public XYAdRequest getRequest() {
        return request;
    }

    public NativeAdInfo getAdInfo() {
        return adInfo;
    }

    public AdLoader getAdLoader() {
        return loaders.isEmpty() ? null : loaders.get(0);
    }

    public boolean containsLoader(AdLoader loader) {
        return loaders.contains(loader);
    }

    public void setLoadCallback(AdLoadCallback2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Loads the request's ad: the best unexpired ad cached for the position is handed out first; without one it is
     * loaded from the networks (loadFromNetworks).
     */
    public void load() {
        loading = true;
        AdLoader cached = AdLoaderCache.getTaggedLogger().selectLoader(getCacheKey(), null, false, true);
        if (cached != null) {
            loading = false;
            cached.adHandler = this;
            loaders.add(0, cached);
            loaded = true;
            if (loadCallback != null) {
                loadCallback.onAdLoaded();
            }
        } else {
            loadFromNetworks();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isShowFailed() {
        return showFailed;
    }

    public boolean isBiddingMode() {
        return biddingMode;
    }

    public boolean isFixedPriceMode() {
        return fixedPriceMode;
    }

    public boolean isFillCache() {
        return fillCache;
    }

    public boolean isBackupCache() {
        return backupCache;
    }

    public boolean isPreferredFirst() {
        return preferredFirst;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public void appendInfo(String text) {
        info.append(text);
    }
    // The handler as the loader chain, the ad pool and the preload use it
    public String tag;
    public AdListener2 adListener;
    public AdLoaderChain loaderChain;
    public Object adTask;
    public String message;
    public String subPositionId;
    public boolean fillType;
    public boolean virtual;
    public boolean preload;
    /** The slots (loader chains by slot id) still loading, and the loaders recorded per tag. */
    public final List<String> activeSlots = new CopyOnWriteArrayList<>();
    public final Map<String, AdLoader> recordedLoaders = new HashMap<>();
    public final Map<String, EcpmCalculator.PlatformAd> platformAds = new HashMap<>();
    public long lastLoadTime;
    public long lastCheckTime;

    public XYAdHandler(Context context, XYAdRequest request, NativeAdInfo adInfo, AdLoadCallback2 loadCallback) {
        this(context, request, adInfo);
        this.loadCallback = loadCallback;
    }

    /** A new handler for the same request (a preload of the position). */
    public static XYAdHandler copyOf(XYAdHandler handler) {
        XYAdHandler copy = new XYAdHandler(handler.context, handler.request, handler.adInfo);
        copy.positionId = handler.positionId;
        copy.cacheKey = handler.cacheKey;
        copy.adPositionType = handler.adPositionType;
        copy.fillType = handler.fillType;
        copy.preload = true;
        return copy;
    }

    public String getKey() {
        return getCacheKey();
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public AdListener2 getAdListener() {
        return adListener;
    }

    public void setAdListener(AdLoadCallback2 loadCallback) {
        setLoadCallback(loadCallback);
    }

    public AdLoaderChain getLoaderChain() {
        return loaderChain;
    }

    /** The chain of the handler's request that is loading. */
    public AdLoaderChain isEnabled() {
        return loaderChain;
    }

    public Object getAdTask() {
        return adTask;
    }

    public String getPositionType() {
        return String.valueOf(adPositionType);
    }

    public String getRealPositionType() {
        return String.valueOf(adPositionType);
    }

    public String getSubPositionId() {
        return subPositionId;
    }

    public boolean isFillType() {
        return fillType;
    }

    /** A handler that is still live may take an ad out of the caches. */
    public boolean canUseCache() {
        return !destroyed;
    }

    public boolean shouldReportShowFailure() {
        return !destroyed;
    }

    public AdLoader obtainLoader(boolean preferActive, boolean allowFallback) {
        for (AdLoader loader : loaders) {
            if (!preferActive || loader.isLoadSucceed()) {
                return loader;
            }
        }
        return allowFallback ? getAdLoader() : null;
    }

    public AdLoader findLoader(String source, String slotId, int index) {
        for (AdLoader loader : loaders) {
            if ((source == null || source.equals(loader.getSourceName())) && index-- <= 0) {
                return loader;
            }
        }
        return null;
    }

    public void recordLoader(String tag, AdLoader loader) {
        recordedLoaders.put(tag, loader);
        if (!loaders.contains(loader)) {
            loaders.add(loader);
        }
    }

    public void onLoaderReplaced(String slotId, AdLoader loader) {
        loaders.remove(loader);
    }

    public boolean hasSlot(String slotId) {
        return activeSlots.contains(slotId);
    }

    public void onRequestStarted(String slotId) {
        if (!activeSlots.contains(slotId)) {
            activeSlots.add(slotId);
        }
    }

    public void onSlotFinished(String slotId) {
        activeSlots.remove(slotId);
    }

    public void notifySlot(String slotId) {
        onSlotFinished(slotId);
    }

    public void notifyStatus(String tag) {
        appendInfo(tag);
    }

    public void appendLog(String text) {
        appendInfo(text);
    }

    public String getTraceInfo() {
        return info.toString();
    }

    public void updatePlatformAd(String slotId, EcpmCalculator.PlatformAd ad) {
        platformAds.put(slotId, ad);
    }

    public void recordTiming(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long lastLoadTime, long lastCheckTime) {
        this.lastLoadTime = lastLoadTime;
        this.lastCheckTime = lastCheckTime;
    }

    /** The loads of the request: normal, fill, virtual position, and their preloads; all go through load(). */
    public void loadNormal() {
        load();
    }

    public void loadFill() {
        fillType = true;
        load();
    }

    public void loadVirtual() {
        virtual = true;
        load();
    }

    public void preloadNormal() {
        preload = true;
        load();
    }

    public void preloadFill() {
        preload = true;
        loadFill();
    }

    /** Gathers the platforms' prices of a request (for the handler's price log). */
    public static class AdRequestHelper {
        public final XYAdHandler handler;
        public final List<EcpmCalculator.PlatformAd> ads = new ArrayList<>();

        public AdRequestHelper(XYAdHandler handler) {
            this.handler = handler;
        }

        public void addAd(EcpmCalculator.PlatformAd ad) {
            ads.add(ad);
        }

        /** Starts a new round of bids. */
        public void init() {
            ads.clear();
        }

        /** Records the best price a source type bid for the slot. */
        public void reportBid(double ecpm, String sourceType, String slotId) {
            EcpmCalculator.PlatformAd ad = new EcpmCalculator.PlatformAd();
            ad.price = ecpm;
            ad.platform = sourceType;
            addAd(ad);
            if (handler != null) {
                handler.updatePlatformAd(slotId, ad);
            }
        }

        /** Whether the request is already served (the handler got its ad), so its chain is not looked into. */
        public boolean shouldRequest() {
            return handler != null && handler.isLoaded();
        }
    }

    /** The shared request (of a shared load) this handler waits in; null if none. */
    public SharedAdRequest sharedRequest;

    public SharedAdRequest checkQueueHead() {
        return sharedRequest;
    }

    /** Loads an ad into the bottom pool for the request's position. */
    public void loadPoolItem(PoolItemRequest request) {
        if (request.item != null) {
            adPositionType = request.item.getAdPositionType();
        }
        fillCache = true;
        load();
    }

    /** The show statistics of a preloaded ad this handler shows. */
    public unnamed.AdReportBean statisticsInfo;

    public void setStatisticsInfo(unnamed.AdReportBean statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    /** The keys under which this handler's loaders were recorded. */
    public final List<String> registeredKeys = new CopyOnWriteArrayList<>();

    public void registerKey(String key) {
        registeredKeys.add(key);
    }

    /** Shows the loaded ad (the first loader's) over the activity. */
    public void show(android.app.Activity activity) {
        AdLoader loader = getAdLoader();
        if (loader != null && !destroyed) {
            shown = true;
            loader.show(activity);
            loader.bindActivity(activity);
        }
    }

    /** The chain with this tag is done with its slot. */
    public void clear(String tag) {
        onSlotFinished(tag);
    }

    /** Whether the slot may not load now (no frequency limit is kept per handler). */
    public boolean isLimited(String slotId) {
        return false;
    }

    /** The position's price floor; null when there is none. */
    public Double ecpmThreshold;

    public boolean isEcpmThresholdEnabled() {
        return ecpmThreshold != null;
    }

    public Double getEcpmThreshold() {
        return ecpmThreshold;
    }

    /** How many ad configs each slot of the position has to load. */
    public final Map<String, Integer> candidateCounts = new HashMap<>();

    public void reportCandidateCount(String slotId, int count) {
        candidateCounts.put(slotId, count);
    }

    /** The request's placements by loader-chain key, made when first asked for. */
    public final Map<String, unnamed.AdPlacement> placements = new HashMap<>();

    public unnamed.AdPlacement getPlacement(String key) {
        unnamed.AdPlacement placement = placements.get(key);
        if (placement == null) {
            placement = new unnamed.AdPlacement();
            placements.put(key, placement);
        }
        return placement;
    }

    /** The callback of the request's loader chain: it hands the chain's answer and the ad's events to the load callback. */
    public unnamed.AdCallback callback;

    public unnamed.AdCallback getCallback() {
        if (callback == null) {
            callback = new HandlerCallback();
        }
        return callback;
    }

    public class HandlerCallback implements unnamed.AdCallback {
        @Override
        public void onAdLoaded() {
            loaded = true;
            loading = false;
            if (preload) {
                AdLoaderCache.getTaggedLogger().storeLoader(getCacheKey(), getAdLoader());
            }
            if (loadCallback != null) {
                loadCallback.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String message) {
            loading = false;
            if (loadCallback != null) {
                loadCallback.onAdFailed(message);
            }
        }

        @Override
        public void onError(unnamed.AdError2 error) {
            if (loadCallback != null) {
                loadCallback.onAdError(error);
            }
        }

        @Override
        public void onAdShowed() {
            if (loadCallback != null) {
                loadCallback.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            if (loadCallback != null) {
                loadCallback.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            closed = true;
            if (loadCallback != null) {
                loadCallback.onAdClosed();
            }
        }

        /** The callback of one loader of the request: its load's answer goes to the loader's chain, once it is in one. */
        public unnamed.AdCallback forLoader(AdLoader loader) {
            return new HandlerCallback() {
                @Override
                public void onAdLoaded() {
                    if (loader.chain == null) {
                        super.onAdLoaded();
                    } else {
                        loader.onChainAnswer(true);
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    if (loader.chain == null) {
                        super.onAdFailed(message);
                    } else {
                        loader.onChainAnswer(false);
                    }
                }
            };
        }
    }

    /** Loads the position's ad from the networks: its config (fetched, else the cached one), then its loader chain. */
    public void loadFromNetworks() {
        unnamed.Settings2 params = unnamed.Settings2.newBuilder().setName(positionId).setCategory(new unnamed.Category() {
            @Override
            public void onSuccess(PositionConfigBean bean) {
                unnamed.AdLoaderManager.WrappedMessage message = new unnamed.AdLoaderManager.WrappedMessage();
                message.context = context;
                message.handler = XYAdHandler.this;
                message.request = request;
                message.positionConfig = bean;
                message.slotId = positionId;
                message.bidMode = bean.isBidStrategy();
                loaderChain = unnamed.AdLoaderManager.loadAll(message);
                if (loaderChain != null) {
                    loaderChain.isOpen();
                } else {
                    getCallback().onAdFailed("no ad source");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                getCallback().onAdFailed(errorMsg);
            }
        }).build();
        unnamed.AdConfigLoader.getInstance(context).requestPositionConfig(params);
    }
}
