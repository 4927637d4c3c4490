package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The session events that the SDK has to report, in the order they came; and the API's URLs, on the API host of the
 * app config (RequestParams2). The paths of the params, detail and order requests are not known: they are the host's root.
 */
public final class ApiUrls {

    /**
     * The video pages' stall watch: over a window of at least MIN_SPAN ms of samples, a lag of the played position
     * behind the clock of INTERVAL_THRESHOLD ms counts as a stall, one of REWARD_THRESHOLD ms ends the video.
     */
    public static final long MIN_SPAN = 5000L;
    public static final long INTERVAL_THRESHOLD = 1000L;
    public static final long REWARD_THRESHOLD = 4000L;
    public static final long MIN_SAMPLE_SPAN = MIN_SPAN;
    public static final long STALL_THRESHOLD = INTERVAL_THRESHOLD;
    public static final long HEAVY_STALL_THRESHOLD = REWARD_THRESHOLD;

    private static final List<String> sessions = new ArrayList<>();

    public static synchronized void putSession(String eventName) {
        sessions.add(eventName);
    }

    /** The basic request parameters (RequestParams2.buildBasicParams). */
    public static JSONObject getBaseUrl(Context context) {
        return RequestParams2.buildBasicParams(context);
    }

    public static String getPathUrl(String path) {
        return RequestParams2.getPathUrl(path);
    }

    public static String getHostUrl(String path) {
        return RequestParams2.getHostUrl(path);
    }

    public static String getParamsUrl() {
        return getPathUrl("");
    }

    public static String getDetailUrl() {
        return getPathUrl("");
    }

    public static String getOrderUrl() {
        return getPathUrl("");
    }
}
