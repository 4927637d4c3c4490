package unnamed;

import java.util.List;

/** The ad positions' shared settings from the server, as cached. */
public class PositionConfigGroup {
    public List<AdPosition> adPositions;
    public int timeout;
    public PositionConfigBean positionBean;
    public AdConfigData configData;
    public String sourceId;
    public String sourceName;
    /** The products that are always sampled. */
    public List<String> whiteList;
    /** The share (of 100) of the other products that are sampled. */
    public Integer threshold;
    public String primaryRate;
    public String secondaryRate;
    /** The ad networks' ids (AdSourceIDConfig list), encoded as the server sends it. */
    public String encodedSourceList;
    public String sourceTag;
    public int retryCount;
    /** The minutes an idle cached ad stays valid while the ad config is enabled. */
    public int cachedConfigJson;
    /** The cache check's settings (reload interval, eCPM thresholds by ad id). */
    public AdConfigData.CacheConfig viewModelLazy;
    /** The ad sources' positions and switches. */
    public AdConfigData typeShowCountKey;

    /** One ad position of the group. */
    public static class AdPosition {
        public int index;

        /** The position used for an index that the group does not list. */
        public static AdPosition defaultPosition() {
            return new AdPosition();
        }

        /** The position type the position's loaders load as, and the time (ms) its chains wait for their loaders. */
        public int positionType;
        public int loadOrder = 5000;
    }

    /** The switches of the ad config. */
    public static class AdConfigData {
        public boolean enabled;
        public Double rateValue;
        public boolean cacheValid;
        public List<String> excludedIds;
        public boolean preloaded;
        public boolean secondaryEnabled;
        public String adSourceId;
        public String adSourceName;
        public String adPositionId;
        public String adExtra;
        /** The ad lifecycle monitor's switch (1: on). */
        public int status;
        public List<SourceConfig> sourceConfigs;

        /** The cache check's settings: the minutes before a cached ad is reloaded, and the eCPM thresholds by ad id. */
        public static class CacheConfig {
            public int viewModelLazy = 10;
            public List<PositionEntry> loadingAdapter;
        }

        /** The eCPM an ad (by id) needs to be reported by the cache check. */
        public static class PositionEntry {
            public int id;
            public double threshold;
        }
    }

    /** An ad source (strategy) with its switch and the show positions it serves. */
    public static class SourceConfig {
        public String sourceType;
        public boolean enabled;
        public List<Integer> positions;
    }

    /** The weights of the ad sources, one per source. */
    public static class PositionConfigBean {
        public int primarySource;
        public int secondarySource;
        public int tertiarySource;
        public int quaternarySource;
        public int fallbackSource;
    }

    /** The positions (by type) that the bottom ad pool serves, each with the position ids it leaves out. */
    public List<ConfigItem> items;

    public static class ConfigItem {
        public int positionType;
        public List<String> ids;
    }

    /** How many tiers of a position's load order load ahead at once. */
    public int parallelCount = 3;
}
