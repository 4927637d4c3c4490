package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Parses the ad servers' answers into their beans; null when there is no answer or it does not parse. */
public final class JsonResponseParser {

    /** The ad detail of an answer; the second argument's meaning is not known, the parse is the same. */
    public static AdInfo5 parseSettings(JSONObject response, boolean strict) {
        return parse(response, AdInfo5.class);
    }

    public static AdResult3 parseTracking(JSONObject response) {
        return parse(response, AdResult3.class);
    }

    static <T> T parse(JSONObject response, Class<T> type) {
        if (response == null) {
            return null;
        }
        try {
            return JSON.parseObject(response.toString(), type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
