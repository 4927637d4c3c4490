package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.cyridor.yun.meteor.util.MeteorTrack;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The app context and facts about the app and device that the ad requests carry. */
public final class CacheAppHelper {

    public static Context getAppContext() {
        return AppBootstrap.getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static boolean isDebug() {
        return AppBootstrap.isDebugBuild();
    }

    /** Lays the page over the whole screen, status bar included. */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Whether the app of this package is installed. */
    public static boolean hasCachedFile(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app of this package; false when it has no launcher page. */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Reports the task that a click on an ad started (event 1010): its track info, since the show, with its code. */
    public static void handleTask(PageCacheConfig info, long showTime, int code) {
        MeteorTrack.reportProgress(info, showTime, SystemClock.elapsedRealtime(), code);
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
