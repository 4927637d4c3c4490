/*
 * Describes a request built from a Builder; headers are copied in both directions, so a request
 * and a builder made from it never share a map.
 */
package com.zx.network;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * A request: its address, method, headers, body and tag.
 */
public class HttpRequest {
    public final URL url;
    public final String method;
    public final HashMap<String, String> headers;
    public final RequestBody body;
    public final Object tag;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new HashMap<>(builder.headers);
        this.body = builder.body;
        this.tag = builder.tag;
    }

    public static class Builder {
        public URL url;
        /**
         * A builder that never sets a method produces a GET.
         */
        public String method = "GET";
        public HashMap<String, String> headers = new HashMap<>();
        public RequestBody body;
        public Object tag;

        public Builder() {
        }

        public Builder(HttpRequest request) {
            this.url = request.url;
            this.method = request.method;
            this.headers = new HashMap<>(request.headers);
            this.body = request.body;
            this.tag = request.tag;
        }

        /**
         * A malformed address becomes an IllegalArgumentException, so callers need not catch the
         * checked MalformedURLException.
         */
        public Builder url(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
