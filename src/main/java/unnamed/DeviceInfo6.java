package unnamed;

import android.content.Context;
import android.os.Process;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Locale;

/** Facts about the device that the start-up and the requests use. */
public final class DeviceInfo6 {

    /** Set when the server has blocked this device (risk control). */
    public static volatile boolean blocked;

    public static boolean isEmulator() {
        return DeviceUtils.isEmulator();
    }

    /** Whether the app runs inside another app's container, under a uid that is not its own. */
    public static boolean isVirtual() {
        Context context = AppBootstrap.getAppContext();
        return context != null && context.getApplicationInfo().uid != Process.myUid();
    }

    public static String getNetworkType() {
        return NetworkUtils.getNetworkType().name();
    }

    public static boolean isBlocked() {
        return blocked;
    }

    public static String getNetworkOperator() {
        String name = NetworkUtils.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getLocation() {
        return Locale.getDefault().getCountry();
    }

    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }

    /** Whether the user has accepted the privacy policy (remembered in the app settings). */
    public static boolean isPrivacyAccepted() {
        return PrefsStore3.getBoolean("privacy_accepted", false);
    }

    public static void setPrivacyAccepted(boolean accepted) {
        PrefsStore3.putBoolean("privacy_accepted", accepted);
    }
}
