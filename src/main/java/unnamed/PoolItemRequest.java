package unnamed;

import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;

/** A load of the bottom ad pool for one of its positions. */
public class PoolItemRequest {
    public final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item;

    public PoolItemRequest(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        this.item = item;
    }
}
