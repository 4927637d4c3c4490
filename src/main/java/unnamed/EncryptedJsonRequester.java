/*
 * Sends JSON requests through Volley with the body text passed through EncodeUtils.encryptAesBody,
 * and unwraps a JSON envelope in the reply. RequestClient builds the requester, and createRequest
 * wraps the requester's own listeners in an EncryptedJsonRequest with a retry policy. Volley first
 * calls parseNetworkResponse, which turns the reply bytes into text and decrypts them when the
 * encrypted flag is set. deliverResponse then reads a code field and, only when it equals
 * successCode, passes an inner field to the JsonRequest listener, which parses it and reaches
 * notifySuccess; other codes and parse failures reach notifyError. Each method also measures its
 * elapsed time and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Produces JSONObject results for BaseRequester; the success and error listeners, url, params and
 * retry policy it reads are inherited fields.
 */
public final class EncryptedJsonRequester extends BaseRequester<EncryptedJsonRequester, JSONObject> {

    /**
     * Factory tied to one Context and RequestQueue; createRequester is the shown way one is made.
     */
    public static class RequestClient extends BaseClient {
        public RequestClient(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Fills in defaults and checks the config before constructing, so a requester never exists
         * without a clientConfig.
         */
        public EncryptedJsonRequester build() {
            long startTime = System.currentTimeMillis();
            // A missing commonParams becomes an empty JSON object rather than staying null.
            if (commonParams == null) {
                commonParams = new JSONObject();
            }
            // Without a client config the build fails with IllegalArgumentException instead of
            // returning a requester.
            if (clientConfig == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625363L) {
                    System.out.println(elapsed + "");
                }
                throw exception;
            }
            EncryptedJsonRequester requester = new EncryptedJsonRequester(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625363L) {
                System.out.println(elapsed + "");
            }
            return requester;
        }

