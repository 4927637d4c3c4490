/*
 * Callback for one connection attempt: onSuccess when it succeeds, onError with a non-null error
 * code when it fails.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

public interface ConnectionCallback {
    void onSuccess();

    void onError(@NonNull ConnectionErrorCode errorCode);
}
