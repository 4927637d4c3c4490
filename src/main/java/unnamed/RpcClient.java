/*
 * Forwards every setting to a ProtoRequest builder and returns that builder's BaseRequester from
 * build.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.google.protobuf.Message;

/** A protobuf request to the app's server (a {@link ProtoRequest}): its request message, URL, retries and listeners. */
public final class RpcClient {

    /**
     * Private, so instances come only from newBuilder.
     */
    private RpcClient() {
    }

    /**
     * answerType is handed to ProtoRequest.newBuilder along with the context, and T is tied to its
     * message class.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T answerType) {
        return new Builder<>(ProtoRequest.newBuilder(context, answerType));
    }

    public static final class Builder<T extends Message> {
        private final ProtoRequest.ProtoRequestBuilder<T> builder;

        /**
         * Package-private, so a Builder is normally obtained through newBuilder, which supplies
         * the wrapped ProtoRequest builder.
         */
        Builder(ProtoRequest.ProtoRequestBuilder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> setRequest(Message request) {
            builder.setMessage(request);
            return this;
        }

        /** The URL the request goes to. */
        public Builder<T> handleResponse(String url) {
            builder.setUrl(url);
            return this;
        }

        public Builder<T> setRetries(int retries) {
            // The count is forwarded unchanged, with no range check here.
            builder.setRetryCount(retries);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setSuccessListener(Response.Listener<T> listener) {
            // The listener is typed to T, the same message class given to newBuilder.
            builder.setSuccessListener(listener);
            return this;
        }

        public Builder<T> setErrorListener(Response.ErrorListener listener) {
            builder.setErrorListener(listener);
            return this;
        }

        /**
         * Every call asks the wrapped builder again, using whatever values were set by then.
         */
        public BaseRequester build() {
            return builder.buildRequest();
        }
    }
}
