package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The app id and key of the app config's server environment, for the services that the splash sets up. */
public final class RemoteConfigHolder {

    private static final Lazy<String> appKey = LazyKt.lazy(() -> AppConfigProvider.getConfig().getEnvConfig().getAppKey());

    public static String getAppId() {
        return AppConfigProvider.getConfig().getEnvConfig().getAppId();
    }

    public static Lazy<String> getAppKey() {
        return appKey;
    }
}
