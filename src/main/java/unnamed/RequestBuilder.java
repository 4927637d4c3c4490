/*
 * Describes one request whose final fields are copied from the nested Builder. Each setter stores
 * one value and returns the same builder for chaining, and build passes the builder to the
 * package-private constructor.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

import java.util.Map;

/** A request's description: URL, method type, tag, parameters, whether its answer is kept, and its callback. */
public final class RequestBuilder<T> {

    public final String url;
    public final int type;
    public final String tag;
    public final Map<String, Object> params;
    public final boolean isCached;
    public final IResponse callback;

    /**
     * The builder's method value is stored here as type, and params keeps the same map reference
     * the builder held.
     */
    RequestBuilder(Builder<T> builder) {
        url = builder.url;
        type = builder.method;
        tag = builder.tag;
        params = builder.params;
        isCached = builder.cached;
        callback = builder.callback;
    }

    public static final class Builder<T> {
        private String url;
        /**
         * Fields never set keep Java's defaults: method 0, booleans false, references null.
         */
        private int method;
        private String tag;
        private Map<String, Object> params;
        private boolean cached;
        private IResponse callback;

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder<T> setCallback(IResponse callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new RequestBuilder from the builder's current values, so the builder
         * can be changed and built again.
         */
        public RequestBuilder<T> build() {
            return new RequestBuilder<>(this);
        }
    }
}
