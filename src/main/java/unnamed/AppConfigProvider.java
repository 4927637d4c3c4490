package unnamed;

/** Keeps the app config and switch that {@link AppInitializer} was given; empty ones until then. */
public final class AppConfigProvider {

    private static final AppConfigProvider instance = new AppConfigProvider();
    private AppConfig2 config;
    private SwitchFlag builder = new SwitchFlag();
    private final SdkProvider provider = new SdkProvider();

    public static AppConfigProvider getInstance() {
        return instance;
    }

    public static AppConfig2 getConfig() {
        if (instance.config == null) {
            instance.config = AppConfig2.createSettingsBundle().build();
        }
        return instance.config;
    }

    public SwitchFlag getBuilder() {
        return builder;
    }

    void set(AppConfig2 config, SwitchFlag flag) {
        this.config = config;
        this.builder = flag;
    }

    /** The SDKs that the splash starts once it has the config. */
    public static SdkProvider getProvider() {
        return instance.provider;
    }

    public static PrivacySettings getSettings() {
        return new PrivacySettings();
    }
}
