/*
 * Builds and sends a Volley JSON request on top of ApiRequest, then passes the outcome to up to
 * two listeners. JsonRequestBuilder writes URL, method, JSON body and error listener into the
 * params Builder from ApiRequest.createBuilder, and keeps a success and a fallback listener
 * itself; build() hands all of it to the JsonRequest2 constructor. createRequest wraps the
 * inherited method, url and priority in an ApiJsonRequest whose callbacks go to handleResponse or
 * onRequestError. On success, a wrapper listener set in the constructor first gives the JSON saved
 * by buildParams to the fallback listener, then gives the server's JSON to the success listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Keeps the builder's two listeners in final fields and the result of buildParams in response; the
 * constructor replaces the inherited successListener with a wrapper that reads all three.
 */
public final class JsonRequest2 extends ApiRequest
{
    /**
     * Collects state for one request; params is created once per builder from the Context, and
     * every setter returns this so calls can be chained before build().
     */
    public static class JsonRequestBuilder
    {
        /**
         * Each call makes a new JsonRequest2 from the builder's state at that moment, because the
         * constructor copies the listener references; a listener set after build() does not reach
         * requests already built.
         */
        public JsonRequest2 build()
        {
            long l = System.currentTimeMillis();
            JsonRequest2 request = new JsonRequest2(this);
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return request;
        }

        /**
         * Static readers that the JsonRequest2 constructor uses to pull builder state.
         */
        public static Builder getParams(JsonRequestBuilder jsonRequestBuilder)
        {
            long l = System.currentTimeMillis();
            Builder builder = jsonRequestBuilder.params;
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return builder;
        }

        public static Response.Listener getFallbackListener(JsonRequestBuilder jsonRequestBuilder)
        {
            long l = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = jsonRequestBuilder.fallbackListener;
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return listener;
        }

        public static Response.Listener getSuccessListener(JsonRequestBuilder jsonRequestBuilder)
        {
            long l = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = jsonRequestBuilder.successListener;
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return listener;
        }

