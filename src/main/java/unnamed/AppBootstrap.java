package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.function.Consumer;

/** The SDK's view of the running app: its context, start-up config and debug state, set by {@link SdkCore}. */
public final class AppBootstrap {

    static Application application;
    static AppConfig2 config;
    static boolean debug;
    private static String pendingToken;
    private static volatile String oaid;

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

    /** Whether the SDK has been started (SdkCore set the app). */
    public static boolean isInitialized() {
        return application != null;
    }

    public static boolean isMainProcess(Context context) {
        return com.blankj.utilcode.util.ProcessUtils.isMainProcess();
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

    /** Keeps the device's OAID, once the device-id reporter has it. */
    public static void setPendingTag(String tag) {
        oaid = tag;
    }

    /** The device's OAID that the device-id reporter gave, or null before it has one. */
    public static String getOaid() {
        return oaid;
    }

    /** Opens the page that a tab of type 4 names by its style, through the push router. */
    public static void reportMessage(Context context, String style) {
        PushRouter.handlePayload(context, style);
    }

    /** Reports an error code of the SDK's checks as an event. */
    public static void handleErrorCode(int code, String message) {
        try {
            EventReporter.submitData("error_code", new org.json.JSONObject().put("code", code).put("message", message));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /** The app's channel, as the APK names it. */
    public static String resolveChannel(Context context) {
        return ChannelUtil.getChannel(context);
    }

    /** Reports an event with its properties (JSON text). */
    public static void reportEvent(String name, String properties) {
        try {
            EventReporter.submitData(name, new org.json.JSONObject(properties));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /** The request data encrypted for the server (AES, as the request bodies are). */
    public static String signRequest(String data) {
        return com.cyridor.yun.encode.AESUtils.encrypt(data);
    }

    /**
     * Attaches the splash page to the SDK: the SDK has no sign-in of its own to run here (its server is hidden),
     * so the callback is told at once that the start-up goes on.
     */
    public static void attachActivity(Activity activity, LoginCallback callback) {
        callback.onComplete();
    }

    /**
     * Tells the SDK the start-up stage reached; it answers with the launch's token and ad ids when the launch has
     * them (no attribution here: it answers null).
     */
    public static void notifyStatus(int stage, Consumer<AdConfig2> callback) {
        callback.accept(null);
    }

    /** Lets the risk check (LoginManager) decide whether the start-up may go on from this page. */
    public static void openLogin(Activity activity, PendingAction action) {
        LoginManager.getInstance().request(action);
    }

    /** Turns the app's log on or off. */
    public static void setupLogs(Application application, boolean enabled) {
        LogUtils.getConfig().setLogSwitch(enabled);
    }

    public static void setDebugLogging(boolean enabled) {
        LogUtils.getConfig().setLogSwitch(enabled);
    }

    public static final SharedStore sharedStore = new SharedStore();

    public static SharedStore getSharedStore() {
        return sharedStore;
    }

    /** The device id the app reports (the store's). */
    public static String resolveDeviceId(Context context) {
        return sharedStore.getValue();
    }

    /** The user's token: the device id (cdid) the device-id SDK gave, kept in the shared store. */
    public static String getUserToken() {
        return sharedStore.getStoredCdid();
    }

    public static void storeToken(String token) {
        sharedStore.storeCdid(token);
    }

    /** The app's channel, as the APK names it. */
    public static String getChannelName() {
        return ChannelUtil.getChannel(application);
    }
}
