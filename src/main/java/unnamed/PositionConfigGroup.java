package unnamed;

import java.util.List;

/** The ad positions' shared settings from the server, as cached. */
public class PositionConfigGroup {
    public List<AdPosition> adPositions;
    public int timeout;
    public PositionConfigBean positionBean;

    /** One ad position of the group. */
    public static class AdPosition {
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
