package unnamed;

/** The API host and a service's URL on it. */
public final class NetSeverUtils {

    public static String getHost() {
        return RequestParams2.getHost(ProxyChecker.isEnabled());
    }

    public static String getUrl(String host, String serviceName, String path) {
        return host + "/" + serviceName + path;
    }
}
