/*
 * Puts a Page fragment in a FrameLayout made in code and gives it the URL from the intent. When
 * the page's view is created, Page sets up the DWebView through the activity, installs
 * FileChooserClient and registers two JavaScript objects. The file chooser stores the page's
 * callback on the activity and starts an image picker. onActivityResult turns the picked URI into
 * a file URI and answers that callback once. JsApi calls share preLoadAdBridge, which is destroyed
 * with the activity.
 */
package com.cyridor.yun.major.adcore.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import unnamed.AppBootstrap;
import unnamed.ImageUriUtils;
import unnamed.JsCommandDispatcher;
import unnamed.JsonActivityLauncher;
import unnamed.PreLoadAdBridge;
import unnamed.SystemInfoBridge;
import unnamed.WebLauncher;
import unnamed.WebRouteBridge;
import unnamed.WebViewUtils;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The app's web page: the URL of {@link #EXTRA_URL} in an {@link XYSdkWebFragment} whose DSBridge web view offers the
 * page the device facts ({@link SystemInfoBridge}, default namespace) and, under "app", routes, launchers, ad preloads
 * and commands; the page's file input picks an image and gets its file.
 */
public class XYWebActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String JS_NAMESPACE = "app";
    static final int REQUEST_FILE = 1;

    public final PreLoadAdBridge preLoadAdBridge = new PreLoadAdBridge();
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // A fixed container id lets the fragment manager find the restored Page after the activity
        // is recreated, so no second copy is added.
        root.setId(android.R.id.custom);
        setContentView(root);
        // After recreation the restored Page gets the URL again but is not replaced.
        Page restored = (Page) getSupportFragmentManager().findFragmentById(root.getId());
        Page page = restored != null ? restored : new Page();
        page.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        if (restored == null) {
            // The URL is set before the commit, so it is already stored when onViewCreated loads
            // it.
            getSupportFragmentManager().beginTransaction().replace(root.getId(), page).commitNow();
        }
    }

    public DWebView getWebView() {
        // The id comes from the fragment's layout, so this is null until the Page's view exists.
        View view = findViewById(R.id.sign_fuli_webview);
        return view == null ? null : (DWebView) ((XYSdkWebView) view).getWebView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, and a result when no chooser is waiting, are ignored.
        if (requestCode != REQUEST_FILE || filePathCallback == null) {
            return;
        }
        // A cancel, or a result with no data, gives a null URI and so a null answer to the page.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // ImageUriUtils maps the picked content URI to a file path; a null path also makes the
        // page get null.
        String path = uri == null ? null : ImageUriUtils.getPath(this, uri);
        filePathCallback.onReceiveValue(path == null ? null : new Uri[]{Uri.fromFile(new File(path))});
        // Cleared so the page's callback gets a single answer and a later result for this request
        // code is ignored.
        filePathCallback = null;
    }

    @Override
    protected void onDestroy() {
        // Stops the ad bridge that the JsApi calls share before the activity goes away.
        preLoadAdBridge.destroy();
        super.onDestroy();
    }

    /** The page: sets up its web view and gives it the JavaScript objects. */
    public static class Page extends XYSdkWebFragment {
        @Override
        public void setupWebView() {
            // Page expects an XYWebActivity as its host; the cast throws under any other activity.
            XYWebActivity activity = (XYWebActivity) requireActivity();
            DWebView webView = activity.getWebView();
            WebViewUtils.configureWebView(activity, webView, AppBootstrap.isDebugBuild());
            webView.setWebChromeClient(new FileChooserClient(activity));
            // A null namespace makes SystemInfoBridge's methods callable from the page with no
            // prefix; JsApi goes under "app".
            webView.addJavascriptObject(new SystemInfoBridge(activity), null);
            webView.addJavascriptObject(new JsApi(activity, webView), JS_NAMESPACE);
        }
    }

    /** Opens the image picker for the page's file input. */
    public static class FileChooserClient extends WebChromeClient {
        private final XYWebActivity activity;

        public FileChooserClient(XYWebActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Stored on the activity so onActivityResult can answer it and clear it.
            activity.filePathCallback = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, REQUEST_FILE);
            // Returning true tells WebView that the app will answer the callback.
            return true;
        }
    }

    /** What the page asks of the app (namespace "app"). */
    public static class JsApi {
        private final XYWebActivity activity;
        private final DWebView webView;

        public JsApi(XYWebActivity activity, DWebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @JavascriptInterface
        public void openRoute(JSONObject msg) {
            WebRouteBridge.openRoute(msg, null);
        }

        @JavascriptInterface
        public boolean launch(JSONObject msg) {
            String data = String.valueOf(msg);
            // The web launcher is tried first; the activity launcher runs only when the first
            // returns false. String.valueOf gives "null" for a null message.
            return new WebLauncher().openWebPage(activity, data) || new JsonActivityLauncher().openActivity(activity, data);
        }

        @JavascriptInterface
        public void preloadAd(JSONObject msg, CompletionHandler<String> handler) throws JSONException {
            // Hands the page's completion handler and this web view to the bridge that the
            // activity shares with showAd.
            activity.preLoadAdBridge.preloadAd(msg, handler, webView);
        }

        @JavascriptInterface
        public void showAd(JSONObject msg) {
            activity.preLoadAdBridge.show(msg);
        }

        @JavascriptInterface
        public void dispatch(JSONObject msg) {
            JsCommandDispatcher.dispatch(activity, msg);
        }

        @JavascriptInterface
        public String getNetworkInfo(JSONObject msg) {
            // The message is not read.
            return WebRouteBridge.getNetworkInfo();
        }
    }
}
