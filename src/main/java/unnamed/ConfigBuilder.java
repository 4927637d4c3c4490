package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

/** The device's current network as the config sees it: Wi-Fi (mode 0) or mobile, and the names of each. */
public final class ConfigBuilder {

    private static final ConfigBuilder config = new ConfigBuilder();

    public static ConfigBuilder getConfig() {
        return config;
    }

    public Network getNetwork() {
        return new Network();
    }

    public static final class Network {

        public int getNetMode() {
            return NetworkUtils.isWifiConnected() ? 0 : 1;
        }

        public String getWifiName() {
            String ssid = NetworkUtils.getSSID();
            return ssid == null ? "" : ssid;
        }

        public String getMobileName() {
            String name = NetworkUtils.getNetworkOperatorName();
            return name == null ? "" : name;
        }
    }
}
