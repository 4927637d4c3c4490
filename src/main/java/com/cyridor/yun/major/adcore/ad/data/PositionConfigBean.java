package com.cyridor.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.Map;

/** One ad position's configuration from the server: its ids, type, strategy and the ad sources to load. */
public class PositionConfigBean {
    private String adPosId;
    private String vAdPosId;
    private String adPosName;
    private String vadPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String limitStg;
    private int autoStrategyType;
    private int ecpmLimit;
    private boolean configFromCache;
    private String cpAdPosId;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int showLimit;
    private boolean usePresetCache;
    private String useLocalStgReason;
    private boolean algStrategy;
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;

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

    /** One ad source of a position: which ad type it loads for which position type. */
    public static class PositionConfigItem {
        private int adType;
        private int adPositionType;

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
    }
}
