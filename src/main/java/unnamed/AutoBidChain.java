package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of a bidding position on the auto strategy ({@link TimedAdLoader}, the bid version of the position chain). */
public class AutoBidChain extends TimedAdLoader {

    public AutoBidChain(AdSettings adSettings, PositionConfigBean positionConfigBean) {
        super(adSettings, positionConfigBean);
    }
}
