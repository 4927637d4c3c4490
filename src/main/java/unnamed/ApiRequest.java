/*
 * Builds and sends JSON HTTP requests through a Volley RequestQueue. A caller gets a Builder from
 * createBuilder, which pairs the context with the queue from RequestQueues, sets url, method,
 * params, listeners and retry policy, then calls build to turn them into an ApiRequest. send makes
 * a body string from device params plus a timestamp and a signature, picks array or object params
 * through AdRequestHelper, wraps both in an ApiJsonRequest and adds it to the queue. Volley's
 * callbacks run through handleResponse and onRequestError, which pass the result on to the
 * caller's listeners when they are set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold references read from the Builder at build time. Assigning a builder field after
 * build does not change an ApiRequest already built, but the JSON objects and listeners are shared
 * by reference, and these public fields can still be changed before send.
 */
public class ApiRequest {

    public static final String DECODED_VALUE = StringDecoder.decode("");

    /**
     * Passed unchanged to ApiJsonRequest as the Volley method code; the builder default of 1 is
     * Request.Method.POST.
     */
    public int method;

    /**
     * build throws when this is null, so a request made through the builder always has a url.
     */
    @NonNull
    public String url;
    /**
     * build replaces a null with an empty JSONObject, so wrapObject does not receive null unless
     * the field is reassigned later.
     */
    public JSONObject jsonParams;

    /**
     * When null, createRequest falls back to a 10000 ms timeout with one retry.
     */
    public DefaultRetryPolicy retryPolicy;

    public Context context;
    public Response.ErrorListener errorListener;
    public RequestQueue requestQueue;
    public Response.Listener<JSONObject> successListener;
    /**
     * Takes precedence over jsonParams in buildParams, but only when it is non-null and has at
     * least one element.
     */
    public JSONArray arrayParams;

    /**
     * Handed to ApiJsonRequest as its priority; the builder default is 0.
     */
    public int priority;


