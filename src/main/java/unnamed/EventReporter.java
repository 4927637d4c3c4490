package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands the SDK's own statistics events to the event tracker (EventTracker3). */
public class EventReporter {

    /** The log tag of the ad config's sampling and loading. */
    public static final String TAG = "ad_config";

    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void reportWithDispatch(String eventName, JSONObject properties) {
        submitData(eventName, properties);
    }

    public static void submitData(String eventName, JSONObject properties) {
        EventTracker3.getInstance().track(eventName, properties);
    }

    /** Reports a bean as an event named after its class, with its fields as the properties. */
    public static void sendBean(Object bean) {
        try {
            submitData(bean.getClass().getSimpleName(), new JSONObject(JSON.toJSONString(bean)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Reports how long a timed ad-config request took (from its deadline mark to its elapsed mark) and its result (its index). */
    public static void checkTiming(AdPositionConfig config) {
        try {
            submitData("ad_config_timing", new JSONObject().put("duration", config.getRemaining()).put("result", config.getIndex()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Reports an ad's statistics bean (shown, or its app installed). */
    public static void reportAdShow(AdPositionConfig bean) {
        sendBean(bean);
    }

    public static void reportBasic(AdPositionConfig bean) {
        sendBean(bean);
    }

    /** Reports why a cached loader left its cache (status, with its reason). */
    public static void reportDetailed(AdPositionConfig bean, String cacheKey, int status, String sourceId, String reason) {
        try {
            submitData("ad_cache_status", new JSONObject(JSON.toJSONString(bean)).put("cache_key", cacheKey)
                    .put("status", status).put("source_id", sourceId).put("reason", reason));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Reports a cached loader passed over (its ad expired), with the index of the reason. */
    public static void reportIndexed(AdPositionConfig bean, int index) {
        try {
            submitData("ad_cache_skip", new JSONObject(JSON.toJSONString(bean)).put("index", index));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Reports a bid's result: won or lost, at the price (cents). */
    public static void reportResult(AdPositionConfig bean, boolean win, int price) {
        try {
            submitData("ad_bid_result", new JSONObject(JSON.toJSONString(bean)).put("win", win).put("price", price));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getVersionName() {
        return CacheAppHelper.getBuildNumber();
    }

    /** Reports a plain message of the ad core (a broken loader chain) with its type. */
    public static void reportSimple(int type, String message) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("type", type);
            properties.put("message", message);
        } catch (JSONException ignored) {
        }
        submitData("ad_chain_log", properties);
    }

    public static void report(AdPositionConfig bean, int status, String reason) {
        reportDetailed(bean, null, status, null, reason);
    }
}
