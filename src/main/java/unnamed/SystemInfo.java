/*
 * Holds public static strings that start empty and that any code may assign. Each getter returns
 * whatever value was last stored.
 */
package unnamed;

/** Debug overrides of hosts and channels (read only while ProxyChecker is enabled), and the system proxy. */
public final class SystemInfo {

    public static String overrideHost = "";
    public static String overrideApiUrl = "";
    public static String override = "";
    public static String channelFromSystem = "";
    public static String buildChannel = "";

    public static String getProxy() {
        // Reads the JVM http.proxyHost property; when it is unset, the method returns an empty
        // string instead of null.
        String host = System.getProperty("http.proxyHost");
        return host == null ? "" : host;
    }

    public static String getOverrideHost() {
        return overrideHost;
    }

    public static String getOverrideApiUrl() {
        return overrideApiUrl;
    }

    public static String getOverride() {
        return override;
    }

    public static String getChannelFromSystem() {
        return channelFromSystem;
    }

    public static String getBuildChannel() {
        return buildChannel;
    }
}