    /**
     * Reads each value through Builder's static getters. It relies on build having already
     * defaulted jsonParams and checked url, so calling it directly skips both steps.
     */
    public ApiRequest(Builder builder) {
        this.jsonParams = Builder.getJsonParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);

        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.priority = Builder.getPriority(builder);
    }

    /**
     * Collects settings before an ApiRequest exists. Setters return this so calls can be chained,
     * and each build call makes a new ApiRequest from the builder's current state, so one builder
     * can produce several requests.
     */
    public static class Builder {
        public JSONObject jsonParams;
        public DefaultRetryPolicy retryPolicy;
        public Response.ErrorListener errorListener;
        public Context context;
        public RequestQueue requestQueue;
        public Response.Listener<JSONObject> successListener;
        public String url;
        /**
         * Defaults to POST, so callers that never call setMethod send POST requests.
         */
        public int method = 1;
        public int priority = 0;
        public JSONArray arrayParams;


        /**
         * Stores only the context and leaves requestQueue null. Use create or createBuilder
         * instead, because send calls add on the queue without a null check.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The static getters return the builder's fields unchanged; the ApiRequest constructor
         * uses them to read each value.
         */
        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.method;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context result = builder.context;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener result = builder.errorListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray result = builder.arrayParams;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static JSONObject getJsonParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject result = builder.jsonParams;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String result = builder.url;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static Response.Listener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.successListener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            DefaultRetryPolicy result = builder.retryPolicy;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        public static int getPriority(Builder builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.priority;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        /**
         * Attaches the queue right after construction. createBuilder uses this so that send has a
         * queue to add to.
         */
        public static Builder create(Context context, RequestQueue queue) {
            long startTime = System.currentTimeMillis();
            Builder result = new Builder(context);
            result.requestQueue = queue;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        /**
         * Validates and fills defaults before constructing. A missing url throws
         * IllegalArgumentException and no ApiRequest is created. A null jsonParams becomes an
         * empty object.
         */
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            // The default is stored on the builder itself, so later builds from the same builder
            // share this same empty object.
            if (jsonParams == null) jsonParams = new JSONObject();
            if (url == null) {
                RuntimeException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
                throw exception;
            }

            ApiRequest result = new ApiRequest(this);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return result;
        }

        /**
         * The value is not checked here; any int reaches ApiJsonRequest as the method.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return this;
        }

        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return this;
        }

        /**
         * Passing null is allowed, because build substitutes an empty JSONObject.
         */
        public Builder setJsonParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.jsonParams = params;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = listener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return this;
        }

        /**
         * A non-empty array is sent in place of jsonParams. An empty array, length 0, falls back
         * to jsonParams in buildParams.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.successListener = listener;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
            return this;
        }
    }

    /**
     * Volley's error path for this request. The error reaches the caller only through
     * errorListener; with no listener it is dropped without any other notice.
     */
    private void onRequestError(String requestBody, VolleyError error) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode("")).append(method);
        builder.append(StringDecoder.decode("")).append(url);
        builder.append(StringDecoder.decode("")).append(jsonParams != null ? jsonParams.toString() : "");
        builder.append(StringDecoder.decode("")).append(requestBody);
        builder.append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "");
        builder.append(StringDecoder.decode(""));

        if (errorListener != null) {
            Response.ErrorListener callback = errorListener;
            callback.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
    }


    /**
     * Usual entry point. It fetches the queue for this context from RequestQueues, so every
     * builder made here already has a queue.
     */
    public static Builder createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder result = Builder.create(context, RequestQueues.getRequestQueue(context));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
        return result;
    }

    /**
     * Volley's success path. The parsed response is forwarded to successListener if one is set;
     * otherwise it is ignored.
     */
    private void handleResponse(String requestBody, JSONObject response) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode("")).append(method);
        builder.append(StringDecoder.decode("")).append(url);
        builder.append(StringDecoder.decode("")).append(jsonParams != null ? jsonParams.toString() : "");
        builder.append(StringDecoder.decode("")).append(requestBody);
        builder.append(StringDecoder.decode("")).append(response != null ? response.toString() : "");
        builder.append(StringDecoder.decode(""));
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
    }

    /**
     * Starts from the device params object built by AdRequestHelper and adds the current time, so
     * the signature covers the timestamp. It computes the sign over that object before storing it,
     * so the sign does not cover itself. SignUtils then changes the object further. isOpenSign
     * selects generateOpenSign over generateSign; send always passes false.
     */
    public String buildBody(boolean isOpenSign) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject empty = AdRequestHelper.buildDeviceParams(context);
        // Milliseconds since the epoch, read after the device params are built and before signing.
        empty.put(StringDecoder.decode(""), System.currentTimeMillis());
        String sign = isOpenSign ? EncodeUtils.generateOpenSign(empty) : EncodeUtils.generateSign(empty);
        empty.put(StringDecoder.decode(""), sign);
        // Runs after the sign string was computed and stored. Anything this call adds cannot
        // change the sign value already produced from the earlier state of the object.
        SignUtils.attachSign(empty);

        String result = empty.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
        return result;
    }


    /**
     * Chooses the payload. For example, an arrayParams of length 3 gives wrapArray(arrayParams),
     * while a null or length-0 array gives wrapObject(jsonParams).
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result = arrayParams != null && arrayParams.length() > 0 ? AdRequestHelper.wrapArray(arrayParams) : AdRequestHelper.wrapObject(jsonParams);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
        return result;
    }

    /**
     * Order is body, then params, then request, then enqueue. A JSONException from buildBody is
     * printed and nothing is queued, and neither listener is called. Other exceptions propagate to
     * the caller.
     */
    public final void send() {
        long startTime = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject finalJson = buildParams();
            Request<?> request = createRequest(body, finalJson);
            // Throws NullPointerException if the builder was made with the plain constructor and
            // no queue was set.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
    }


    /**
     * Builds the Volley request without sending it. The caller must add the result to a queue, as
     * send does.
     */
    public Request<?> createRequest(String requestBody, JSONObject finalJson) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture requestBody, so the callbacks receive the same body string that was
        // sent.
        Request<JSONObject> request = new ApiJsonRequest(method, url, finalJson, requestBody, body -> handleResponse(requestBody, body), error -> onRequestError(requestBody, error), priority);
        //优先使用 内置的 retry策略，没有，则用默认的 retry 策略
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy adds timeout times multiplier on each retry. The first
            // attempt waits 10000 ms, and the single retry waits 10000 + 10000 × 1.0 = 20000 ms.
            DefaultRetryPolicy defRetryPolicy = new DefaultRetryPolicy(10000, 1, 1.0F);
            request.setRetryPolicy(defRetryPolicy);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode("")).append(method);
        builder.append(StringDecoder.decode("")).append(url);
        if (arrayParams != null) {
            builder.append(StringDecoder.decode("")).append(arrayParams.toString());
        } else {
            builder.append(StringDecoder.decode("")).append(jsonParams != null ? jsonParams.toString() : "");
        }
        builder.append(StringDecoder.decode("")).append(requestBody);
        builder.append(StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935625360L) System.out.println((endTime - startTime) + "");
        // The request is returned unqueued, so callers other than send must enqueue it themselves.
        return request;
    }
}
