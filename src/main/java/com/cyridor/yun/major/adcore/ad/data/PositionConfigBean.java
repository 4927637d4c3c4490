/*
 * Holds the server's settings for one ad position as plain state: ids, strategy and limit values,
 * and two lists of PositionConfigItem, one in adConfig and one in bidConfigs. It can also hold a
 * nested list of further PositionConfigBean objects for multi-bid positions, and public cache
 * switches. Almost every accessor stores or returns the field's reference, so lists and maps
 * handed in or out are shared, not copied. Only four methods derive anything (isBidStrategy,
 * hasHelperBiddingGroup, isEmpty, isAutoStrategy), and each reads fields without changing them. No
 * field is checked or defaulted beyond Java's zero, false and null.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.Map;

/** One ad position's configuration from the server: its ids, type, strategy and the ad sources to load. */
public class PositionConfigBean {
    /**
     * The getter and setter for vAdPosId below are spelled getVAdPosId and setVAdPosId, with a
     * capital V; adPosId and vAdPosId are separate fields, and nothing here ties one to the other.
     */
    private String adPosId;
    private String vAdPosId;
    private String adPosName;
    private String vadPosName;
    /**
     * The int type code of the position; it stays 0 until set, and nothing here checks its range.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String limitStg;
    /**
     * Read by isAutoStrategy, which counts any value other than 0 as an auto strategy, negative
     * values included.
     */
    private int autoStrategyType;
    private int ecpmLimit;
    /**
     * Written by both setConfigFromCache and setLocalCacheConfig, so the last of those calls
     * decides the value.
     */
    private boolean configFromCache;
    private String cpAdPosId;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int showLimit;
    private boolean usePresetCache;
    private String useLocalStgReason;
    private boolean algStrategy;
    /**
     * The getter hands back this map itself, so a caller's puts or removes show up here; it is
     * null until set.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * Together with bidConfigs this decides isEmpty; a null list and an empty list count the same
     * there.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    private String adPoolId;
    private String adPoolName;
    private boolean muted;
    private String autoStrategyId;
    private String ip;
    /**
     * Only isBidStrategy reads it, taking any positive value as a bid strategy.
     */
    private int bidStrategyType;
    private boolean usePreStg;
    /**
     * Holds beans of this same class, so each entry can carry its own adConfig, bidConfigs and a
     * further nested list; hasHelperBiddingGroup only asks whether this list has entries.
     */
    private ArrayList<PositionConfigBean> multiBidPositionConfigList;

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    /** Marks the config as taken from the local cache (the same flag as {@link #setConfigFromCache}). */
    public void setLocalCacheConfig(boolean localCacheConfig) {
        // Same field as setConfigFromCache: calling setConfigFromCache(true) and then
        // setLocalCacheConfig(false) leaves isConfigFromCache() returning false.
        this.configFromCache = localCacheConfig;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * Returns the stored list, not a copy: adding to it changes this bean and what isEmpty
     * reports.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    /**
     * A boolean getter spelled with get rather than is; it reads the same muted field that
     * setMuted writes.
     */
    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    /** Whether the position bids: it has a bid strategy type. */
    public boolean isBidStrategy() {
        // The test is strictly greater than zero: 1 or 2 gives true, the default 0 gives false,
        // and so would a negative value such as -1.
        return bidStrategyType > 0;
    }

    /** Whether the server says to keep the previous strategy (the one cached for the position). */
    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public ArrayList<PositionConfigBean> getMultiBidPositionConfigList() {
        return multiBidPositionConfigList;
    }

    public void setMultiBidPositionConfigList(ArrayList<PositionConfigBean> multiBidPositionConfigList) {
        this.multiBidPositionConfigList = multiBidPositionConfigList;
    }

    /** Whether helper positions bid along with this one. */
    public boolean hasHelperBiddingGroup() {
        // Null gives false without touching the list; an empty list gives false; a list with one
        // entry gives true.
        return multiBidPositionConfigList != null && !multiBidPositionConfigList.isEmpty();
    }

    /** Whether the position has no ad source to load, neither in its waterfall nor among its bidders. */
    public boolean isEmpty() {
        // True only when both lists are absent or empty. For example, adConfig null with one item
        // in bidConfigs gives false, while two empty lists give true.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One ad source of a position: which ad type it loads for which position type. */
    public static class PositionConfigItem {
        /**
         * Each item repeats many of the position's fields (ids, strategy, limits, bid type);
         * nothing here copies them from the enclosing bean, so each side holds whatever was set on
         * it.
         */
        private int adType;
        private int adPositionType;
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        /**
         * An int count with no check here; it is 0 until set.
         */
        private int maxShowCount;
        private int ecpmLimit;
        private boolean muted;
        private String autoStrategyId;
        private int autoStrategyType;
        private String ip;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }
            /**
             * Same capital-V spelling as the enclosing bean's getter for its own vAdPosId field.
             */
            public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public boolean getMuted() {
            return muted;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        /**
         * Read by AdLoader.getBidStrategyType, which treats 1 as bidding, 2 as fixed price and
         * anything else, 0 included, as eCPM order.
         */
        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        /** Whether a splash ad of this item shrinks into a small window (an icon) after it closes. */
        public boolean useIcon;

        /**
         * The field is public with a getter but no setter, so code outside sets it by direct
         * assignment; it is false until then.
         */
        public boolean isUseIcon() {
            return useIcon;
        }

        /** The position's bidding type with the ad network: 1 server-side bidding, 0 (the default) the SDK's own. */
        private int biddingType;

        /**
         * Returns the field as it stands, so an item whose biddingType was never set reports 0.
         */
        public int getBiddingTypeByDefault() {
            return biddingType;
        }

        public void setBiddingType(int biddingType) {
            this.biddingType = biddingType;
        }

        /** The ad platform (source type) of the item, the price the config gives it, its priority group, its
         *  third-party price (eCPM), and the key its shows are counted under (null: not counted). */
        public String adPlatform;
        /**
         * Unlike the public fields around it, this price is private, so only setEcpmPrice writes
         * it; as a primitive double it reads 0.0 until set.
         */
        private double ecpmPrice;
        public int priorityS;
        /**
         * A boxed Double, so getThirdEcpm returns null when no price was given; callers that unbox
         * it must check for null first.
         */
        public Double thirdEcpm;
        public String recordShowCountKey;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        /**
         * priorityS has a getter but no setter here and is public, so it is written directly; it
         * reads 0 until then.
         */
        public int getPriorityS() {
            return priorityS;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /**
         * Returns the public field; null is the value that means the item's shows are not counted.
         */
        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }
    }

    // The position's cache switches
    public boolean enableCache;
    /**
     * These two public switches, like enableCache, are plain fields read through getters and
     * default to false; nothing in this class links one switch to another.
     */
    public boolean cacheEmptyAutoPush;
    public boolean cacheNotEmptyAutoBidding;

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    /** A position on the auto strategy (the server picks its sources). */
    public boolean isAutoStrategy() {
        // Any value other than zero counts: 0 gives false, 1 gives true, and -1 also gives true.
        return autoStrategyType != 0;
    }
}
