package com.cyridor.yun.major.adcore.ad.loader;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import unnamed.AdConfig4;
import unnamed.AdListener4;
import unnamed.AdSlot2;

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

    public void release() {
        adHandler = null;
        next = null;
    }
}
