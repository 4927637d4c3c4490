package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashSet;
import java.util.Set;

/** The filter of debug builds: the ad platforms a tester switched off are not loaded. */
public class DebugBidBlacklistFilter implements BidBlacklistFilter {
    /** The platforms (source types) switched off. */
    public static final Set<String> blockedPlatforms = new HashSet<>();

    @Override
    public boolean isBlocked(PositionConfigBean.PositionConfigItem item) {
        return blockedPlatforms.contains(item.getAdPlatform());
    }
}
