package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.cyridor.yun.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the ad servers, made by a {@link BaseClient}. Executing it signs it the way ApiRequest does (the device
 * parameters with a timestamp, the sign of EncodeUtils and the ak/sign of SignUtils, as the request's signed text),
 * wraps its parameters and adds the request that the subclass makes of them to the queue.
 */
public abstract class BaseRequester<R extends BaseRequester, T> {

    public final Context context;
    public final RequestQueue requestQueue;
    public final String url;
    public final int viewModelLazy;
    public final JSONObject params;
    public final JSONArray requestData;
    public final Response.Listener<T> successListener;
    public final Response.ErrorListener errorListener;
    public final RetryPolicy retryPolicy;
    public int RETRY_COUNT;
    public boolean encryptEnabled = true;
    public int finishOnBack;

    public BaseRequester(BaseClient<R, T> client) {
        context = client.context;
        requestQueue = client.requestQueue;
        url = client.clientConfig;
        viewModelLazy = client.method;
        params = client.commonParams;
        requestData = client.arrayParams;
        successListener = client.listener;
        errorListener = client.errorListener;
        retryPolicy = client.retryPolicy;
        RETRY_COUNT = client.retryCount;
    }

    /** A client whose build is {@link #build2()}. */
    public abstract static class BuilderImpl extends BaseClient {

        public BuilderImpl(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public abstract BaseRequester build2();

        @Override
        public BaseRequester newRequest() {
            return build2();
        }
    }

    public abstract Request<?> createRequest(String signedBody, JSONObject body);

    public String buildBody() throws JSONException {
        JSONObject json = AdRequestHelper.buildDeviceParams(context);
        json.put(StringDecoder.decode(""), System.currentTimeMillis());
        json.put(StringDecoder.decode(""), EncodeUtils.generateSign(json));
        SignUtils.attachSign(json);
        return json.toString();
    }

    public JSONObject buildParams() {
        return requestData != null && requestData.length() > 0 ? AdRequestHelper.wrapArray(requestData) : AdRequestHelper.wrapObject(params);
    }

    public final void execute() {
        try {
            requestQueue.add(createRequest(buildBody(), buildParams()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void send() {
        execute();
    }

    public final void start() {
        execute();
    }
}
