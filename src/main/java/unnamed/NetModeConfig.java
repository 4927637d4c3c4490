package unnamed;

/** The API host of the current net mode (proxy or direct), from the app config. */
public final class NetModeConfig {

    public static String getNetModeValue() {
        return RequestParams2.getHost(ProxyChecker.isEnabled());
    }
}
