/*
 * Collects device and app details for other code: network availability, permission checks, a brand
 * name with a manufacturer fallback, and the supported ABI list joined into one string. The static
 * fields are shared process-wide. getPackageManager fills packageManager on its first call and
 * hasPermission reads through it, so the Context passed first decides which manager is kept. Most
 * Java methods here catch failures and return a caller default or an empty value; getOrEmpty,
 * getPackageManager and getSupportedAbis do not catch.
 */
package com.zx.network;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import unnamed.StringDecoder;

public class DeviceInfo {
    public static AppInfo appInfo;
    /**
     * Filled lazily by getPackageManager and never reset.
     */
    public static PackageManager packageManager;
    public static HashMap<String, String> properties = new HashMap<>();
    @Java2C.Method2C
    @TargetApi(26)
    public static native String a();

    @Java2C.Method2C
    public static native String a(Context context);

    @Java2C.Method2C
    public static native String a(String name);

    @Java2C.Method2C
    public static native PackageInfo b(String packageName);

    @Java2C.Method2C
    public static native String b(Context context);

    @Java2C.Method2C
    public static native AppInfo d(Context context);

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native long e(Context context);

    @Java2C.Method2C
    public static native String e();

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    private static native boolean f(Context context);

    @Java2C.Method2C
    public static native String g();

    @Java2C.Method2C
    public static native long h();

    @Java2C.Method2C
    public static native boolean i();

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context, boolean networkAvailable) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode("")))
                    .getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        } catch (Throwable t) {
            return networkAvailable;
        }
    }

    /**
     * A key that is present but mapped to null returns null, since HashMap allows null values;
     * only an absent key yields the empty string.
     */
    public static String getOrEmpty(HashMap<String, String> properties, String key) {
        if(properties.containsKey(key)) {
            return properties.get(key);
        }
        return "";
    }

    /**
     * The hasPermission argument is the fallback and is returned unchanged when the check throws.
     * A result of 0 is PackageManager.PERMISSION_GRANTED, and if logging the error also fails,
     * printStackTrace is used instead.
     */
    public static boolean hasPermission(Context context, String permission, boolean hasPermission) {
        try {
            hasPermission = getPackageManager(context).checkPermission(permission, context.getPackageName()) == 0;
        } catch (Throwable e) {
            try {
                Logger.SingletonHolder.INSTANCE.logger.printer.log(4, null, null, e);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        return hasPermission;
    }

    public static String getBrand() {
        try {
            String brand = Build.BRAND;
            // An empty brand, or one equal to the decoded value, is replaced by
            // Build.MANUFACTURER.
            if (TextUtils.isEmpty(brand) || brand.equals(StringDecoder.decode(""))) {
                return Build.MANUFACTURER;
            }
            return brand;
        } catch (Throwable t) {
            Logger.logWarn(t);
            return "";
        }
    }

    public static PackageManager getPackageManager(Context context) {
        // Unsynchronized check-then-set, so concurrent first calls may each call
        // context.getPackageManager().
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    public static String getSupportedAbis() {
        String abi = "";
        String[] abis = {};
        // SUPPORTED_ABIS exists from API 21; below that the empty array leaves the result as an
        // empty string.
        if (Build.VERSION.SDK_INT >= 21) {
            abis = Build.SUPPORTED_ABIS;
        }
        if(abis != null && abis.length > 0) {
            String[] abiArray = abis;
            int abiCount = abis.length;
            for(int i = 0; i < abiCount; ++i) {
                String currentAbi = abiArray[i];
                // Every ABI, including the last, is followed by the separator, so two ABIs A and B
                // give A, separator, B, separator.
                abi = abi + currentAbi + StringDecoder.decode("");
            }
        }
        return abi;
    }
}
