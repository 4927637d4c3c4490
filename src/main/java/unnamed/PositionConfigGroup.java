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

    /** One ad position of the group. */
    public static class AdPosition {
        public int index;

        /** The position used for an index that the group does not list. */
        public static AdPosition defaultPosition() {
            return new AdPosition();
        }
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
    }

    /** The weights of the ad sources, one per source. */
    public static class PositionConfigBean {
        public int primarySource;
        public int secondarySource;
        public int tertiarySource;
        public int quaternarySource;
        public int fallbackSource;
    }
}
