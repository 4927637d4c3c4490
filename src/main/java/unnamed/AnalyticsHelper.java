package unnamed;

import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Lets the analytics SDK see the app's web pages (their events join the app's). */
public final class AnalyticsHelper {

    public static void trackWebView(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, false);
    }

    /** Puts the launch token on every analytics event ("" when it is no longer valid). */
    public static void registerSuperProperty(String token) {
        try {
            SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject().put("launch_token", token));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
