/*
 * Checks whether the current proxy string contains one decoded marker, or, when no proxy is set,
 * whether a network name contains it. The check runs only while the static enabled switch, false
 * by default, is on; otherwise the answer is false.
 */
package unnamed;

public class ProxyChecker {
    public static boolean enabled = false;

    public static boolean isProxyActive() {
        if(!ProxyChecker.enabled) {
            return false;
        }

        String proxy = SystemInfo.getProxy();
        if(!proxy.isEmpty()) {
            return proxy.contains(StringDecoder.decode("WVBLQA=="));
        }

        // Net mode 0 selects the Wi-Fi name; any other mode selects the mobile name.
        return ConfigBuilder.getConfig().getNetwork().getNetMode() == 0 ? ConfigBuilder.getConfig().getNetwork().getWifiName().contains(StringDecoder.decode("WVBLQA==")) : ConfigBuilder.getConfig().getNetwork().getMobileName().contains(StringDecoder.decode("WVBLQA=="));
    }

    public static boolean isEnabled() {
        return ProxyChecker.enabled;
    }

    public static void setEnabled(boolean enabled) {
        ProxyChecker.enabled = enabled;
    }
}