        /**
         * Goes to the params Builder rather than a field of this builder; onRequestError later
         * calls errorListener only when it is non-null.
         */
        public JsonRequestBuilder setErrorListener(Response.ErrorListener errorListener)
        {
            long l = System.currentTimeMillis();
            params.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * On each successful reply the fallback listener runs before the success listener, and it
         * receives the JSON cached by buildParams, not the server's reply.
         */
        public JsonRequestBuilder setFallbackListener(Response.Listener<JSONObject> listener)
        {
            long l = System.currentTimeMillis();
            fallbackListener = listener;
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Passes the object to setJsonParams on the params Builder, so it becomes outgoing request
         * JSON; the server's reply never goes through this setter.
         */
        public JsonRequestBuilder setResponse(JSONObject jsonobject)
        {
            long l = System.currentTimeMillis();
            params.setJsonParams(jsonobject);
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * The integer goes to setMethod on the params Builder and so becomes the method value
         * given to ApiJsonRequest in createRequest; retries are set by retryPolicy there.
         */
        public JsonRequestBuilder setRetryCount(int i)
        {
            long l = System.currentTimeMillis();
            params.setMethod(i);
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * This listener gets the server's JSON, after the fallback listener has run.
         */
        public JsonRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener)
        {
            long l = System.currentTimeMillis();
            successListener = listener;
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return this;
        }

        public JsonRequestBuilder setUrl(String s)
        {
            long l = System.currentTimeMillis();
            params.setUrl(s);
            long elapsed = System.currentTimeMillis() - l;
            if(elapsed > 1722935623994L)
            {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * The setters above write into this object, so the super call in the JsonRequest2
         * constructor sees every value set before build().
         */
        public final Builder params;
        public Response.Listener<JSONObject> fallbackListener;
        public Response.Listener<JSONObject> successListener;

        /**
         * Both listeners start null, and deliver skips any null listener, so each is optional.
         */
        public JsonRequestBuilder(Context context)
        {
            params = ApiRequest.createBuilder(context);
        }
    }


    /**
     * Caches the superclass result in response so that deliver can later pass it to the fallback
     * listener; until this method runs, response is null and the fallback listener receives null.
     */
    @Override
    public JSONObject buildParams()
    {
        long l = System.currentTimeMillis();
        response = super.buildParams();
        JSONObject object = response;
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1722935623994L)
        {
            System.out.println(elapsed + "");
        }
        return object;
    }

    @Override
    public Request<?> createRequest(final String tag, final JSONObject object)
    {
        long l = System.currentTimeMillis();
        Request<JSONObject> request = new ApiJsonRequest(method, url, object, tag,
                jsonobject -> handleResponse(tag, jsonobject),
                volleyerror -> onRequestError(tag, volleyerror),
                priority);
        // With no retry policy set, DefaultRetryPolicy gets a 30000 ms timeout (0x7530), 0 retries
        // and backoff 1.0, so a slow request fails once after 30 seconds and is not resent.
        if(retryPolicy != null)
            request.setRetryPolicy(retryPolicy);
        else
            request.setRetryPolicy(new DefaultRetryPolicy(0x7530, 0, 1.0F));
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(method).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(url).toString();
        if(arrayParams != null)
        {
            StringDecoder.decode("");
            (new StringBuilder(StringDecoder.decode(""))).append(arrayParams.toString()).toString();
        } else
        {
            StringDecoder.decode("");
            (new StringBuilder(StringDecoder.decode(""))).append(jsonParams == null ? "" : jsonParams.toString()).toString();
        }
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(tag).toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1722935623994L)
        {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * Volley success callback; it calls the inherited successListener, which the constructor set
     * to the wrapper that feeds both the fallback and the success listener.
     */
    private void handleResponse(String s, JSONObject jsonobject)
    {
        long l = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(method).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(url).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(jsonParams == null ? "" : jsonParams.toString()).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(s).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(jsonobject == null ? "" : jsonobject.toString()).toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if(successListener != null)
            successListener.onResponse(jsonobject);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1722935623994L)
        {
            System.out.println(elapsed + "");
        }
    }



    /**
     * Volley error callback; the VolleyError goes unchanged to errorListener when one is set. The
     * fallback and success listeners do not run on this path.
     */
    private void onRequestError(String s, VolleyError volleyerror)
    {
        long l = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(method).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(url).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(jsonParams == null ? "" : jsonParams.toString()).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(s).toString();
        StringDecoder.decode("");
        (new StringBuilder(StringDecoder.decode(""))).append(volleyerror == null ? "" : volleyerror.getMessage()).toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if(errorListener != null)
            errorListener.onErrorResponse(volleyerror);
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1722935623994L)
        {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Java requires super to run first, so params reach ApiRequest before anything else. The
     * user's listeners are then saved in successListener2 and fallbackListener, and only after
     * that is the inherited successListener overwritten. As a result, handleResponse calls the
     * wrapper and never the user's listener directly.
     */
    public JsonRequest2(JsonRequestBuilder jsonrequestbuilder)
    {
        super(JsonRequestBuilder.getParams(jsonrequestbuilder));
        successListener2 = JsonRequestBuilder.getSuccessListener(jsonrequestbuilder);
        fallbackListener = JsonRequestBuilder.getFallbackListener(jsonrequestbuilder);
        // Raw Listener, so onResponse takes Object and casts it to JSONObject; any other payload
        // type would throw ClassCastException here.
        successListener = new Response.Listener() {

            @Override
            public void onResponse(Object obj)
            {
                long l = System.currentTimeMillis();
                deliver((JSONObject)obj);
                long elapsed = System.currentTimeMillis() - l;
                if(elapsed > 1722935623994L)
                {
                    System.out.println(elapsed + "");
                }
            }

            // The fallback listener gets the built params, the success listener the server response
            public void deliver(JSONObject jsonobject)
            {
                long l = System.currentTimeMillis();
                // Each listener is null-checked on its own, so either may be left unset. Example:
                // if buildParams returned {a:1} and the server replies {ok:true}, the fallback
                // listener sees {a:1} first and the success listener then sees {ok:true}.
                if(JsonRequest2.getFallbackListener(JsonRequest2.this) != null)
                    JsonRequest2.getFallbackListener(JsonRequest2.this).onResponse(JsonRequest2.getResponse(JsonRequest2.this));
                if(JsonRequest2.getSuccessListener(JsonRequest2.this) != null)
                    JsonRequest2.getSuccessListener(JsonRequest2.this).onResponse(jsonobject);
                long elapsed = System.currentTimeMillis() - l;
                if(elapsed > 1722935623994L)
                {
                    System.out.println(elapsed + "");
                }
            }
        };
    }


    /**
     * Static readers let the anonymous wrapper reach this instance's fields through
     * JsonRequest2.this.
     */
    public static Response.Listener getFallbackListener(JsonRequest2 jsonrequest2)
    {
        long l = System.currentTimeMillis();
        Response.Listener<JSONObject> mListener = jsonrequest2.fallbackListener;
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1722935623994L)
        {
            System.out.println(elapsed + "");
        }
        return mListener;
    }


    /**
     * Returns the user's listener from successListener2, not the wrapper held in successListener.
     */
    public static Response.Listener getSuccessListener(JsonRequest2 jsonrequest2)
    {
        long l = System.currentTimeMillis();
        Response.Listener<JSONObject> mListener = jsonrequest2.successListener2;
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1722935623994L)
        {
            System.out.println(elapsed + "");
        }
        return mListener;
    }

    /**
     * Null until buildParams has run on this instance.
     */
    public static JSONObject getResponse(JsonRequest2 jsonrequest2)
    {
        long l = System.currentTimeMillis();
        JSONObject object = jsonrequest2.response;
        long elapsed = System.currentTimeMillis() - l;
        if(elapsed > 1722935623994L)
        {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Written only by buildParams and read by deliver for the fallback listener.
     */
    public JSONObject response;
    public final Response.Listener<JSONObject> fallbackListener;
    /**
     * The builder's success listener, kept apart from the inherited successListener, which holds
     * the wrapper.
     */
    public final Response.Listener<JSONObject> successListener2;
}
