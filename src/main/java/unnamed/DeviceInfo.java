/*
 * Assembles JSON payloads that describe the device and app, and builds a request key string.
 * getDeviceInfo starts from the basic parameters returned by RequestParams2. It adds an
 * AES-encrypted device ID, network, app version, model, locale, time zone, screen data and
 * manufacturer. It finishes with a lowercase hash signature. wrap nests any such object under one
 * key. getDeviceId is shared by the signature step and returns the Android ID only under a process
 * and proxy condition.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.calvevan.major.base.utils.CommonApp;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Concatenates the token first, then the device ID, then three decoded separators around a
     * flag digit, a fixed "0" and the current epoch milliseconds. So true yields the digit 0,
     * false yields 1, and two calls in different milliseconds never give the same string.
     */
    public static String buildKey(String sDeviceId, String sToken, boolean bType) {
        StringBuilder sb = new StringBuilder();
        sb.append(sToken);
        sb.append(sDeviceId);
        sb.append(StringDecoder.decode(""));
        sb.append(bType?0:1);
        sb.append(StringDecoder.decode(""));
        sb.append("0");
        sb.append(StringDecoder.decode(""));
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Maps a NetworkType to a code from 0 (ethernet) to 6 (unknown). Any constant not listed, such
     * as NETWORK_NO, falls to the default of 7.
     */
    public static int networkTypeCode(NetworkUtils.NetworkType type) {
        switch (type) {
            case NETWORK_ETHERNET:
                return 0;
            case NETWORK_WIFI:
                return 1;
            case NETWORK_5G:
                return 2;
            case NETWORK_4G:
                return 3;
            case NETWORK_3G:
                return 4;
            case NETWORK_2G:
                return 5;
            case NETWORK_UNKNOWN:
                return 6;
            default:
                return 7;
        }
    }

    /**
     * A null context returns the basic parameters untouched. An exception from any put stops the
     * remaining fields, so a partly filled object is returned.
     */
    public static JSONObject getDeviceInfo(Context context) {
        JSONObject json = RequestParams2.buildBasicParams(context);
        if (context != null) {
            try {
                // Read before any field is written, so it reflects the basic parameters. optLong
                // yields 0 if the key is absent, and the value feeds the signature string below.
                long lBalk = json.optLong(StringDecoder.decode(""));

                json.put(StringDecoder.decode("")
                        , AesCrypto.getInstance()
                                .encryptToBase64(DeviceInfo2.getDeviceId(context),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")));
                json.put(StringDecoder.decode("")
                        , DeviceInfo6.getNetworkOperator());
                json.put(StringDecoder.decode("")
                        , AppUtils.getAppVersionCode());
                json.put(StringDecoder.decode("")
                        , android.os.Build.MODEL);
                json.put(StringDecoder.decode("")
                        , DeviceInfo6.getNetworkType());
                json.put(StringDecoder.decode("")
                        , DeviceInfo4.getLocale(context));


                json.put(StringDecoder.decode(""), android.os.Build.VERSION.SDK_INT);
                // These four fields are always sent as -1.
                json.put(StringDecoder.decode(""), -1);
                json.put(StringDecoder.decode(""), -1);
                json.put(StringDecoder.decode("")
                        , -1);
                json.put(StringDecoder.decode(""), -1);

                json.put(StringDecoder.decode("")
                        , DeviceInfo4.getTimeZoneName());
                json.put(StringDecoder.decode("")
                        , DeviceInfo4.getTimeZoneId());
                json.put(StringDecoder.decode(""),
                        DeviceInfoUtils.getScreenResolution(context));
                json.put(StringDecoder.decode(""),
                        DeviceInfoUtils.getNetworkType(context)
                );
                json.put(StringDecoder.decode(""), android.os.Build.MANUFACTURER);
                json.put(StringDecoder.decode("")
                        , "");
                json.put(StringDecoder.decode("")
                        , ScreenHelper.getInstance().getMetrics(CommonApp.getInstance().getApplication().getResources()));
                // Uses this class's getDeviceId, which may be an empty string, rather than
                // DeviceInfo2's ID encrypted above. The signature can therefore be computed over
                // an empty ID segment.
                String signStr = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("") + getDeviceId(context) + StringDecoder.decode("") + lBalk +StringDecoder.decode("");
                String signMD5 = HashUtil.hash(signStr);
                json.put(StringDecoder.decode("")
                        , signMD5.toLowerCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    /**
     * If put throws, an empty JSONObject is returned without the payload.
     */
    public static JSONObject wrap(JSONObject obj) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""),
                    obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns the Android ID only when the proxy check is enabled or the process is blacklisted.
     * Otherwise it returns "", which then appears inside the signature.
     */
    public static String getDeviceId(Context context) {
        if (ProxyChecker.isEnabled() || !AppBootstrap.isNotBlacklistedProcess()) {
            return DeviceInfo4.getAndroidId(context);
        }
        return "";
    }

    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) CommonApp.getInstance()
                .getApplication()
                .getSystemService(StringDecoder.decode(""));
        return locationManager.isProviderEnabled(StringDecoder.decode(""));
    }

}
