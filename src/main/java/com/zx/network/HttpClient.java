package com.zx.network;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

/**
 * The library's small HTTP client: its own interceptors, the TLS socket factory and the calls running.
 */
public class HttpClient {
    public final Dispatcher dispatcher;
    public final List<Interceptor> interceptors;
    public final SSLSocketFactory sslSocketFactory;

    public HttpClient(Builder builder) {
        this.dispatcher = new Dispatcher();
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.sslSocketFactory = builder.sslSocketFactory;
    }

    public static class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public SSLSocketFactory sslSocketFactory;
    }
}
