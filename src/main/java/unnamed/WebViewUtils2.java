/*
 * Static helpers for Android WebView instances: applying settings, keeping a shared list of weak
 * references to configured views, running script in a DWebView, posting a JSON body to a URL,
 * publishing events on the default EventBus, routing URLs, inserting parameters into a URL string,
 * and tearing views down. configureWebView applies settings and then calls addWebView and
 * removeJsInterfaces, so a configured view ends up in the shared webViews list. That list is
 * created and pruned only while holding the lock on the class object. Every method records its
 * start time and, before each return, prints the elapsed milliseconds only when they exceed a
 * fixed constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import org.greenrobot.eventbus.EventBus;

public class WebViewUtils2 {
    /**
     * Weak references let registered views be garbage-collected; cleared or null entries are
     * dropped on a later addWebView call. The list stays null until the first non-null view is
     * added, because it is created lazily under the class lock.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // Interfaces are removed only for a non-null view on API levels below 17; in all other
        // cases the method only does its timing.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        }
        long endTime = System.currentTimeMillis();
        // The elapsed time is printed only when it is greater than this fixed constant; the same
        // check ends every method in this class.
        if (endTime - startTime > 1722935624638L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * Script runs only when it is non-null and has non-whitespace content; any exception from
     * evaluateJavascript is printed and swallowed, so callers see no failure.
     */
    public static void evaluate(DWebView webView, String evaluate) {
        long startTime = System.currentTimeMillis();
        if (webView != null && evaluate != null) {
            try {
                if (!TextUtils.isEmpty(evaluate.trim())) {
                    webView.evaluateJavascript(evaluate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624638L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * Builds a JSON body with two numeric fields set to 0 and the given object under a third key,
     * then posts its bytes to the URL in jsonParam.
     */
    public static void postJsonMessage(WebView webView, String jsonParam, JSONObject jo) {
        long startTime = System.currentTimeMillis();
        JSONObject postData = new JSONObject();

        try {
            postData.put(StringDecoder.decode(""), 0);
            postData.put(StringDecoder.decode(""), 0);
            postData.put(StringDecoder.decode(""), jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes without an argument uses the platform default charset.
        byte[] bytes = postData.toString().getBytes();
        webView.postUrl(jsonParam, bytes);
        // The same URL and bytes are also passed to SensorsDataAutoTrackHelper.postUrl2 after the
        // WebView has been told to post them.
        SensorsDataAutoTrackHelper.postUrl2(webView, jsonParam, bytes);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624638L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * A null param posts nothing; otherwise an EventMessage carrying id and param goes to the
     * default EventBus, reaching subscribers registered there.
     */
    public static void postEvent(int id, String param) {
        long startTime = System.currentTimeMillis();

        if (param == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624638L) {
                System.out.println(endTime - startTime);
            }
        } else {
            EventMessage eventMessage = new EventMessage(id, param);
            EventBus.getDefault().post(eventMessage);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1722935624638L){
                System.out.println(endTime - startTime);
            }
        }
    }

    /**
     * Returns false when url starts with either of two decoded prefixes; otherwise returns true in
     * both branches. url must not be null, since startsWith is called on it before isSpecialUrl
     * gets to check for null.
     */
    public static boolean handleUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (!url.startsWith(StringDecoder.decode("")) && !url.startsWith(StringDecoder.decode(""))) {
            if (isSpecialUrl(url)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624638L) {
                    System.out.println(endTime - startTime);
                }
                return true;
            } else {
                try {
                    // Non-special URLs are sent to an activity through an Intent with a decoded
                    // action and the parsed URI; a failure to start it is ignored and true is
                    // still returned.
                    Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624638L) {
                    System.out.println(endTime - startTime);
                }

                return true;
            }
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624638L) {
                System.out.println(endTime - startTime);
            }

            return false;
        }
    }

    /**
     * Adds webView at most once. Example: list [A, cleared, B] and adding C collects the cleared
     * entry, skips A and B, then leaves [A, B, C]; adding B instead matches B and returns, so the
     * cleared entry stays.
     */
    public static void addWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624638L) {
                System.out.println(endTime - startTime);
            }

        } else {
            synchronized(WebViewUtils2.class) {
                if (webViews == null) {
                    webViews = new ArrayList();
                }

                // Stale entries are gathered here and removed after iteration, because removing
                // through the list while its iterator is in use would make the iterator throw
                // ConcurrentModificationException.
                ArrayList recycleObjects = new ArrayList();
                Iterator isFound = webViews.iterator();

                // The loop exits only through the return below, reached either after a match or
                // after the append at the end of the list.
                while (true) {
                    if (isFound.hasNext()) {
                        WeakReference reference = (WeakReference) isFound.next();
                        if (reference == null) {
                            recycleObjects.add(reference);
                            continue;
                        }

                        if (reference.get() == null) {
                            recycleObjects.add(reference);
                            continue;
                        }

                        // An entry holding this same instance ends the scan without adding, so
                        // duplicates are never stored.
                        if (reference.get() != webView) {
                            continue;
                        }
                    } else {
                        // Pruning and appending happen only once the iterator is exhausted, which
                        // means only when no entry matched.
                        webViews.removeAll(recycleObjects);
                        webViews.add(new WeakReference(webView));
                    }

                    long l4 = System.currentTimeMillis();
                    if (l4 - startTime > 1722935624638L) {
                        System.out.println(l4 - startTime);
                    }

                    return;
                }
            }
        }
    }

    /**
     * Requires non-null context and webView; otherwise only timing runs. Remote debugging of web
     * contents follows isDev on API 19 and above.
     */
    @TargetApi(19)
    @SuppressLint({"SetJavaScriptEnabled"})
    public static void configureWebView(Context context, WebView webView, boolean isDev) {
        long startTime = System.currentTimeMillis();
        if (webView != null && context != null) {
            // The application context is used for getDir, so the database directory is the app's
            // private one whatever kind of context was passed.
            Context appContext = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(isDev);
            }

            // The chrome client is set before the settings null check, so it is installed even
            // when getSettings returns null.
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings webSetting = webView.getSettings();
            if (webSetting == null) {
                long webPath = System.currentTimeMillis();
                if (webPath - startTime > 1722935624638L) {
                    System.out.println(webPath - startTime);
                }

            } else {
                webSetting.setJavaScriptEnabled(true);
                webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
                webSetting.setAppCacheEnabled(true);
                webSetting.setDomStorageEnabled(true);
                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setSupportZoom(true);
                webSetting.setBuiltInZoomControls(true);
                webSetting.setDisplayZoomControls(false);
                webSetting.setAllowFileAccess(true);
                webSetting.setLoadsImagesAutomatically(true);
                // -1 is WebSettings.LOAD_DEFAULT, the normal cache behavior.
                webSetting.setCacheMode(-1);
                webSetting.setSupportMultipleWindows(false);
                webSetting.setDatabaseEnabled(true);
                String webPath1 = appContext.getDir(StringDecoder.decode(""), 0).getPath();
                webSetting.setDatabasePath(webPath1);
                webSetting.setGeolocationEnabled(true);
                webSetting.setTextZoom(100);
                // File access stays on above, but scripts loaded from file URLs are blocked from
                // reaching other files and other origins.
                webSetting.setAllowUniversalAccessFromFileURLs(false);
                webSetting.setAllowFileAccessFromFileURLs(false);
                // Registration happens only on the branch where settings were available, so a view
                // without settings is never added to webViews.
                addWebView(webView);
                if (Build.VERSION.SDK_INT >= 21) {
                    // On API 21 and above, mixed content loads in compatibility mode.
                    webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }

                // Runs last, after the view is registered and all settings are applied.
                removeJsInterfaces(webView);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624638L) {
                    System.out.println(endTime - startTime);
                }

            }
        } else {
            long webPath2 = System.currentTimeMillis();
            if (webPath2 - startTime > 1722935624638L) {
                System.out.println(webPath2 - startTime);
            }

        }
    }

    /**
     * Returns url unchanged if it is null, blank, parameters is null, or the decoded marker is
     * absent. Otherwise the values are inserted right after the first character of the marker: a
     * marker found at index 5 splits the string at 6.
     */
    public static String format(String url, Object... parameters) {
        long startTime = System.currentTimeMillis();
        if (url != null && !TextUtils.isEmpty(url.trim()) && parameters != null) {
            int indexUrl = url.indexOf(StringDecoder.decode(""));
            if (indexUrl != -1) {
                StringBuffer result = new StringBuffer();
                indexUrl = indexUrl + 1;
                result.append(url.substring(0, indexUrl));
                int index = 0;
                for (Object obj : parameters) {
                    if (obj != null) {
                        // String values are wrapped in a decoded prefix and suffix; other types
                        // are appended through their toString.
                        if (obj instanceof String) {
                            obj = StringDecoder.decode("") + obj + StringDecoder.decode("");
                        }

                        // Only values actually appended advance index, so for parameters (1, null,
                        // 2) the output is 1, a separator, then 2, with nothing for the null.
                        if (index == 0) {
                            result.append(obj);
                        } else {
                            result.append(StringDecoder.decode(""));
                            result.append(obj);
                        }
                        ++index;
                    }
                }

                result.append(url.substring(indexUrl, url.length()));
                url = result.toString();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624638L) {
            System.out.println(endTime - startTime);
        }

        return url;
    }

    /**
     * The view is detached from its parent before removeAllViews and destroy; detaching is done
     * only on API 15 and above.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();

        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624638L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * Returns true for null and for a URL starting with any of four decoded prefixes, checked in
     * order; the first match returns, and anything else returns false.
     */
    public static boolean isSpecialUrl(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624638L) {
                System.out.println(endTime - startTime);
            }

            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624638L) {
                System.out.println(endTime - startTime);
            }

            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624638L) {
                System.out.println(endTime - startTime);
            }

            return true;
        } else {
            long endTime;
            if (url.startsWith(StringDecoder.decode(""))) {
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624638L) {
                    System.out.println(endTime - startTime);
                }

                return true;
            } else {
                String prefix = StringDecoder.decode("");
                boolean startsWith = url.startsWith(prefix);
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935624638L) {
                    System.out.println(endTime - startTime);
                }

                return startsWith;
            }
        }
    }
}
