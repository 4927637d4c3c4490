/*
 * Holds one HTTP response: request, status code, message, a header multimap and a body. Instances
 * come from Builder.build, which rejects a missing request, a negative code or a missing message.
 * Builder(Response2) copies a response so its fields can be changed and a new one built, as
 * RetryInterceptor does. Header maps are copied into new HashMaps at each step, but the value
 * lists and the body are shared.
 */
package com.zx.network;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class Response2 implements Closeable {
    public final HttpRequest request;
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;
    public final ResponseBody body;

    public Response2(Builder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        // Copying the map keeps later builder edits out of this response; the lists inside it are
        // not copied.
        this.headers = new HashMap<>(builder.headers);
        this.body = builder.body;
    }

    /**
     * Lookup is exact and case-sensitive, since headers is a HashMap. A missing name gives null;
     * otherwise the values are joined with a separator after each one.
     */
    public String header(String name) {
        List<String> values = this.headers.get(name);
        if(values == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (String value : values) {
                builder.append(value).append(StringDecoder.decode(""));
            }
            // Drop the trailing separator.
            builder.delete(builder.length() - 2, builder.length());
            return builder.toString();
        }
    }

    @Override
    public void close() {
        // Closing a response that has no body throws instead of doing nothing.
        if(this.body == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            this.body.close();
        }
    }

    public static class Builder {
        public HttpRequest request;
        public int code;
        public String message;
        public Map<String, List<String>> headers;
        public ResponseBody body;

        public Builder() {
            // -1 marks the code as unset, so build fails until a code of 0 or more is assigned.
            this.code = -1;
            this.headers = new HashMap<>();
        }

        public Builder(Response2 response) {
            this.request = response.request;
            this.code = response.code;
            this.message = response.message;
            this.headers = new HashMap<>(response.headers);
            this.body = response.body;
        }

        public Response2 build() {
            if(this.request == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            } else if(this.code < 0) {
                throw new IllegalStateException(TextBuilder.of(StringDecoder.decode("")).append(this.code).toString());
            } else if(this.message == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            } else {
                return new Response2(this);
            }
        }
    }
}
