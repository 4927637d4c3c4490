package unnamed;

/** The launch attribution of this start: the package that the attributed app runs as, once the SDK has set it. */
public final class LaunchAttributionManager {

    /** The attribution config. */
    public static final class AttributionConfig {
        public String appPackage;
    }

    private static final LaunchAttributionManager instance = new LaunchAttributionManager();
    public volatile AttributionConfig config;

    public static LaunchAttributionManager getInstance() {
        return instance;
    }

    /** Whether an attribution is set for this start. */
    public boolean isActiveNow() {
        return config != null;
    }
}
