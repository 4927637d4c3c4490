/*
 * Wraps a DWebView built in code that fills this FrameLayout. JavaScript is on and a plain
 * WebViewClient is set. Callers reach the inner WebView through getWebView, add a JavaScript
 * interface under BaseWebInterface.NAME, and load URLs through it.
 */
package com.cyridor.yun.major.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.xm.wifi.web.BaseWebInterface;

import wendu.dsbridge.DWebView;

/** The SDK's web view: a DSBridge web view with JavaScript on, and the page's JavaScript interface. */
public class XYSdkWebView extends FrameLayout {

    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new DWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient keeps page navigation inside this view instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebInterface(BaseWebInterface webInterface) {
        // Page scripts see the object under the name in BaseWebInterface.NAME.
        webView.addJavascriptInterface(webInterface, BaseWebInterface.NAME);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
