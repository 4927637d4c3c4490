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

    private static volatile boolean started;
    private static volatile boolean adLoaded;
    private static volatile boolean verified;
    private static volatile Boolean switchValue;
    private static volatile String adUnitId;
    private static volatile String placementId;

    /** The launch token the SDK was given (kept in the app settings; empty before). */
    public static String getToken() {
        return PrefsStore3.prefs().getString("launch_token", "");
    }

    public static void setToken(String token) {
        PrefsStore3.putString("launch_token", token);
    }

    /** Whether the splash's start-up has run. */
    public static void setStarted(boolean value) {
        started = value;
    }

    /** Whether the splash ad is loaded already: the ad loaders (units 6-13) set it; nothing does here. */
    public static boolean isAdLoaded() {
        return adLoaded;
    }

    /** The start-up check's answer. */
    public static void setVerifyResult(Boolean result) {
        verified = Boolean.TRUE.equals(result);
    }

    /** Whether the start-up check passed. */
    public static boolean isEnabled() {
        return verified;
    }

    public static void setSwitchEnabled(Boolean value) {
        switchValue = value;
    }

    public static Boolean getSwitchValue() {
        return switchValue;
    }

    public static void setAdUnitId(String value) {
        adUnitId = value;
    }

    public static void setPlacementId(String value) {
        placementId = value;
    }
}
