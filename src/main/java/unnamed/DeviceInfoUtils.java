/*
 * Gathers device and environment details for other code: hardware and advertising identifiers,
 * network state, location, screen size, install time, manufacturer checks and system settings.
 * Most values are kept in public static fields, and a getter returns the stored value instead of
 * querying the system again; a null field, or zero for the install time, means not yet read. The
 * device ID lookup tries the module service's ID, then, in debug mode, advertising IDs, and last
 * the Android ID. User agent and advertising ID are filled only by the background task in
 * initInBackground, so their getters return null until that task has finished.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

public class DeviceInfoUtils {

    /**
     * Null means not yet read; an empty string read from settings is kept too, so it is not read
     * again.
     */
    public static String androidId;
    public static String userAgent;
    public static String cachedImei = null;
    public static String cachedAdId;
    public static long firstInstallTime;
    public static boolean userAgentRequested;
    public static double[] cachedLocation;
    public static String cachedNetworkType = null;

    /**
     * True on API level 19 and above; fixed once when the class loads.
     */
    public static final boolean sdkAtLeastKitKat = Build.VERSION.SDK_INT >= 19;

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {

        // A non-null value, empty included, ends the lookup; null means the next call tries again.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return cachedImei;
        }

        String imei = null;
        final IModuleSceneAdService moduleSceneAdService = ModuleRegistry.getService(IModuleSceneAdService.class);

        // From API level 29 the identifier is not read: the result is empty and stays stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            imei = "";
        } else if (!moduleSceneAdService.isOnlyPreInit() && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

            // API level 26 and later use getImei; older levels use getDeviceId.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                imei = tm.getImei();
            }else{
                imei = tm.getDeviceId();
            }

            if (imei == null) {
                cachedImei = "";
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        cachedImei = imei;
        return imei;
    }

    /**
     * Gives false for a null context, a missing service, no active network, or any exception.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean available = false;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        available = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * If the library call throws, the SIM is counted as ready.
     */
    public static boolean isSimReady() {
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * The manufacturer is trimmed, replaced by a decoded default when null, and compared against
     * two decoded names ignoring case.
     */
    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            manufacturer = manufacturer.trim();
        } else {
            manufacturer = StringDecoder.decode("");
        }
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer) || StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static boolean isManufacturerMatchB() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            manufacturer = manufacturer.trim();
        } else {
            manufacturer = StringDecoder.decode("");
        }
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static boolean isManufacturerMatchC() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            manufacturer = manufacturer.trim();
        } else {
            manufacturer = StringDecoder.decode("");
        }
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    /**
     * The global setting is read only on matching manufacturers. With no default given, a missing
     * key throws and gives false, and only a value of exactly 1 counts as enabled.
     */
    public static boolean isGlobalSettingEnabled(Context context) {
        if (!isManufacturerMatch()) {
            return false;
        }
        try {
            int val = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
            return val == 1;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A missing key falls back to 0, so false; any nonzero value counts as enabled.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        try {
            int val = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
            return val != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isSecureSettingEnabledAlt(Context context) {
        try {
            int val = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
            return val != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Order of sources: the module service's ID, then in debug mode the primary or fallback
     * advertising ID, then the separate AdIdProvider ID, then the Android ID. An empty string at
     * any step moves on to the next source.
     */
    public static String getDeviceId(Context context) {
        IModuleSceneAdService moduleSceneAdService = ModuleRegistry.getService(IModuleSceneAdService.class);
        if (moduleSceneAdService != null) {
            String deviceId = moduleSceneAdService.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }
        if (moduleSceneAdService != null && moduleSceneAdService.isDebug()) {
            String originalId = getAdId(context, moduleSceneAdService.getPrdId());
            if (!TextUtils.isEmpty(originalId)) {
                return originalId;
            }

            String sdId = AdIdProvider.getAdId(context, moduleSceneAdService.getPrdId());
            if (!TextUtils.isEmpty(sdId)) {
                return sdId;
            }
        }

        if (androidId != null) {
            return androidId;
        }

        // When Android ID use is disabled, an empty string is returned before settings are read.
        if (moduleSceneAdService != null && moduleSceneAdService.isDisableAndroidId()) {
            return "";
        }

        String id = getAndroidId(context);
        // Only a non-empty ID is stored here, although getAndroidId also stores what it reads.
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
        }

        return id;
    }

    public static String getAndroidId(Context context) {
        if (androidId != null) {
            return androidId;
        }

        IModuleSceneAdService moduleSceneAdService = ModuleRegistry.getService(IModuleSceneAdService.class);

        if (moduleSceneAdService != null && moduleSceneAdService.isDisableAndroidId()) {
            return "";
        }

        String id = null;
        // With a null context nothing is stored and null is returned, so a later call reads again.
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            androidId = id;
        }

        return id;
    }

    /**
     * Never returns null: the primary ID wins if non-empty, then the fallback, else an empty
     * string.
     */
    public static String getAdId(Context context, String prdId) {
        String oaid = AdIdProvider.getPrimaryAdId(context, prdId);
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        String oaAdid = AdIdProvider.getFallbackAdId(context, prdId);
        if (!TextUtils.isEmpty(oaAdid)) {
            return oaAdid;
        }
        return "";
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static String setUserAgent(String userAgent) {
        DeviceInfoUtils.userAgent = userAgent;
        return userAgent;
    }

    /**
     * Joins width and height with a decoded separator; for example 1080 and 2340 give "1080", the
     * separator, then "2340".
     */
    public static String getScreenResolution(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + StringDecoder.decode("") + height;
    }

    public static String getCachedAdId() {
        return cachedAdId;
    }

    public static String setCachedAdId(String cachedAdId) {
        DeviceInfoUtils.cachedAdId = cachedAdId;
        return cachedAdId;
    }

    /**
     * Returns {longitude, latitude}, longitude first. Only a found location is stored; each null
     * result makes the next call query again.
     */
    public static double[] getLocation(Context context) {

        if (null != cachedLocation) {
            return cachedLocation;
        }

        // On API level 23 and later, null is returned only if both permissions are denied, so
        // either one is enough; below 23 no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }

        if (!isLocationEnabled(context)) {
            return null;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        Location bestLocation = null;
        // Asks each enabled provider for its last known fix and skips those with none.
        for (String provider : locationManager.getProviders(true)) {
            Location nowLocation = locationManager.getLastKnownLocation(provider);
            if (nowLocation == null) {
                continue;
            }
            if (null == bestLocation) {
                bestLocation = nowLocation;
                continue;
            }
            // Smaller accuracy means a tighter radius: a 20 m fix replaces a 50 m one. On a tie
            // the earlier fix stays.
            if (nowLocation.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = nowLocation;
            }
        }

        if (null != bestLocation) {
            double[] res = new double[2];
            res[0] = bestLocation.getLongitude();
            res[1] = bestLocation.getLatitude();
            cachedLocation  = res;
            return res;
        }

        return null;
    }

    /**
     * True if either of the two named providers is enabled.
     */
    public static boolean isLocationEnabled(Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean primaryProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondaryProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        return primaryProviderEnabled || secondaryProviderEnabled;
    }

    public static long getFirstInstallTime(Context context) {
        // Zero counts as not yet read, so a failed lookup that leaves zero is tried again on the
        // next call.
        if (firstInstallTime > 0) {
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        long ret = 0;
        try {
            ret = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = ret;
        return firstInstallTime;
    }

    /**
     * Asks for user agent and advertising ID at most once per process, and not at all once either
     * value is set.
     */
    public static void initInBackground(final Context context) {

        if (userAgentRequested) {
            return;
        }

        if (null != DeviceInfoUtils.userAgent || null != DeviceInfoUtils.cachedAdId) {
            return;
        }

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The advertising ID comes from a system property and is stored before the
                    // user agent is fetched, so it stays set even if fetching the user agent
                    // throws.
                    String adId = System.getProperty(StringDecoder.decode(""));
                    DeviceInfoUtils.setCachedAdId(adId);
                    String userAgent = WebSettings.getDefaultUserAgent(context);
                    setUserAgent(userAgent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        // Set as soon as the task is handed off, whatever the task's outcome, so a failed fetch is
        // not repeated.
        userAgentRequested = true;
    }


    public static String getNetworkType(Context context) {
        // Returns an empty string when there is no active network or any exception occurs.
        String netType = "";

        try {
            ConnectivityManager connMan = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo info = connMan.getActiveNetworkInfo();
            if (info == null) {
                return netType;
            }

            // Wi-Fi gets one label; mobile is labelled by subtype; any other transport gets
            // another label.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                // GPRS and EDGE share a label, the listed CDMA, UMTS, HSPA-family, iDEN and
                // TD-SCDMA subtypes share a second, and LTE has a third. Any other subtype,
                // including ones newer than LTE, gets the default label.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode("");
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode("");
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode("");
                        break;

                    default:
                        netType = StringDecoder.decode("");
                        break;
                }
            } else {
                netType = StringDecoder.decode("");
            }
        } catch (Exception ignored) {
        }
        return netType;
    }

}
