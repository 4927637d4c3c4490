package unnamed;

/** The event that the ad positions' shared settings (a PositionConfigGroup, or null) were applied. */
public class AdConfigWrapper {
    public final PositionConfigGroup config;

    public AdConfigWrapper(PositionConfigGroup config) {
        this.config = config;
    }
}
