/*
 * Receives one Wi-Fi ScanResult per call; the parameter is declared not null.
 */
package unnamed;

import android.net.wifi.ScanResult;

import org.jetbrains.annotations.NotNull;

public interface ResultListener3 {
    void onResult(@NotNull ScanResult result);
}