        /**
         * Delegates to build, so the null-config check also applies to requests made through the
         * base client.
         */
        @Override
        public BaseRequester newRequest() {
            long startTime = System.currentTimeMillis();
            EncryptedJsonRequester requester = build();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625363L) {
                System.out.println(elapsed + "");
            }
            return requester;
        }
    }

    /**
     * finishOnBack is reset to 0 here, and createRequest passes it to the request as its
     * successCode, so by default a reply counts as a success when its code field is 0.
     */
    public EncryptedJsonRequester(BaseClient<EncryptedJsonRequester, JSONObject> client) {
        super(client);
        finishOnBack = 0;
    }

    /**
     * Final error path for one request; it forwards to the inherited errorListener, doing nothing
     * beyond the debug trace when none is set.
     */
    private void notifyError(String md5Body, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // debug trace; the built texts are not used further
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + viewModelLazy;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
            sb.append(params != null ? params.toString() : "").toString();
            StringDecoder.decode("");
            String bodyText = StringDecoder.decode("") + md5Body;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(error != null ?
                    error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Gets both server errors with a code and message and parse errors from
        // EncryptedJsonRequest.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625364L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Final success path; it receives the JSONObject parsed from the envelope's inner field and
     * hands it to the inherited successListener when one is set.
     */
    private void notifySuccess(String md5Body, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // debug trace; the built texts are not used further
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + viewModelLazy;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            StringDecoder.decode("");
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
            sb.append(params != null ? params.toString() : "").toString();
            StringDecoder.decode("");
            String bodyText = StringDecoder.decode("") + md5Body;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(response != null ?
                    response.toString() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625364L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the Volley request for one call; md5Body travels along to become the header token,
     * and body is the JSON that gets encrypted.
     */
    @Override
    public Request<?> createRequest(String md5Body, JSONObject body) {
        long startTime = System.currentTimeMillis();
        // These lambdas capture md5Body so the notify methods can include it in their debug trace;
        // they call the inherited listener fields indirectly.
        Response.Listener<JSONObject> successListener = response -> notifySuccess(md5Body, response);
        Response.ErrorListener errorListener = error -> notifyError(md5Body, error);
        // viewModelLazy is passed in the slot Volley uses for the HTTP method, and finishOnBack in
        // the slot for the success code.
        Request<String> request = new EncryptedJsonRequest(viewModelLazy, url, body, md5Body, encryptEnabled,
                successListener, errorListener, finishOnBack);
        // A policy set on the requester wins; otherwise the default below is used.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // 10000 ms timeout, one retry, backoff multiplier 1: under Volley's rule the retry
            // waits 10000 + 10000 × 1 = 20000 ms before failing.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        if (DebugConfig.isDebug()) {
            // debug trace; the built texts are not used further
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + viewModelLazy;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + url;
            if (requestData != null) {
                StringDecoder.decode("");
                String dataText = StringDecoder.decode("") + requestData.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
                sb.append(params != null ? params.toString() : "").toString();
            }
            StringDecoder.decode("");
            String bodyText = StringDecoder.decode("") + md5Body;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625364L) {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * Entry point that pairs a new RequestClient with the shared queue from RequestQueues for this
     * context.
     */
    public static BaseClient<EncryptedJsonRequester, JSONObject> createRequester(Context context) {
        long startTime = System.currentTimeMillis();
        RequestClient client = new RequestClient(context, RequestQueues.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935625364L) {
            System.out.println(elapsed + "");
        }
        return client;
    }

    /**
     * Volley request whose raw result is a String; its own listener in the constructor turns that
     * string into a JSONObject.
     */
    public static class EncryptedJsonRequest extends JsonRequest {

        /**
         * Value sent as the only request header when it is not empty.
         */
        public String token;
        /**
         * When true, parseNetworkResponse decrypts the reply before it is read as JSON.
         */
        public boolean encrypted;
        /**
         * Reply code that counts as success in deliverResponse; every other code becomes a server
         * error.
         */
        public int successCode = 0;

        public EncryptedJsonRequest(int method, String url, JSONObject body, String md5Body,
                                    boolean encryptEnabled, Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener errorListener, int finishOnBack) {
            // The body JSON is serialized and encrypted once here, and that text is what Volley
            // sends.
            super(method, url, EncodeUtils.encryptAesBody(body.toString()), responseBody -> {
                long startTime = System.currentTimeMillis();
                // With no success listener the parsed result is dropped and no error is raised.
                if (successListener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject((String) responseBody);
                        successListener.onResponse(jsonObject);
                    } catch (JSONException e) {
                        // Text that is not a JSON object after unwrapping is reported as a
                        // VolleyError on the error listener.
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625364L) {
                    System.out.println(elapsed + "");
                }
            }, errorListener);
            this.encrypted = encryptEnabled;
            if (DebugConfig.isDebug()) {
                StringDecoder.decode("");
                String bodyStr = StringDecoder.decode("") + EncodeUtils.encryptAesBody(body.toString());
            }
            // Comes from the requester's finishOnBack, which its constructor sets to 0.
            this.successCode = finishOnBack;
            // Starts as the raw md5Body; it is replaced only if md5Body parses as JSON and holds
            // the key removed below.
            this.token = md5Body;
            // A md5Body that is not JSON throws JSONException, which is ignored so the raw token
            // is kept.
            try {
                JSONObject object = new JSONObject(md5Body);
                if (object.has(StringDecoder.decode(""))) {
                    object.remove(StringDecoder.decode(""));
                    this.token = object.toString();
                }
            } catch (JSONException ignore) {
            }
        }

        /**
         * Volley's untyped entry point; it casts to String and runs the envelope checks in the
         * overload below.
         */
        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            deliverResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625364L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Content type comes from a fixed decoded string instead of JsonRequest's default.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625364L) {
                System.out.println(elapsed + "");
            }
            return contentType;
        }

        /**
         * Headers are either the single token header or the parent's headers, never a merge of the
         * two.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // For a non-empty token a fresh map is returned, so any headers from super.getHeaders
            // are dropped.
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), token);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625364L) {
                    System.out.println(elapsed + "");
                }
                return headers;
            }
            // Reached when the token is null or empty.
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625364L) {
                System.out.println(elapsed + "");
            }
            return headers;
        }

        /**
         * Converts reply bytes to text using the platform default charset; HTTP cache headers are
         * parsed into the entry.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String jsonString;
                // Only requests built with encryptEnabled decrypt; otherwise the bytes are read as
                // plain text.
                if (encrypted) {
                    jsonString = EncodeUtils.decryptAesBody(new String(response.data));
                    // If decryption yields null for a non-empty body, the raw text is used
                    // instead; an empty body keeps the null, which deliverResponse handles.
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    jsonString = new String(response.data);
                }
                result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any failure here, including in decryption or header parsing, is delivered as a
                // ParseError.
                Response<String> errorResult = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1722935625364L) {
                    System.out.println(elapsed + "");
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625364L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Unwraps the server envelope: a matching code passes the inner field on to the
         * constructor's listener, anything else goes out as an error.
         */
        public void deliverResponse(String response) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            String decrypted = StringDecoder.decode("") + response;
            // A null reply, such as from an empty encrypted body, is delivered as a fixed decoded
            // string.
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when the key is missing or not numeric, so with successCode
                    // 0 a reply lacking the code field is treated as a success.
                    int code = jsonObject.optInt(StringDecoder.decode(""));
                    // Example: with successCode 0, a code of 0 takes the success branch, while a
                    // code of 500 builds a server error carrying 500.
                    if (code == successCode) {
                        String data = jsonObject.optString(StringDecoder.decode(""));
                        // An absent field reads as "" from optString, so missing, empty or
                        // placeholder data all deliver the fixed string below.
                        if (data == null || StringDecoder.decode("").equals(data) ||
                                "".equals(data)) {
                            super.deliverResponse(StringDecoder.decode(""));
                        } else {
                            super.deliverResponse(jsonObject.optString(StringDecoder.decode("")));
                        }
                    } else {
                        // The message is read from the envelope; if the key is absent it is "".
                        String errorMessage = jsonObject.optString(StringDecoder.decode(""));
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(code);
                        error.setMessage(errorMessage);
                        deliverError(error);
                    }
                } catch (Exception e) {
                    if (DebugConfig.isDebug()) {
                        e.printStackTrace();
                    }
                    // Any exception while reading the envelope, including malformed JSON, becomes
                    // a ParseError that keeps the original stack trace.
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    deliverError(error);
                }
            } else {
                // Same fixed value as the empty-data case, passed to the constructor's listener to
                // be parsed as JSON.
                super.deliverResponse(StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935625364L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
