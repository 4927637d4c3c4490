/*
 * Takes a payload and a listener, merges the common parameters with the payload's parameters into
 * one JSON text, and queues a Volley StringRequest on a lazily made queue. The listener's declared
 * type is read by reflection before sending and used when the answer arrives. On success the
 * RequestMethod is told the data before it is converted. On error it is asked for stored data,
 * which goes through the same conversion.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends request chains through Volley: the common request parameters (RequestParams2) with the chain's parameters
 * as the JSON body, and hands the answer's data (under its data key) to the response, parsed into the type the
 * response is declared for. A failed request or an answer that does not parse reaches the response's onFailure.
 */
public final class RequestExecutor {

    /**
     * Created eagerly. The queue itself waits for the first request.
     */
    private static final RequestExecutor instance = new RequestExecutor();
    private RequestQueue queue;

    public static RequestExecutor getInstance() {
        return instance;
    }

    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = ClientFactory.createClient("api", AppBootstrap.getAppContext());
        }
        return queue;
    }

    public <Z> RequestHandle execute(RequestPayload payload, IResponse<Z> listener) {
        // The two-argument form uses a new ErrorWrapper as the answer-keeping method.
        return execute(new ErrorWrapper(), payload, listener);
    }

    public <Z> RequestHandle execute(RequestMethod method, RequestPayload payload, IResponse<Z> listener) {
        // The payload's params are put over the common ones, so a key present in both ends with
        // the payload's value.
        JSONObject body = RequestParams2.buildRequestParams(AppBootstrap.getAppContext());
        try {
            if (payload.params != null) {
                for (Map.Entry<String, Object> entry : payload.params.entrySet()) {
                    body.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            // A failing put, such as a NaN double or a null key, stops copying the rest. The
            // request is still sent with the keys copied so far.
            e.printStackTrace();
        }
        String text = body.toString();
        Type type = responseType(listener);
        // Method 1 maps to GET. Every other value, including 0, is sent as POST.
        StringRequest request = new StringRequest(payload.method == 1 ? Request.Method.GET : Request.Method.POST, payload.url,
                answer -> {
                    String data;
                    try {
                        // If the answer does not parse as a JSON object, or parses to null, a
                        // RuntimeException is thrown. It reaches onFailure with code "-1" and the
                        // RequestMethod is not told.
                        data = JSON.parseObject(answer).getString(StringDecoder.decode(""));
                    } catch (RuntimeException e) {
                        listener.onFailure("-1", String.valueOf(e.getMessage()));
                        return;
                    }
                    // Runs before conversion, so the data is kept even when deliver later fails to
                    // parse it.
                    method.onAnswer(payload.url, data);
                    deliver(data, type, listener);
                },
                error -> {
                    // Stored data for this URL answers the failure as if it were a success. Only
                    // null falls through to onFailure.
                    String cached = method.onFailure(payload.url);
                    if (cached != null) {
                        deliver(cached, type, listener);
                        return;
                    }
                    // With no network response, such as on a timeout, the code is "-1". Otherwise
                    // it is the HTTP status, e.g. "500".
                    listener.onFailure(error.networkResponse == null ? "-1" : String.valueOf(error.networkResponse.statusCode),
                            String.valueOf(error.getMessage()));
                }) {
            @Override
            public byte[] getBody() {
                // GET sends no body. Every other method sends the merged JSON text.
                return getMethod() == Request.Method.GET ? null : text.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                // When given, the payload's headers replace Volley's default headers rather than
                // adding to them.
                return payload.headers != null ? payload.headers : super.getHeaders();
            }
        };
        // A null policy leaves Volley's default retry policy in place.
        if (payload.retryPolicy != null) {
            request.setRetryPolicy(payload.retryPolicy);
        }
        queue().add(request);
        return new RequestHandle(request);
    }

    @SuppressWarnings("unchecked")
    static <Z> void deliver(String data, Type type, IResponse<Z> listener) {
        Object value;
        try {
            value = convert(data, type);
        } catch (Exception e) {
            listener.onFailure("-1", String.valueOf(e.getMessage()));
            return;
        }
        listener.onSuccess((Z) value);
    }

    static Object convert(String data, Type type) throws Exception {
        // Null data yields onSuccess(null) rather than a failure.
        if (data == null) {
            return null;
        }
        if (type == JSONObject.class) {
            return new JSONObject(data);
        }
        // With no known type, fastjson's generic parse returns a JSONObject, a JSONArray or a
        // plain value.
        if (type == null || type == Object.class) {
            return JSON.parse(data);
        }
        // For example, a listener declared as IResponse<User> gets JSON.parseObject(data,
        // User.class).
        return JSON.parseObject(data, type);
    }

    /** The T of the response's IResponse<T>, when its class declares it. */
    static Type responseType(Object listener) {
        // Checks only the interfaces each class in the chain names directly. A lambda or raw
        // implementation yields null, and convert then falls back to JSON.parse.
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
