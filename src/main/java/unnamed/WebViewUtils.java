/*
 * Configures Android WebViews and decides how URLs are routed. handleExternalUrl returns false for
 * two prefixes, which leaves those URLs to the WebView. Other URLs are handled outside it: special
 * URLs by the caller, and the rest through an activity intent. configureWebView applies a fixed
 * set of settings, then records the view in the shared static webViews list through trackWebView.
 * Last, it removes JavaScript interfaces on older platforms and passes the view to
 * AnalyticsHelper.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Holds weak references so that tracked views can still be garbage collected; it is created
     * lazily by trackWebView.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * A false result comes only from the two leading prefix checks; every other path returns true,
     * meaning the URL was dealt with here. A null url fails at the first startsWith, before the
     * null check in isSpecialUrl is reached.
     */
    public static boolean handleExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            return false;
        }
        if (isSpecialUrl(url)) {
            return true;
        }
        try {
            // Any failure to start the activity, such as no activity resolving the intent, is
            // swallowed, and true is still returned.
            context.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(url)));
        } catch (Exception ignore) {
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, WebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static, process-wide switch, so it affects every WebView in the app, not
            // only this one.
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // When settings are unavailable, the method stops here and the view is not tracked.
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // Context.getDir creates the private directory if it is absent, so the database path
        // exists.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        trackWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJavascriptInterfaces(webView);
        AnalyticsHelper.trackWebView(webView);
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        // Interfaces are removed only below API 17; on newer versions this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        }
    }

    public static void evaluateJavascript(DWebView webView, String js) {
        try {
            if (webView == null || js == null) {
                return;
            }
            // Null, empty or whitespace-only scripts are ignored; exceptions from evaluation are
            // printed rather than thrown.
            if (TextUtils.isEmpty(js.trim())) {
                return;
            }
            webView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Locking on the class serializes concurrent calls to this method during both the lazy
        // creation and the list update.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<WebView>> deadRefs = new ArrayList<>();
            for (WeakReference<WebView> ref : webViews) {
                if (ref == null) {
                    deadRefs.add(ref);
                    continue;
                }
                WebView webView1 = ref.get();
                if (webView1 == null) {
                    deadRefs.add(ref);
                    continue;
                }
                if (webView1 == webView) {
                    // When the view is already tracked, the method returns before pruning, so dead
                    // entries stay until a later call adds a new view.
                    return;
                }
            }
            webViews.removeAll(deadRefs);
            webViews.add(new WeakReference<>(webView));
        }
    }

    public static boolean isSpecialUrl(String url) {
        // A null url counts as special and yields true.
        if (url == null) {
            return true;
        }
        return url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""));
    }

    public static boolean containsSpecialToken(String url) {
        // A null url yields false here, the opposite of isSpecialUrl.
        return url != null && (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")));
    }
}
