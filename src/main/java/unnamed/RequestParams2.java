/*
 * Builds request URLs and the common JSON parameter bodies sent with network requests. The URL
 * helpers choose a host and append the path to it. When ProxyChecker reports enabled, the choice
 * comes from SystemInfo overrides or the environment config's net mode; otherwise a fixed config
 * URL is used. The two builders fill a JSONObject with config values, app version, device,
 * network, channel and ROM details, plus a timestamp and a signature that signParams computes over
 * that same timestamp. The static cachedValue is set through setCachedValue and read by both
 * builders, so it must be set before building for it to appear.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求相关组装
 */
public class RequestParams2 {
    /**
     * Process-wide static with no synchronization. It stays null until setCachedValue runs, and
     * getCachedValue then reports "".
     */
    public static String cachedValue;

    /**
     * With ProxyChecker enabled, a non-empty override host wins. Otherwise net mode 0 picks the
     * base host and any other mode picks the base URL. With the checker disabled the base URL is
     * always used. Example: enabled, empty override, mode 1 gives getBaseUrl() + path.
     */
    public static String getHostUrl(String path) {
        if (ProxyChecker.isEnabled()) {
            String overrideHost = SystemInfo.getOverrideHost();
            // The override is dereferenced directly, so getOverrideHost must not return null.
            if (!overrideHost.isEmpty()) {
                return overrideHost + path;
            }
            return (AppConfigProvider.getConfig().getEnvConfig().getNetMode() == 0 ? AppConfigProvider.getConfig().getEnvConfig().getBaseHost() : AppConfigProvider.getConfig().getEnvConfig().getBaseUrl()) + path;
        }
        return AppConfigProvider.getConfig().getEnvConfig().getBaseUrl() + path;
    }

    /**
     * Read the nested ternary from the outside in. When isProxy is true, a non-empty override API
     * URL is returned unchanged. Otherwise net mode 0 yields the primary host and any other mode
     * the secondary host. When isProxy is false the secondary host is returned regardless of mode.
     */
    public static String getHost(boolean isProxy) {
        if (isProxy) {
            String overrideApiUrl = SystemInfo.getOverrideApiUrl();
            return overrideApiUrl.isEmpty() ? AppConfigProvider.getConfig().getEnvConfig().getNetMode() == 0 ? AppConfigProvider.getConfig().getEnvConfig().getPrimaryHost() : AppConfigProvider.getConfig().getEnvConfig().getSecondaryHost() : overrideApiUrl;
        }
        return AppConfigProvider.getConfig().getEnvConfig().getSecondaryHost();
    }

    /**
     * Chooses the host by exactly the same steps as getHostUrl, so the two always return the same
     * URL for the same path and state.
     */
    public static String getApiUrl(String path) {
        if (ProxyChecker.isEnabled()) {
            String overrideHost = SystemInfo.getOverrideHost();
            if (!overrideHost.isEmpty()) {
                return overrideHost + path;
            }
            return (AppConfigProvider.getConfig().getEnvConfig().getNetMode() == 0 ? AppConfigProvider.getConfig().getEnvConfig().getBaseHost() : AppConfigProvider.getConfig().getEnvConfig().getBaseUrl()) + path;
        }
        return AppConfigProvider.getConfig().getEnvConfig().getBaseUrl() + path;
    }

    public static void setCachedValue(String value) {
        cachedValue = value;
    }

    /**
     * Passes the live ProxyChecker state as isProxy, so the path lands on the override API URL,
     * the primary host or the secondary host.
     */
    public static String getPathUrl(String path) {
        return getHost(ProxyChecker.isEnabled()) + path;
    }

    public static String getCachedValue() {
        // Normalizes null and empty to "", so the builders never put a null for this value.
        return TextUtils.isEmpty(cachedValue) ? "" : cachedValue;
    }

    /**
     * Concatenates appKey, deviceType, timestamp and encryptKey in that order, each preceded by a
     * decoded separator. It URL-encodes the result with the decoded charset name and passes it to
     * Encryptor.encrypt. Reordering the parts changes the signature.
     */
    public static String signParams(String appKey, String deviceType, long timestamp, String encryptKey) {
        try {
            return Encryptor.encrypt(URLEncoder.encode(StringDecoder.decode("") + appKey + StringDecoder.decode("") + deviceType + StringDecoder.decode("") + timestamp + StringDecoder.decode("") + encryptKey, StringDecoder.decode("")));
        } catch (UnsupportedEncodingException e) {
            // 签名参数编码失败
            String message = StringDecoder.decode("") + e;
            // Returned only when the charset name is unsupported. Android's JSONObject.put removes
            // a key whose value is null, so the signature field is then absent from the built
            // object.
            return null;
        }
    }

