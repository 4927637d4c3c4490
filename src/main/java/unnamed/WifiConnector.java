package unnamed;

import android.util.Log;

/** The WiFi connection's log. */
public final class WifiConnector {

    private static final String TAG = "WifiConnector";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
