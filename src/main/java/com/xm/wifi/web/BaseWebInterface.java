package com.xm.wifi.web;

import android.webkit.WebView;

import unnamed.StringDecoder;

/** The JavaScript interface that the app's web pages see, for the web view that it is added to. */
public class BaseWebInterface {

    public static final String NAME = StringDecoder.decode("");

    protected final WebView webView;

    public BaseWebInterface(WebView webView) {
        this.webView = webView;
    }
}
