package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The chain of a position on the auto strategy: it loads and shows by the position's config ({@link PositionAdTask}). */
public class AutoChain extends PositionAdTask {

    public AutoChain(AdSettings adSettings, PositionConfigBean positionConfigBean) {
        super(adSettings, positionConfigBean);
    }
}
