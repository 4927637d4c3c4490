package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** A manager's fallback chain that loads from the position config the high-eCPM request answered. */
public abstract class AdFallbackHandler extends AdLoaderChain {
    public long elapsed;
    public PositionConfigBean positionConfig;

    public AdFallbackHandler(AdSettings settings) {
        super(settings);
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }
}
