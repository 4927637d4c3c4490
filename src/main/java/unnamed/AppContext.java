package unnamed;

/** The app's start-up config as the ad requesters read it (AppBootstrap.getConfig(), an AppConfig2). */
public interface AppContext {

    /** Whether the requests' parameters are encrypted. */
    boolean isEncryptEnabled();
}
