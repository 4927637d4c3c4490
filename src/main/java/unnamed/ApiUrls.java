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
