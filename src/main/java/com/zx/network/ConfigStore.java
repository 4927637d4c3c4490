package com.zx.network;

import android.content.Context;

/**
 * The library's settings: the app it runs in and the identity values it sends.
 */
public class ConfigStore {
    /** The setting (a system property) that names the identity server, e.g. http://127.0.0.1:8080. */
    public static final String SERVER_PROPERTY = "zx.server";

    public static Context appContext;
    public static String packageName;
    public static String versionName;
    public static String deviceToken;
    public static String userName;
    public static String buildTag;
    public static String channel;
    public static String cacheKey;
    public static String pushToken;
    public static String regionCode;
    public static int reportLevel;

    public static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, "");
    }

    /** The value without its trailing whitespace ("" for none). */
    public static String stripSuffix(String value) {
        return value == null ? "" : value.replaceAll("\\s+$", "");
    }

    /** Loads the settings of the app the library runs in. */
    public static void loadFromDatabase(Context context) throws Exception {
        appContext = context.getApplicationContext();
        packageName = context.getPackageName();
        versionName = PackageInfoHelper.getPackageInfo(packageName, 0).versionName;
        String level = AppComponent.Holder.INSTANCE.cache.getValue(EncryptedCache.REPORT_LEVEL);
        if (level != null) reportLevel = Integer.parseInt(level);
    }
}
