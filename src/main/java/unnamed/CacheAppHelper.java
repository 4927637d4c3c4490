package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The app context and facts about the app and device that the ad requests carry. */
public final class CacheAppHelper {

    public static Context getAppContext() {
        return AppBootstrap.getAppContext();
    }

    /** The given context, or the app's when none is given. */
    public static Context getValidContext(Context context) {
        return context != null ? context : getAppContext();
    }

    public static boolean isWxInstalled(Context context) {
        try {
            return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static long getTotalMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static String getBuildNumber() {
        return AppUtils.getAppVersionName();
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    /** The product id of the app's server environment. */
    public static String getDefaultString() {
        return AppConfigProvider.getConfig().getEnvConfig().getPrdId();
    }
}
