/*
 * Wraps SensorsData tracking in static methods that each fill a JSONObject and send it as one
 * event, either directly through SensorsDataAPI.sharedInstance().track (trackEvent, trackEmpty,
 * trackAppState) or through SensorsTracker.trackEvent (the rest). trackDuration and trackSession
 * share lastTimestamp, so each measures seconds since whichever of the two ran last. trackTiming
 * and trackWithParams measure milliseconds from startTimestamp, which only markStartTime sets.
 * Every put comes before the send, so a JSONException is printed and the event is dropped.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SensorsData 事件跟踪类
 * <p>
 * 该类是对 SensorsData SDK 的封装，提供了事件跟踪、时长统计和会话分析等方法。
 * </p>
 */

public class AnalyticsTracker {

    /**
     * Zero until trackDuration or trackSession first runs, which is why their first reported
     * duration is 0.
     */
    public static long lastTimestamp; // 上一次记录的时间戳

    public static Map<String, Long> durationCache = new HashMap<>();

    /**
     * Read once when the class loads, defaulting to true when no value is stored.
     */
    public static boolean sendEnabled = PreferenceStore.getBoolean(StringDecoder.decode(""), true);

    static {
        // Static initializers run in textual order, so the field above is read before this block
        // writes false.
        PreferenceStore.putBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Bumps a stored count, then sends the event name and a count read back from PreferenceStore
     * rather than taken from currentCount + 1.
     */
    public static void trackEvent(String eventName) {
        // 更新事件计数并存储
        int currentCount = PreferenceStore.getInt(StringDecoder.decode(""), 0);
        PreferenceStore.putInt(StringDecoder.decode(""), currentCount + 1);

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
            properties.put(StringDecoder.decode(""), eventName);
            properties.put(StringDecoder.decode(""), PreferenceStore.getInt(StringDecoder.decode(""), 0));

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);

            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + eventName + StringDecoder.decode("") + PreferenceStore.getInt(StringDecoder.decode(""), 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports objectId, the completion flag and whole seconds since the last trackDuration or
     * trackSession call.
     */
    public static void trackDuration(String objectId, boolean isCompleted) {
        JSONObject properties = new JSONObject();
        try {
            // 距上一次记录的秒数，首次记录为 0
            long duration = lastTimestamp > 0 ? (System.currentTimeMillis() - lastTimestamp) / 1000 : 0;
            // The reference point moves before any put, so a failed put still restarts the
            // interval for the next call.
            lastTimestamp = System.currentTimeMillis();

            properties.put(StringDecoder.decode(""), objectId);
            properties.put(StringDecoder.decode(""), isCompleted);
            // Seconds are truncated, e.g. lastTimestamp 10,000 and now 12,999 give 2,999 / 1,000 =
            // 2.
            properties.put(StringDecoder.decode(""), duration);

            SensorsTracker.trackEvent(StringDecoder.decode(""), properties);

            StringDecoder.decode("");

            properties.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without sending when objectId contains a decoded substring; a null objectId throws
     * NullPointerException at that check.
     */
    public static void trackTiming(String objectId, String key) {
        if (objectId.contains(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");
        String logMessage = objectId + StringDecoder.decode("") + key + StringDecoder.decode("") + (System.currentTimeMillis() - startTimestamp) + StringDecoder.decode("");


        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), objectId);
            properties.put(StringDecoder.decode(""), key);
            // startTimestamp is 0 until markStartTime runs, so before that this is the full epoch
            // time in milliseconds; start 5,000 and now 8,200 give 3,200.
            properties.put(StringDecoder.decode(""), System.currentTimeMillis() - startTimestamp);

            SensorsTracker.trackEvent(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No put is made, so no JSONException can arise and no try block is needed.
     */
    public static void trackEmpty() {
        // 记录一个空事件
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), new JSONObject());

    }

    /**
     * Uses the same millisecond base as trackTiming, but applies no filter to its three caller
     * strings.
     */
    public static void trackWithParams(String eventName, String category, String action) {
        StringDecoder.decode("");
        String logMessage = eventName + StringDecoder.decode("") + category + StringDecoder.decode("") + action + StringDecoder.decode("") + (System.currentTimeMillis() - startTimestamp) + StringDecoder.decode("");

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), eventName);
            properties.put(StringDecoder.decode(""), category);
            properties.put(StringDecoder.decode(""), action);
            properties.put(StringDecoder.decode(""), System.currentTimeMillis() - startTimestamp);

            SensorsTracker.trackEvent(StringDecoder.decode(""), properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static long startTimestamp; // 开始时间戳

    /**
     * Call before trackTiming or trackWithParams so their elapsed values count from this moment.
     */
    public static void markStartTime() {
        startTimestamp = System.currentTimeMillis();
    }

    /**
     * Like trackDuration without the completion flag; sharing lastTimestamp means alternating
     * calls measure the gap between each other.
     */
    public static void trackSession(String objectId) {
        JSONObject properties = new JSONObject();
        try {
            long duration = lastTimestamp > 0 ? (System.currentTimeMillis() - lastTimestamp) / 1000 : 0;
            lastTimestamp = System.currentTimeMillis();

            properties.put(StringDecoder.decode(""), objectId);
            properties.put(StringDecoder.decode(""), duration);

            SensorsTracker.trackEvent(StringDecoder.decode(""), properties);

            StringDecoder.decode("");

            properties.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bumps a stored count, then sends a stored count together with DeviceInfo6.getNetworkType().
     */
    public static void trackAppState() {
        int currentCount = PreferenceStore.getInt(StringDecoder.decode(""), 0);
        PreferenceStore.putInt(StringDecoder.decode(""), currentCount + 1);

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), PreferenceStore.getInt(StringDecoder.decode(""), 0));
            properties.put(StringDecoder.decode(""), DeviceInfo6.getNetworkType());

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);

            StringDecoder.decode("");

            String logMessage = StringDecoder.decode("") + PreferenceStore.getInt(StringDecoder.decode(""), 0) + StringDecoder.decode("") + DeviceInfo6.getNetworkType();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
