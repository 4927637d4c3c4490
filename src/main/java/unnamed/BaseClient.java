/*
 * Collects the settings of one ad-server request through chained setters, each returning this
 * client, and turns them into a requester on build(). BaseRequester's constructor copies every
 * field below into its own final fields, so the values set before build() are the ones the request
 * uses. Reassigning a field afterwards does not reach a requester already built. send() is only
 * build() under another name and queues nothing itself.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Puts a requester together: URL (required), method, JSON parameters (or an array of them), listeners and retries;
 * {@link #build()} makes the requester.
 */
public abstract class BaseClient<R extends BaseRequester, T> {

    public final Context context;
    public final RequestQueue requestQueue;
    public String clientConfig;
    public JSONObject commonParams;
    public JSONArray arrayParams;
    /**
     * POST unless setMethod changes it; post(url) forces it back to POST while also setting the
     * URL.
     */
    public int method = Request.Method.POST;
    public Response.Listener<T> listener;
    public Response.ErrorListener errorListener;
    public RetryPolicy retryPolicy;
    /**
     * Copied into the requester's RETRY_COUNT; zero when never set.
     */
    public int retryCount;

    public BaseClient(Context context, RequestQueue queue) {
        this.context = context;
        this.requestQueue = queue;
    }

    /**
     * build() casts this result to R without a check, so a subclass must return an R or the caller
     * fails with ClassCastException where it uses the result.
     */
    public abstract BaseRequester newRequest();

    @SuppressWarnings("unchecked")
    public R build() {
        return (R) newRequest();
    }

    public R send() {
        return build();
    }

    /**
     * Kept in clientConfig, which becomes the requester's url field.
     */
    public BaseClient<R, T> setUrl(String url) {
        clientConfig = url;
        return this;
    }

    public BaseClient<R, T> post(String url) {
        method = Request.Method.POST;
        return setUrl(url);
    }

    public BaseClient<R, T> setMethod(int method) {
        this.method = method;
        return this;
    }

    public BaseClient<R, T> setParams(JSONObject params) {
        commonParams = params;
        return this;
    }

    public BaseClient<R, T> setBody(JSONObject params) {
        return setParams(params);
    }

    /**
     * BaseRequester.buildParams sends arrayParams when it is non-null and non-empty and otherwise
     * falls back to commonParams, so setting both sends only the array.
     */
    public BaseClient<R, T> setArrayParams(JSONArray params) {
        arrayParams = params;
        return this;
    }

    public BaseClient<R, T> setSuccessListener(Response.Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public BaseClient<R, T> setListener(Response.Listener<T> listener) {
        return setSuccessListener(listener);
    }

    public BaseClient<R, T> onSuccess(Response.Listener<T> listener) {
        return setSuccessListener(listener);
    }

    public BaseClient<R, T> setErrorListener(Response.ErrorListener listener) {
        errorListener = listener;
        return this;
    }

    public BaseClient<R, T> onError(Response.ErrorListener listener) {
        return setErrorListener(listener);
    }

    public BaseClient<R, T> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public BaseClient<R, T> setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
