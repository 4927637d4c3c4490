package unnamed;

/** The API host of the current net mode, and service URLs on it. */
public final class ConfigStore2 {

    private ConfigStore2() {
    }

    /** The API host of the current net mode. */
    public static String getNetModeLabel() {
        return RequestParams2.getHost(ProxyChecker.isEnabled());
    }

    /** The URL of a service's path on the host. */
    public static String buildSignedString(String host, String service, String path) {
        return host + service + path;
    }
}
