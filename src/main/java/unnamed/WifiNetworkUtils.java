package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** The WiFi network the device is on. */
public final class WifiNetworkUtils {

    /** Whether the device is connected to the access point of this BSSID. */
    public static boolean isConnectedTo(WifiManager wifiManager, String bssid) {
        if (bssid == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && bssid.equals(info.getBSSID());
    }

    /** Leaves the network that could not be joined. */
    public static void disconnect(WifiManager wifiManager, ScanResult scanResult) {
        wifiManager.disconnect();
    }
}
