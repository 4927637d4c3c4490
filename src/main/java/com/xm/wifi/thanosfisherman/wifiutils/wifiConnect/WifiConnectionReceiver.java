/*
 * Turns Wi-Fi broadcast intents into ConnectionCallback success or error calls for one connection
 * attempt. It holds the WifiManager and an optional target ScanResult, set through withScanResult,
 * whose BSSID is compared with the current connection. onReceive branches on
 * BuildChecker.isSupported(). On the supported path it reports only authentication failures from
 * the supplicant. On the other path it handles two actions: it reports success when the device is
 * connected to the target BSSID, reports authentication errors, and calls disconnect on any other
 * disconnect.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.BuildChecker;
import unnamed.ConnectionCallback;
import unnamed.ScanResultHolder;
import unnamed.StringUtils;
import unnamed.WifiConnector;
import unnamed.WifiNetworkUtils;
import unnamed.StringDecoder;

public final class WifiConnectionReceiver extends BroadcastReceiver {

    @NonNull
    public final ConnectionCallback listener;
    @NonNull
    public final WifiManager wifiManager;

    @Nullable
    public ScanResult scanResult;

    public WifiConnectionReceiver(@NonNull ConnectionCallback listener, @NonNull WifiManager wifiManager) {
        this.listener = listener;
        this.wifiManager = wifiManager;
    }

    @NonNull
    public WifiConnectionReceiver withScanResult(@NonNull ScanResult result, @NonNull String password, @NonNull ConnectivityManager connManager) {
        this.scanResult = result;
        return this;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // The analytics hook runs before any filtering, so it sees every broadcast this receiver
        // gets.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);        String action = intent.getAction();
        WifiConnector.log(StringDecoder.decode("") + action);

        if (BuildChecker.isSupported()) {
            if (StringUtils.isEqual(StringDecoder.decode(""), action)) {
                final SupplicantState state = intent.getParcelableExtra(StringDecoder.decode(""));
                // The default of -1 is used when the extra is missing; it cannot equal
                // ERROR_AUTHENTICATING.
                final int supl_error = intent.getIntExtra(StringDecoder.decode(""), -1);

                WifiConnector.log(StringDecoder.decode("") + state);
                WifiConnector.log(StringDecoder.decode("") + supl_error);

                // Both conditions must hold; any other state or error code is only logged.
                if (state == SupplicantState.DISCONNECTED && supl_error == WifiManager.ERROR_AUTHENTICATING) {
                    listener.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                }
            }
        } else {
            if (StringUtils.isEqual(StringDecoder.decode(""), action)) {
                // Success is reported only when the current connection matches the target's BSSID.
                if (WifiNetworkUtils.isConnectedTo(wifiManager, ScanResultHolder.wrap(scanResult).map(result -> result.BSSID).get())) {
                    listener.onSuccess();
                }
            } else if (StringUtils.isEqual(StringDecoder.decode(""), action)) {
                final SupplicantState state = intent.getParcelableExtra(StringDecoder.decode(""));
                final int supl_error = intent.getIntExtra(StringDecoder.decode(""), -1);

                // A missing state is reported as COULD_NOT_CONNECT, and returning here also keeps
                // the switch below from receiving null.
                if (state == null) {
                    listener.onError(ConnectionErrorCode.COULD_NOT_CONNECT);
                    return;
                }

                WifiConnector.log(StringDecoder.decode("") + state);
                switch (state) {
                    // COMPLETED and FOUR_WAY_HANDSHAKE are both checked against the target BSSID
                    // before success is reported.
                    case COMPLETED:
                    case FOUR_WAY_HANDSHAKE:
                        if (WifiNetworkUtils.isConnectedTo(wifiManager, ScanResultHolder.wrap(scanResult).map(result -> result.BSSID).get()))
                            listener.onSuccess();
                        break;

                    case DISCONNECTED:
                        // An authentication failure is reported as an error; any other disconnect
                        // calls disconnect with the target and sends no callback.
                        if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                            WifiConnector.log(StringDecoder.decode(""));
                            listener.onError(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                        } else {
                            WifiConnector.log(StringDecoder.decode(""));
                            WifiNetworkUtils.disconnect(wifiManager, scanResult);
                        }
                        break;
                }
            }
        }
    }
}
