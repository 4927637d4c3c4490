package com.cyridor.yun.major.adcore.core;

import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdLoadCallback2;
import unnamed.AdLoaderCache;
import unnamed.NativeAdInfo;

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
     * Loads the request's ad: the best unexpired ad cached for the position is handed out first; without one the
     * load fails (loading from the networks goes through the loader chain).
     */
    public void load() {
        loading = true;
        AdLoader cached = AdLoaderCache.getTaggedLogger().selectLoader(getCacheKey(), null, false, true);
        loading = false;
        if (cached != null) {
            cached.adHandler = this;
            loaders.add(0, cached);
            loaded = true;
            if (loadCallback != null) {
                loadCallback.onAdLoaded();
            }
        } else if (loadCallback != null) {
            loadCallback.onAdFailed("no cached ad");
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

}
