/*
 * Prepares the chain's HttpURLConnection from the request, then passes request and connection on
 * to the next step.
 */
package com.zx.network;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sets the connection up for the request: the client's TLS socket factory, the method and the headers.
 */
public class HttpConnectInterceptor implements Interceptor {
    public final HttpClient client;

    public HttpConnectInterceptor(HttpClient client) {
        this.client = client;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // Any Chain other than a RealInterceptorChain throws ClassCastException here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        HttpRequest request = realChain.request;
        HttpURLConnection conn = realChain.connection;
        // The client's socket factory is set only on HTTPS connections and only when one exists;
        // otherwise the default stays.
        if (conn instanceof HttpsURLConnection && client.sslSocketFactory != null) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(client.sslSocketFactory);
        }
        // An empty or null method leaves the connection's default, which is GET.
        if (!TextUtils.isEmpty(request.method)) {
            conn.setRequestMethod(request.method);
        }
        // Output is opened only when the request has a body.
        conn.setDoOutput(request.body != null);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            // a header without a name can't be sent
            if (!TextUtils.isEmpty(header.getKey())) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return realChain.proceed(request, conn);
    }
}
