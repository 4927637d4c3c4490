package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Whether an ad position's type has an item in the position-type config, and the preset config it gives. */
public class AdResult2 {
    public boolean success;
    public PositionConfigBean bean;

    public PositionConfigBean getBean() {
        return bean;
    }
}
