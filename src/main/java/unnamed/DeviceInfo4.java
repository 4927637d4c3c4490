/*
 * Collects device and environment details for callers as plain strings or ints: user agent, OS
 * version, brand, model, locale, time zone, Android ID, IMEI, a dimension resource size and a ROM
 * type code. The user agent, resource size and IMEI are cached in static fields after the first
 * successful read, so later calls skip the costly or permission-bound lookups. getRomType sorts
 * the ROM into a numeric type by probing the property names held in the romKey constants, through
 * getSystemProperty on newer SDKs or a properties file on older ones. Failures are swallowed and
 * turned into default values rather than thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class DeviceInfo4 {
    /**
     * Cached WebView user agent; it stays null until getUserAgent succeeds on the main thread.
     */
    public static String userAgent;

    /**
     * Cached pixel size; -1 marks it as not yet resolved, so a failed lookup is retried on the
     * next call.
     */
    public static int cachedResourceId = -1;
    /**
     * An empty value means no IMEI is cached yet; getImei fills it only after a permission-checked
     * read.
     */
    public static String cachedImei = "";

    /**
     * Property names probed by getRomType: A to C signal type 2, D (when its value contains
     * romSubstring) and E to G signal type 5, H to J signal type 3, and K to M signal type 6.
     */
    public final static String romKeyA = StringDecoder.decode("");
    public final static String romKeyB = StringDecoder.decode("");
    public final static String romKeyC = StringDecoder.decode("");
    public final static String romKeyD = StringDecoder.decode("");
    public final static String romSubstring = StringDecoder.decode("");
    public final static String romKeyE = StringDecoder.decode("");
    public final static String romKeyF = StringDecoder.decode("");
    public final static String romKeyG = StringDecoder.decode("");
    public final static String romKeyH = StringDecoder.decode("");
    public final static String romKeyI = StringDecoder.decode("");
    public final static String romKeyJ = StringDecoder.decode("");
    public final static String romKeyK = StringDecoder.decode("");
    public final static String romKeyL = StringDecoder.decode("");
    public final static String romKeyM = StringDecoder.decode("");

    /**
     * Builds a throwaway WebView to read the default user agent, and does so only on the main
     * thread; on other threads, or if creating the WebView throws, it returns the current cache,
     * which may be null.
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent)) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                try {
                    WebView webView = new WebView(context);
                    userAgent = webView.getSettings().getUserAgentString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return userAgent;
    }

    public static String getOsVersion() {
        // HarmonyOS devices report their own version string instead of the Android release.
        return VersionHelper.isHarmonyOs() ? VersionHelper.getHarmonyVersion() : Build.VERSION.RELEASE;
    }

    public static int getResourceDimensionSize(Context context) {
        if (cachedResourceId != -1) {
            return cachedResourceId;
        }
        // Creates an instance of a class by reflection and reads a public field whose value,
        // parsed as an int, is a dimension resource id; that resource is then converted to pixels
        // for this context. Any failure leaves the -1 sentinel in place.
        try {
            Class<?> resourceClass = Class.forName(StringDecoder.decode(""));
            Object resourceObject = resourceClass.newInstance();
            Field resourceField = resourceClass.getField(StringDecoder.decode(""));
            int resourceId = Integer.parseInt(resourceField.get(resourceObject).toString());
            cachedResourceId = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedResourceId;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Prefers the SIM's country ISO paired with the default locale's language; for example,
     * language "en" with SIM "US" passes "en" and "us" to the format string. It falls back to the
     * locale's own country when there is no telephony service, no SIM country, or an error.
     */
    public static String getLocale(Context context) {
        Locale locale = Locale.getDefault();
        String agent = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    StringDecoder.decode(""));
            if (telephonyManager != null) {
                agent = telephonyManager.getSimCountryIso();
                if (agent != null && !agent.equals("")) {
                    agent = String.format(
                            StringDecoder.decode(""),
                            locale.getLanguage().toLowerCase(),
                            agent.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        if (agent == null || agent.equals("")) {
            agent = String.format(
                    StringDecoder.decode(""),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (agent == null) {
            agent = StringDecoder.decode("");
        }
        return agent;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // false selects the standard-time name and SHORT the abbreviation, so America/Los_Angeles
        // gives PST in an English locale even in summer.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Returns null when context is null instead of throwing.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    StringDecoder.decode(""));
        }
        return androidId;
    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    public static int getRomType() {
        // Defaults to 1 when no probe matches. Within each branch the first matching check wins,
        // so a device carrying markers of several groups gets the type of the earliest check; the
        // two branches test the groups in different orders.
        int romType = 1;
        Properties buildProperties = null;
        FileInputStream fis = null;
        // Above SDK 25 the names are read through getSystemProperty, and an empty value counts as
        // absent.
        if (Build.VERSION.SDK_INT > 25) {
            if (TextUtils.isEmpty(getSystemProperty(romKeyH, "")) &&
                    TextUtils.isEmpty(getSystemProperty(romKeyI, "")) &&
                    TextUtils.isEmpty(getSystemProperty(romKeyJ, ""))) {
                if (TextUtils.isEmpty(getSystemProperty(romKeyA, "")) &&
                        TextUtils.isEmpty(getSystemProperty(romKeyB, "")) &&
                        TextUtils.isEmpty(getSystemProperty(romKeyC, ""))) {
                    if ((!TextUtils.isEmpty(getSystemProperty(romKeyD, ""))
                            && getSystemProperty(romKeyD, "")
                            .contains(romSubstring))
                            || !TextUtils.isEmpty(getSystemProperty(romKeyE, ""))
                            || !TextUtils.isEmpty(getSystemProperty(romKeyF, "")) ||
                            !TextUtils.isEmpty(getSystemProperty(romKeyG, ""))) {
                        romType = 5;
                    } else if (TextUtils.isEmpty(getSystemProperty(romKeyK, "")) &&
                            TextUtils.isEmpty(getSystemProperty(romKeyL, "")) &&
                            TextUtils.isEmpty(getSystemProperty(romKeyM, ""))) {
                        romType = 1;
                    } else {
                        romType = 6;
                    }
                } else {
                    romType = 2;
                }
            } else {
                romType = 3;
            }
        } else {
            // On SDK 25 and below the keys are looked up in a properties file under the system
            // root directory, where a missing key is null rather than empty.
            try {
                fis = new FileInputStream(
                        new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                buildProperties = new Properties();
                buildProperties.load(fis);
                if (buildProperties.getProperty(romKeyA) != null ||
                        buildProperties.getProperty(romKeyB) != null ||
                        buildProperties.getProperty(romKeyC) != null) {
                    romType = 2;
                } else if ((buildProperties.getProperty(romKeyD) != null && buildProperties
                        .getProperty(romKeyD).contains(romSubstring)) ||
                        buildProperties.getProperty(romKeyE) != null ||
                        buildProperties.getProperty(romKeyF) != null ||
                        buildProperties.getProperty(romKeyG) != null) {
                    romType = 5;
                } else if (buildProperties.getProperty(romKeyH) != null ||
                        buildProperties.getProperty(romKeyI) != null ||
                        buildProperties.getProperty(romKeyJ) != null) {
                    romType = 3;
                } else if (buildProperties.getProperty(romKeyK) != null ||
                        buildProperties.getProperty(romKeyL) != null) {
                    romType = 6;
                } else if (buildProperties.getProperty(romKeyM) != null) {
                    romType = 6;
                }
                fis.close();
                buildProperties.clear();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the stream and clears the properties even when loading throws; in that
                // case romType stays 1.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (buildProperties != null) {
                        buildProperties.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return romType;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // Only a non-empty result counts as cached, so a null from the telephony call leads to a
        // fresh query on the next call.
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }
        String IMEI;
        int buildVersion = Build.VERSION.SDK_INT;
        // From SDK 29 the value is not read at all, and an empty string is returned without
        // caching.
        if (buildVersion >= 29) {
            return "";
        } else if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(""));
            // SDK 26 and up use getImei; older levels fall back to getDeviceId.
            if (buildVersion >= 26) {
                IMEI = tm.getImei();
            } else {
                IMEI = tm.getDeviceId();
            }
        } else {
            return "";
        }
        cachedImei = IMEI;
        return cachedImei;
    }

    /**
     * Looks up a class and its static method that takes two Strings by reflection, then invokes it
     * with key and defValue. Any reflection or invocation error yields defValue, which is why
     * callers treat an empty result as an unset property.
     */
    public static String getSystemProperty(final String key, final String defValue) {
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method get = clz.getMethod(StringDecoder.decode(""), String.class, String.class);
            return (String) get.invoke(clz, key, defValue);
        } catch (Exception e) {
        }
        return defValue;
    }


}
