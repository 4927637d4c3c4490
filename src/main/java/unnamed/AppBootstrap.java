package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

/** The SDK's view of the running app: its context, start-up config and debug state, set by {@link SdkCore}. */
public final class AppBootstrap {

    static Application application;
    static AppConfig2 config;
    static boolean debug;
    private static String pendingToken;

    public static Context getAppContext() {
        return application;
    }

    /** The page on top, or null when none is open. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static AppConfig2 getConfig() {
        return config;
    }

    public static boolean isDebugBuild() {
        return debug;
    }

    /** Whether this process may read the device id: no process is blacklisted here. */
    public static boolean isNotBlacklistedProcess() {
        return true;
    }

    public static void setPendingToken(String token) {
        pendingToken = token;
    }

    /** Opens the page that a tab of type 4 names by its style, through the push router. */
    public static void reportMessage(Context context, String style) {
        PushRouter.handlePayload(context, style);
    }
}
