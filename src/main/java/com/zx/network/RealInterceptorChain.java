package com.zx.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * The steps of a call from {@link #index} on, with the request and the connection they work on.
 */
public class RealInterceptorChain implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final HttpURLConnection connection;
    public final int index;
    public final HttpRequest request;

    public RealInterceptorChain(List<Interceptor> interceptors, HttpURLConnection connection, int index, HttpRequest request) {
        this.interceptors = interceptors;
        this.connection = connection;
        this.index = index;
        this.request = request;
    }

    /** Hands the request and connection to the next step. */
    public Response2 proceed(HttpRequest request, HttpURLConnection connection) throws IOException {
        if (index >= interceptors.size()) throw new AssertionError();
        RealInterceptorChain next = new RealInterceptorChain(interceptors, connection, index + 1, request);
        return interceptors.get(index).intercept(next);
    }
}
