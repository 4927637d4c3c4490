package unnamed;

import android.os.Build;

/** Whether the system reports WiFi connections the Android 10 way (from Q on). */
public final class BuildChecker {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
