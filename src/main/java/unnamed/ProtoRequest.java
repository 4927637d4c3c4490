/*
 * Sends Volley requests whose body is a Protocol Buffers message and turns the byte response into
 * a typed message for the caller's listeners. A caller gets a ProtoRequestBuilder from newBuilder,
 * which stores the given message as the payload (the prototype of the expected response type). The
 * caller then sets the body message, the endpoint and optionally the cacheable flag, and
 * buildRequest constructs the ProtoRequest. createRequest wraps these fields in a ProtoBodyRequest
 * whose success and error callbacks route through handleResponse and handleError to the listeners
 * inherited from BaseRequester. On delivery the bytes are parsed either directly as the payload
 * type or out of a NetProtobuf.Response envelope, whose nonzero code becomes an error.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Creates new requests based on Protocol Buffers.
 */
public class ProtoRequest<T extends Message> extends BaseRequester<ProtoRequest<T>, T> {
    /**
     * Message serialized as the HTTP body by ProtoBodyRequest.getBody; it comes from setMessage or
     * setRequest, and when it is null no body is sent.
     */
    public final Message extraMessage;
    /**
     * Prototype of the response type: ProtoBodyRequest only calls newBuilderForType on it to parse
     * the reply, so its own field values are never sent.
     */
    public final T requestMessage;
    /**
     * Reaches ProtoBodyRequest as rawResponse, so when true the reply bytes are parsed straight
     * into T with no NetProtobuf.Response envelope and no code check.
     */
    public boolean useCache;

    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        // Reads the builder state at construction time; since these fields are final, builder
        // setters called after buildRequest do not affect this request.
        extraMessage = ProtoRequestBuilder.getMessage(builder);
        requestMessage = (T) ProtoRequestBuilder.getPayload(builder);
        useCache = ProtoRequestBuilder.isCacheable(builder);
        RETRY_COUNT = 0;
    }

    /**
     * Collects the payload prototype, body message and cacheable flag, and adds them to the
     * settings handled by BaseRequester.BuilderImpl.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequester.BuilderImpl {
        public T payload;
        public Message message;
        public boolean cacheable = false;

        public ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Static accessors take the raw builder type, which is why the constructor has to cast the
         * payload back to T.
         */
        public static Message getPayload(ProtoRequestBuilder b) {
            long startTime = System.currentTimeMillis();
            Message result = b.payload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static Message getMessage(ProtoRequestBuilder b) {
            long startTime = System.currentTimeMillis();
            Message result = b.message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Delegates to setPayload, not setMessage, so the message handed to newBuilder becomes the
         * response prototype rather than the request body.
         */
        public static ProtoRequestBuilder withMessage(ProtoRequestBuilder b, Message message) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder result = b.setPayload(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static boolean isCacheable(ProtoRequestBuilder b) {
            long startTime = System.currentTimeMillis();
            boolean result = b.cacheable;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * One-way switch: no builder method sets the flag back to false.
         */
        public ProtoRequestBuilder<T> setCacheable() {
            long startTime = System.currentTimeMillis();
            this.cacheable = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * The message stored here becomes extraMessage, i.e. the serialized request body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setMessage(M message) {
            long startTime = System.currentTimeMillis();
            this.message = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public final ProtoRequestBuilder<T> setPayload(T payload) {
            long startTime = System.currentTimeMillis();
            this.payload = payload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Returns the same ProtoRequest as buildRequest, typed as the base class for callers of
         * the generic builder API.
         */
        @Override
        public BaseRequester build2() {
            long startTime = System.currentTimeMillis();
            BaseRequester result = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public ProtoRequest<T> buildRequest() {
            long startTime = System.currentTimeMillis();
            // Defaults commonParams to an empty JSONObject so code reading it later does not see
            // null.
            if (commonParams == null) {
                commonParams = new JSONObject();
            }
            // clientConfig is a precondition: building without it throws IllegalArgumentException
            // before any request object exists.
            if (clientConfig == null) {
                IllegalArgumentException result = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625368L) {
                    System.out.println(elapsed + "");
                }
                throw result;
            }

            ProtoRequest result = new ProtoRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /** The request message (sent in the envelope). */
        public <M extends Message> ProtoRequestBuilder<T> setRequest(M request) {
            return setMessage(request);
        }

        /** The API path, on the app's server. */
        public ProtoRequestBuilder<T> setEndpoint(String path) {
            // Adds a leading slash when missing before resolving through
            // RequestParams2.getPathUrl, e.g. "user/info" becomes "/user/info" and "/user/info" is
            // kept as is; a null path throws NullPointerException.
            setUrl(RequestParams2.getPathUrl(path.startsWith("/") ? path : "/" + path));
            return this;
        }
    }

    /**
     * Uses the queue from RequestQueues.get(context) and stores cls as the payload, so cls fixes
     * the type every successful response is parsed into.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T cls) {
        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder result = new ProtoRequestBuilder<T>(context, RequestQueues.get(context));
        result = ProtoRequestBuilder.withMessage(result, cls);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625369L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public Request<?> createRequest(String url, JSONObject rawParams) {
        long startTime = System.currentTimeMillis();
        // The url argument is captured as a label for both callbacks and is also passed in the
        // authToken slot below.
        final String requestLabel = url;
        Response.Listener success = (Response.Listener<Message>) entity -> handleResponse(requestLabel, entity);
        Response.ErrorListener error = volleyError -> ProtoRequest.this.handleError(requestLabel, volleyError);

        // Argument order maps viewModelLazy to the HTTP method, this.url to the target,
        // requestLabel to authToken, extraMessage to the body, requestMessage to the parse
        // prototype and useCache to rawResponse.
        Request baseRequest = new ProtoBodyRequest<>(viewModelLazy, this.url, requestLabel, extraMessage, requestMessage, useCache, success, error);
        // A builder-supplied policy wins; otherwise the default allows a 10 000 ms first timeout
        // and one retry, and with Volley's default backoff multiplier of 1 the retry waits 10 000
        // + 10 000 × 1 = 20 000 ms.
        if (retryPolicy != null) {
            baseRequest.setRetryPolicy(retryPolicy);
        } else {
            baseRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        // Runs only when DebugConfig.isDebug() is true; extraMessage is printed to JSON only when
        // it is non-null.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + viewModelLazy;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            if (requestData != null) {
                StringDecoder.decode("");
                String paramsLine = StringDecoder.decode("") + requestData.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(""));
                paramsLine.append(extraMessage != null ? JsonFormat.printToString(extraMessage) : "").toString();
            }
            StringDecoder.decode("");
            String labelLine = StringDecoder.decode("") + requestLabel;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625369L) {
            System.out.println(elapsed + "");
        }
        return baseRequest;
    }

    /**
     * Typed as Request<byte[]> so that parseNetworkResponse only keeps raw bytes and the
     * conversion to T happens later in deliverResponse, where failures can be reported through
     * deliverError.
     */
    public static class ProtoBodyRequest<T extends Message> extends Request<byte[]> {
        public final String authToken;
        public final MessageLite body;
        public final Response.Listener<T> listener;
        public final T message;
        public final boolean rawResponse;
        /**
         * Monitor taken in deliverMessage around the read of the listener.
         */
        public final Object lock = new Object();

        public ProtoBodyRequest(int method, String url, String authToken, MessageLite body, T message, boolean rawResponse, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.body = body;
            this.listener = listener;
            this.message = message;
            this.rawResponse = rawResponse;
        }

        /**
         * Parsing and envelope checks happen in parseBytes; it reports its failures through
         * deliverError instead of throwing.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseBytes(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Serializes the body again on each call; a null body returns null, which Volley treats as
         * no request body.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (body != null) {
                byte[] b = body.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625368L) {
                    System.out.println(elapsed + "");
                }
                return b;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return bodyContentType;
        }

        /**
         * With a non-empty authToken the result is a new map holding only that one header, so the
         * base class headers are not merged in; here authToken is the url label passed by
         * createRequest.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625368L) {
                    System.out.println(elapsed + "");
                }
                return headers;
            }
            Map<String, String> superHeaders = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return superHeaders;
        }

        /**
         * Keeps response.data untouched and derives the cache entry from the response headers; any
         * exception becomes a ParseError response instead of propagating.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response result;
            try {
                result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                result = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625368L) {
                    System.out.println(elapsed + "");
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Builds a fresh T by merging the bytes into a builder of the prototype's type; with a
         * null listener nothing is parsed, and malformed bytes throw
         * InvalidProtocolBufferException to parseBytes.
         */
        public final void deliverMessage(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            Response.Listener<T> responseListener;
            if (listener != null) {
                synchronized (lock) {
                    responseListener = this.listener;
                }
                responseListener.onResponse((T) message.newBuilderForType().mergeFrom(data).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Two paths: rawResponse copies the bytes and parses them as T directly, otherwise they
         * are first parsed as a NetProtobuf.Response whose data field holds the T bytes.
         */
        public void parseBytes(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {
                if (rawResponse) {
                    ByteString data = ByteString.copyFrom(response);
                    deliverMessage(data);
                } else {
                    NetProtobuf.Response cResponse = NetProtobuf.Response.parseFrom(response);
                    if (DebugConfig.isDebug()) {
                        // Sizes use 1000 bytes per unit with integer division, e.g. 7999 bytes
                        // gives 7 and the full envelope is printed as JSON, while 8000 bytes gives
                        // 8 and only the size is printed.
                        int sizeInKb = cResponse.getData().size() / 1000;
                        if (sizeInKb <= 7) {
                            StringDecoder.decode("");
                            String responseLine = StringDecoder.decode("") + JsonFormat.printToString(cResponse);
                        } else {
                            StringDecoder.decode("");
                            String responseLine = StringDecoder.decode("") + sizeInKb + StringDecoder.decode("");
                        }
                    }
                    // Code 0 means success and only the data field is delivered; any other code
                    // becomes a server error carrying the envelope's code and msg, which Volley
                    // routes to the error listener and so to handleError.
                    if (cResponse.getCode() == 0) {
                        deliverMessage(cResponse.getData());
                    } else {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(cResponse.getCode());
                        error.setMessage(cResponse.getMsg());
                        deliverError(error);
                    }
                }
            } catch (Throwable e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copies the cause's stack trace so the delivered ParseError points at where
                // parsing or the listener failed rather than at this line.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625368L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Reached from the success callback built in createRequest after T has been parsed; the debug
     * block only formats text, and the entity then goes to the inherited successListener through a
     * raw cast, being dropped when no listener is set.
     */
    private void handleResponse(String requestLabel, Message entity) {
        long startTime = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + viewModelLazy;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(""));
            paramsLine.append(extraMessage != null ? JsonFormat.printToString(extraMessage) : "").toString();
            StringDecoder.decode("");
            String labelLine = StringDecoder.decode("") + requestLabel;
            if (entity != null && !entity.getClass().getSimpleName().equals(StringDecoder.decode("")) && !entity.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                String responseLine = StringDecoder.decode("") + JsonFormat.printToString(entity);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (successListener != null) {
            ((Response.Listener) successListener).onResponse(entity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625369L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reached for Volley transport failures and for errors passed to deliverError in parseBytes
     * (server codes and parse failures); the error is forwarded to the inherited errorListener
     * when one is set.
     */
    private void handleError(String requestLabel, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + viewModelLazy;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder paramsLine = new StringBuilder().append(StringDecoder.decode(""));
            paramsLine.append(extraMessage != null ? JsonFormat.printToString(extraMessage) : "").toString();
            StringDecoder.decode("");
            String labelLine = StringDecoder.decode("") + requestLabel;
            StringDecoder.decode("");
            // error may be null here, so its message is read only when it is non-null.
            new StringBuilder().append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625369L) {
            System.out.println(elapsed + "");
        }
    }
}
