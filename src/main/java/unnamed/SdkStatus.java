package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** Whether the SDK has started, and the app version that it reports. */
public final class SdkStatus {

    public static boolean isReady() {
        return AppBootstrap.getAppContext() != null && AppBootstrap.getConfig() != null;
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
