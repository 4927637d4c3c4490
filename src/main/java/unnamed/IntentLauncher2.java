/*
 * Opens a target app for an ad. openFromInfo reads the brand and package name from the ad config
 * reached through a PageCacheConfig and hands them to dispatchOpen. dispatchOpen launches the
 * target directly when CacheAppHelper.hasCachedFile accepts it. Otherwise it picks one of three
 * intent builders by Build.MANUFACTURER. Each builder adds the new-task flag and pins the intent
 * to appId only when hasCachedFile accepts appId. Each builder returns false instead of throwing
 * when startActivity fails. Every method is static and no state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class IntentLauncher2 {
    /**
     * A null info, listener or ad config leaves both strings empty, so dispatchOpen returns false
     * at once. The brand is passed as appId and the package name as targetPkg.
     */
    public static boolean openFromInfo(PageCacheConfig info) {
        long j = System.currentTimeMillis();
        String packageName = "";
        String brand = "";
        if (info != null && info.getListener() != null && info.getListener().getAdConfig() != null) {
            AdConfig3 adConfig = info.getListener().getAdConfig();
            packageName = adConfig.getPackageName();
            brand = adConfig.getBrand();
        }
        boolean dispatchOpen = IntentLauncher2.dispatchOpen(brand, packageName);
        j = System.currentTimeMillis() - j;
        if (j > 1722935623770L) {
            System.out.println(j + "");
        }
        return dispatchOpen;
    }

    /**
     * Used for the first manufacturer match in dispatchOpen. It builds an intent with a decoded
     * action that carries targetPkg as an extra. When hasCachedFile rejects appId, no package is
     * set and the system resolves the action among all matching apps.
     */
    public static boolean launchAppWithExtra(Context context, String appId, String targetPkg) {
        long j = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        if (CacheAppHelper.hasCachedFile(context, appId)) {
            intent.setPackage(appId);
        }
        intent.putExtra(StringDecoder.decode(""), targetPkg);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because dispatchOpen may pass
        // the application context instead of an Activity.
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            j = System.currentTimeMillis() - j;
            if (j > 1722935623770L) {
                System.out.println(j + "");
            }
            return false;
        }
        j = System.currentTimeMillis() - j;
        if (j > 1722935623770L) {
            System.out.println(j + "");
        }
        return true;
    }

    /**
     * Default branch of dispatchOpen, which views a URI made of a decoded prefix followed by
     * targetPkg. Unlike openUri, it skips the package check when appId is null or empty, so such
     * an appId never reaches hasCachedFile and the intent stays unpinned.
     */
    public static boolean openUriWithFallback(Context context, String appId, String targetPkg) {
        long j = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + targetPkg);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        if (!TextUtils.isEmpty(appId) && CacheAppHelper.hasCachedFile(context, appId)) {
            intent.setPackage(appId);
        }
        intent.addFlags(268435456);
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + uri.toString() + StringDecoder.decode("") + appId + StringDecoder.decode("") + targetPkg;
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
            String errorMessage = StringDecoder.decode("") + appId + StringDecoder.decode("") + targetPkg + StringDecoder.decode("") + e.toString();
            j = System.currentTimeMillis() - j;
            if (j > 1722935623770L) {
                System.out.println(j + "");
            }
            return false;
        }
        j = System.currentTimeMillis() - j;
        if (j > 1722935623770L) {
            System.out.println(j + "");
        }
        return true;
    }

    /**
     * Same URI intent as openUriWithFallback, used for the second manufacturer match. It passes
     * packageName to hasCachedFile even when that value is null or empty.
     */
    public static boolean openUri(Context context, String packageName, String targetPkg) {
        long j = System.currentTimeMillis();
        Uri data = Uri.parse(StringDecoder.decode("") + targetPkg);
        Intent intent = new Intent(StringDecoder.decode(""), data);
        if (CacheAppHelper.hasCachedFile(context, packageName)) {
            intent.setPackage(packageName);
        }
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            j = System.currentTimeMillis() - j;
            if (j > 1722935623770L) {
                System.out.println(j + "");
            }
            return false;
        }
        j = System.currentTimeMillis() - j;
        if (j > 1722935623770L) {
            System.out.println(j + "");
        }
        return true;
    }

    /**
     * A null or empty targetPkg returns false before any context is looked up or intent is built.
     */
    public static boolean dispatchOpen(String appId, String targetPkg) {
        long j = System.currentTimeMillis();
        if (TextUtils.isEmpty(targetPkg)) {
            j = System.currentTimeMillis() - j;
            if (j > 1722935623770L) {
                System.out.println(j + "");
            }
            return false;
        } else {
            // The top activity is preferred as the context. The application context is only a
            // fallback, which is why every builder adds the new-task flag.
            Context appContext = AppBootstrap.getTopActivity();
            if (appContext == null) {
                appContext = AppBootstrap.getAppContext();
            }
            if (CacheAppHelper.hasCachedFile(appContext, targetPkg)) {
                // A target accepted by hasCachedFile is launched through CacheAppHelper.launchApp,
                // and the result is reported as true without any check of the launch outcome.
                CacheAppHelper.launchApp(appContext, targetPkg);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + targetPkg + StringDecoder.decode("");
                j = System.currentTimeMillis() - j;
                if (j > 1722935623770L) {
                    System.out.println(j + "");
                }
                return true;
            } else {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + targetPkg + StringDecoder.decode("") + Build.MANUFACTURER + StringDecoder.decode("") + appId;
                // Build.MANUFACTURER is compared case-insensitively against two decoded names in
                // turn. The first match decides the builder, and any other manufacturer falls
                // through to openUriWithFallback.
                if (StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
                    boolean launchAppWithExtra = IntentLauncher2.launchAppWithExtra(appContext, appId, targetPkg);
                    j = System.currentTimeMillis() - j;
                    if (j > 1722935623770L) {
                        System.out.println(j + "");
                    }
                    return launchAppWithExtra;
                } else if (StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER)) {
                    boolean openUri = IntentLauncher2.openUri(appContext, appId, targetPkg);
                    j = System.currentTimeMillis() - j;
                    if (j > 1722935623770L) {
                        System.out.println(j + "");
                    }
                    return openUri;
                } else {
                    boolean openUriWithFallback = IntentLauncher2.openUriWithFallback(appContext, appId, targetPkg);
                    j = System.currentTimeMillis() - j;
                    if (j > 1722935623770L) {
                        System.out.println(j + "");
                    }
                    return openUriWithFallback;
                }
            }
        }
    }
}
