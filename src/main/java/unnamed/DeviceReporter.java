package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import kotlin.Unit;
import com.noah.tool.bean.HeartBeatBean;

import java.util.Random;

import org.json.JSONException;

/**
 * Holds the app's calls to its backend through ApiClient. Each method builds its URL with
 * RequestParams2.getPathUrl and hands the reply to an IResponse. Callers reach one shared instance
 * through getInstance.
 */
public class DeviceReporter {

    /**
     * This field is public and not volatile, so other code can read or replace it directly without
     * going through getInstance.
     */
    public static DeviceReporter instance;

    /**
     * Lazy creation with a double check: the outer null test skips the lock once the instance
     * exists. The inner test, made under the class lock, stops two threads that both saw null from
     * each building an instance.
     */
    public static DeviceReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceReporter.class) {
                if (instance == null) {
                    instance = new DeviceReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Gathers device and settings state and posts it as string parameters. The callback is invoked
     * when the request ends, on failure as well as on success, so callers carry on whatever the
     * outcome; a null callback is allowed.
     */
    public void uploadDeviceInfo(Context context, Callback3<Unit> callback) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        // SIM state 0 and 1 mean unknown or absent
        boolean hasSim = tm != null && tm.getSimState() != 0 && tm.getSimState() != 1;
        // Each of the three parameters drawn from this generator is independently 0 or 1, picked
        // fresh on every call. They therefore say nothing about the device.
        Random random = new Random();
        // Stays -1 when the setting is missing and the exception is caught. The later comparison
        // then takes the second branch, because only an exact value of 1 selects the first.
        int globalSettingValue = -1;
        try {
            globalSettingValue = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        boolean privacyAllowed = AppConfigProvider.getSettings().getPrivacy().isPrivacyAllowed();
        boolean adAllowed = AppConfigProvider.getSettings().getPrivacy().isAdAllowed();

        // Boolean state is sent as one of two decoded strings chosen by a ternary, not as true or
        // false.
        ApiClient.post(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .param(StringDecoder.decode(""), (ProxyChecker.isProxyActive() ?
                        StringDecoder.decode("") : StringDecoder.decode("")))
                .param(StringDecoder.decode(""), (DeviceInfoUtils.isSecureSettingEnabledAlt(context) ?
                        StringDecoder.decode("") : StringDecoder.decode("")))
                .param(StringDecoder.decode(""), (DeviceInfoUtils.isSecureSettingEnabled(context) ?
                        StringDecoder.decode("") : StringDecoder.decode("")))
                .param(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .param(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .param(StringDecoder.decode(""), String.valueOf(random.nextInt(2)))
                .param(StringDecoder.decode(""), (hasSim ?
                        StringDecoder.decode("") : StringDecoder.decode("")))
                .param(StringDecoder.decode(""), (privacyAllowed ?
                        StringDecoder.decode("") : StringDecoder.decode("")))
                .param(StringDecoder.decode(""), (adAllowed ?
                        StringDecoder.decode("") : StringDecoder.decode("")))
                .param(StringDecoder.decode(""), (globalSettingValue == 1 ?
                        StringDecoder.decode("") : StringDecoder.decode("")))
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onFailure(String s, String s1) {

                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                });
    }

    /**
     * Builds a JSON payload holding the event type, the success flag, the current time in
     * milliseconds and an inverted enabled flag. Enabled gives 0 and disabled gives 1. The payload
     * text is signed with AppBootstrap.signRequest, and the signed string is posted as the single
     * parameter.
     */
    public void sendEncryptedEvent(boolean isSuccess, String eventType, boolean isEnabled, IResponse<Object> response) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put(StringDecoder.decode(""), eventType);
            json.put(StringDecoder.decode(""), isSuccess);
            json.put(StringDecoder.decode(""), System.currentTimeMillis());
            json.put(StringDecoder.decode(""), isEnabled ? 0 : 1);
            String encryptData = AppBootstrap.signRequest(json.toString());
            ApiClient.post(RequestParams2.getPathUrl(StringDecoder.decode("")))
                    .param(StringDecoder.decode(""), encryptData)
                    .execute(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early when the stored long is non-zero. The reply is ignored in both branches and
     * nothing here updates that stored value.
     */
    public void reportFirstLaunch() {

        if (PrefsStore3.getLong(StringDecoder.decode(""))!=0) {
            return;
        }
        ApiClient.get(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onFailure(String s, String s1) {
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                    }
                });
    }

    /**
     * Asks the server for the next heartbeat delay. On failure the timer and AnalyticsScheduler
     * are both rearmed after 5 * 60 * 1000 = 300000 ms, five minutes. On success with a non-null
     * body, the server's timestamp is saved and used as both delays. A null body schedules
     * nothing, so the repeating chain stops.
     */
    public void scheduleHeartBeat(final TaskTimer timer) {
        ApiClient.post(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(new IResponse<HeartBeatBean>() {
                    @Override
                    public void onFailure(String s, String s1) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        timer.start(5 * 60 * 1000L);
                        AnalyticsScheduler.scheduleDelayed(5 * 60 * 1000L);
                    }

                    @Override
                    public void onSuccess(HeartBeatBean heartBeatBean) {
                        if (heartBeatBean != null) {
                            StringDecoder.decode("");
                            String message = StringDecoder.decode("") + heartBeatBean.getTimestamp();
                            PrefsStore3.putLong(StringDecoder.decode(""), heartBeatBean.getTimestamp());
                            timer.start(heartBeatBean.getTimestamp());
                            AnalyticsScheduler.scheduleDelayed(heartBeatBean.getTimestamp());
                        }
                    }
                });
    }

    /**
     * Plain GET wrapper. The reply's type and all handling are left to ApiClient and the caller's
     * IResponse; the same holds for the similar wrappers below.
     */
    public void fetchConfig(IResponse<JSONObject> response) {
        ApiClient.get(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public void fetchUserInfo(IResponse<JSONObject> response) {
        ApiClient.get(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(response);
    }

    /**
     * Same pattern as fetchConfig, but the reply is read as a Boolean.
     */
    public void queryFlag(IResponse<Boolean> response) {
        ApiClient.get(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public void fetchStatus(IResponse<JSONObject> response) {
        ApiClient.get(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public void queryEnabled(IResponse<Boolean> response) {
        ApiClient.get(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(response);
    }

    /**
     * Posts the category, the success flag and the current network type from DeviceInfo6 in one
     * request. The outcome goes to the caller's response.
     */
    public void submitRecord(boolean success, String category, IResponse<JSONObject> response) {
        ApiClient.post(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .param(StringDecoder.decode(""), category)
                .param(StringDecoder.decode(""), success)
                .param(StringDecoder.decode(""), DeviceInfo6.getNetworkType())
                .execute(response);
    }

    public void fetchProfile(IResponse<JSONObject> response) {
        ApiClient.get(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .execute(response);
    }

    /**
     * The reply is ignored on both paths, so callers get no signal that the event was recorded.
     */
    public void logEvent(String eventCode) {
        ApiClient.post(RequestParams2.getPathUrl(StringDecoder.decode("")))
                .param(StringDecoder.decode(""), eventCode)
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onFailure(String s, String s1) {

                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                });
    }
}