    /**
     * 组装通用参数
     */
    public static JSONObject buildRequestParams(Context context) {
        // Starts empty, so every early return or failure still hands back a usable, possibly
        // partial, object.
        JSONObject jsonObject = new JSONObject();

        // A null context yields an empty object instead of throwing, because several lookups below
        // need the context.
        if (context == null) {
            return jsonObject;
        }

        try {
            // Captured once so that the timestamp field and the signature computed from it carry
            // the identical value.
            long timestamp = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getPrdId());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getPrdId());
            //deviceId
            jsonObject.put(StringDecoder.decode(""), AesCrypto.getInstance().decrypt(DeviceInfo2.getDeviceId(context), StringDecoder.decode("")));
            // The same device ID is also stored in a second form, passed through encryptToBase64
            // with three decoded arguments.
            jsonObject.put(StringDecoder.decode(""), AesCrypto.getInstance().encryptToBase64(DeviceInfo2.getDeviceId(context), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), timestamp);
            // Signs the product ID and the raw device ID, not the decrypted form put earlier,
            // together with the shared timestamp.
            jsonObject.put(StringDecoder.decode(""), signParams(AppConfigProvider.getConfig().getEnvConfig().getPrdId(), DeviceInfo2.getDeviceId(context), timestamp, StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getAppId());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getAppSecret());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());

            //APP 前端版本
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            //操作系统版本号
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            //设备机型
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getBrand());
            //网络类型
            jsonObject.put(StringDecoder.decode(""), DeviceInfo6.getNetworkType());
            jsonObject.put(StringDecoder.decode(""), ChannelUtil.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), ChannelUtil.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Both entries come through getCachedValue, so they hold "" until setCachedValue is
            // called.
            jsonObject.put(StringDecoder.decode(""), getCachedValue());
            jsonObject.put(StringDecoder.decode(""), getCachedValue());
            // OAID
            jsonObject.put(StringDecoder.decode(""), AesCrypto
                    .getInstance().decrypt(AppConfigProvider.getConfig().getEnvConfig().getOaid(), StringDecoder.decode("")));
            // Sensor details for the given context are added alongside the other device fields.
            jsonObject.put(StringDecoder.decode(""), SensorInfo.getSensorInfo(context));
            // Joins ROM name and version with a decoded separator; RomUtils is queried twice.
            jsonObject.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            String imei = DeviceInfo4.getImei(context);
            // The IMEI field is added only when a value exists, so devices without one omit the
            // key entirely.
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(""), AesCrypto
                        .getInstance().decrypt(imei, StringDecoder.decode("")));
            }
            jsonObject.put(StringDecoder.decode(""), context.getPackageName());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getChannel());
            // Network operator and, below, the sign key appear only in this builder, not in
            // buildBasicParams.
            jsonObject.put(StringDecoder.decode(""), DeviceInfo6.getNetworkOperator());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getAppKey());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getSecretKey());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getSignKey());
            //ua
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getUserAgent(context));
        } catch (JSONException e) {
            // Puts that ran before the failure stay in the object, and all later fields are
            // missing; the caller gets that partial object.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 组装基础参数
     */
    public static JSONObject buildBasicParams(Context context) {
        // Repeats buildRequestParams with differences. It has no encryptToBase64 device-ID entry,
        // no network operator and no sign key. It adds one more channel entry from ChannelUtil and
        // puts the IMEI near the end.
        JSONObject jsonObject = new JSONObject();

        // A null context returns an empty object, as in buildRequestParams.
        if (context == null) {
            return jsonObject;
        }

        try {
            // One timestamp shared by the timestamp field and the signature.
            long timestamp = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getPrdId());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getPrdId());
            jsonObject.put(StringDecoder.decode(""), AesCrypto.getInstance().decrypt(DeviceInfo2.getDeviceId(context), StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), timestamp);
            // Signature inputs match buildRequestParams, so both builders sign the same fields for
            // the same time.
            jsonObject.put(StringDecoder.decode(""), signParams(AppConfigProvider.getConfig().getEnvConfig().getPrdId(), DeviceInfo2.getDeviceId(context), timestamp, StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getAppId());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getAppSecret());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());

            //APP 前端版本
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            //操作系统版本号
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getOsVersion());
            //设备机型
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getBrand());
            //网络类型
            jsonObject.put(StringDecoder.decode(""), DeviceInfo6.getNetworkType());
            jsonObject.put(StringDecoder.decode(""), ChannelUtil.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), ChannelUtil.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getModel());
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Empty string until setCachedValue has stored a non-empty value.
            jsonObject.put(StringDecoder.decode(""), getCachedValue());
            jsonObject.put(StringDecoder.decode(""), getCachedValue());
            // OAID
            jsonObject.put(StringDecoder.decode(""), AesCrypto
                    .getInstance().decrypt(AppConfigProvider.getConfig().getEnvConfig().getOaid(), StringDecoder.decode("")));
            // sensor
            jsonObject.put(StringDecoder.decode(""), SensorInfo.getSensorInfo(context));
            // rom 信息
            jsonObject.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            jsonObject.put(StringDecoder.decode(""), context.getPackageName());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getChannel());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getAppKey());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getConfig().getEnvConfig().getSecretKey());
            // Third channel entry, read from ChannelUtil rather than the environment config put
            // two lines earlier.
            jsonObject.put(StringDecoder.decode(""), ChannelUtil.getChannel(context));
            //imei
            String imei = DeviceInfo4.getImei(context);
            // Skipped when no IMEI is available, leaving that key absent.
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(""), AesCrypto
                        .getInstance().decrypt(imei, StringDecoder.decode("")));
            }
            //ua
            jsonObject.put(StringDecoder.decode(""), DeviceInfo4.getUserAgent(context));
        } catch (JSONException e) {
            // Any failure ends filling early, and the fields put so far remain.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns a non-null object, even after a caught exception.
        return jsonObject;
    }

}
