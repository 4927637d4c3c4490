package unnamed;

import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/** Lets the analytics SDK see the app's web pages (their events join the app's). */
public final class AnalyticsHelper {

    public static void trackWebView(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, false);
    }
}
