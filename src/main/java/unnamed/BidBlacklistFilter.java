package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Tells which config items of a position are not to be loaded (see {@link DebugBidBlacklistFilter}). */
public interface BidBlacklistFilter {

    boolean isBlocked(PositionConfigBean.PositionConfigItem item);
}
