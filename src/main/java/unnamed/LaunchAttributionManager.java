package unnamed;

/** The launch attribution of this start: the package that the attributed app runs as, once the SDK has set it. */
public final class LaunchAttributionManager {

    /** The attribution config. */
    public static final class AttributionConfig {
        public String appPackage;
    }

    private static final LaunchAttributionManager instance = new LaunchAttributionManager();
    public volatile AttributionConfig config;

    /** The last attribution stage reached (3: the device id is known, 4: it could not be had). */
    public volatile int stage;

    public static LaunchAttributionManager getInstance() {
        return instance;
    }

    public void scheduleStage(int stage) {
        this.stage = stage;
    }

    /** Whether the attribution lets actions skip the risk check: no attribution here does. */
    public boolean isFallbackAllowed() {
        return false;
    }

    /** Whether an attribution is set for this start. */
    public boolean isActiveNow() {
        return config != null;
    }

    /** Whether the last sign-in was authorized (null until one ends). */
    public volatile Boolean authResult;

    /** Told how the user's sign-in ended. */
    public void onAuthResult(boolean authorized) {
        authResult = authorized;
    }
}
