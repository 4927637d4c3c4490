/*
 * Sends the app's POST requests through EncryptedJsonRequester. Each public method passes one path
 * constant through isGuideMode, packs its arguments into a JSONObject body under decoded keys, and
 * hands the url, body and both listeners to a newly created requester, then calls send() on the
 * built result. Results arrive only through the Volley Response.Listener and ErrorListener passed
 * in; no method returns a value or keeps request state on the instance. getBaseUrl returns
 * NetModeConfig's net mode value, and getTag returns a decoded string. The methods differ only in
 * which path they target and which body fields are optional, always present or fixed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender extends BaseAdRequester {
    /**
     * Each path is used by exactly one method: pathParams by postNoParams, pathSimple by
     * postSimple, pathAttribution by postSingleParam, pathEvent by postOptional, pathLogin by
     * postWithParams, pathNoParams by postWithPage, and pathConfig by postAttribution.
     */
    public static final String pathParams = StringDecoder.decode("");
    public static final String pathAttribution = StringDecoder.decode("");
    public static final String pathLogin = StringDecoder.decode("");
    public static final String pathNoParams = StringDecoder.decode("");
    public static final String pathEvent = StringDecoder.decode("");
    public static final String pathConfig = StringDecoder.decode("");
    public static final String pathSimple = StringDecoder.decode("");

    public RequestSender(Context context) {
        super(context);
    }

    /**
     * The tag is decoded again on every call; nothing is cached in a field.
     */
    @Override
    public String getTag() {
        long start0 = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start0;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Reads NetModeConfig on each call instead of storing a URL, so a change of net mode is picked
     * up on the next call.
     */
    @Override
    public String getBaseUrl() {
        long start1 = System.currentTimeMillis();
        String baseUrl = NetModeConfig.getNetModeValue();
        long elapsed = System.currentTimeMillis() - start1;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /** 无参数请求 */
    public void postNoParams(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start2 = System.currentTimeMillis();
        String url = isGuideMode(pathParams);
        // Passes an empty JSONObject rather than null as the body. postSimple and postAttribution
        // instead pass null when their argument is empty.
        JSONObject params = new JSONObject();
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(url)
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start2;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
    }

    /** 单参数请求，参数为空时不带请求体 */
    public void postSimple(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start3 = System.currentTimeMillis();
        String url = isGuideMode(pathSimple);
        JSONObject params = null;
        // TextUtils.isEmpty is true for both null and "", so either one leaves params null and
        // setBody receives null. A blank string such as " " is not empty and is sent as given.
        if (!TextUtils.isEmpty(param)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), param);
            } catch (JSONException ignored) {}
        }
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(url)
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start3;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
    }

    /** 单参数请求，参数总会写入请求体 */
    public void postSingleParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start8 = System.currentTimeMillis();
        String url = isGuideMode(pathAttribution);
        // Unlike postSimple, the body object always exists and param is put without an emptiness
        // check, so "" is sent as an empty value rather than dropping the body.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), param);
        } catch (JSONException ignored) {}
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(url)
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start8;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
    }

    /** 可选单参数请求 */
    public void postOptional(String param1, Response.Listener<JSONObject> l1, Response.ErrorListener e1) {
        long start4 = System.currentTimeMillis();
        String url = isGuideMode(pathEvent);
        JSONObject params = new JSONObject();
        try {
            // A null or empty param1 still yields an empty JSONObject body, not null. This is the
            // difference from postSimple.
            if (!TextUtils.isEmpty(param1)) {
                params.put(StringDecoder.decode(""), param1);
            }
        } catch (JSONException ignored) {}
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(url)
                .setBody(params)
                .setListener(l1)
                .setErrorListener(e1)
                .setMethod(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start4;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
    }

    /** 四参数请求，首个参数可选 */
    public void postWithParams(String param1, String param2, int param3, int param4, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start5 = System.currentTimeMillis();
        String url = isGuideMode(pathLogin);
        JSONObject params = new JSONObject();
        // Any JSONException from put is ignored, so the request is still sent with whatever fields
        // were added before the failure.
        try {
            // Only param1 is optional. With param1 null, its key is simply absent. param2 is put
            // without checks, and param3 and param4 are stored as JSON numbers.
            if (!TextUtils.isEmpty(param1)) {
                params.put(StringDecoder.decode(""), param1);
            }
            params.put(StringDecoder.decode(""), param2);
            params.put(StringDecoder.decode(""), param3);
            params.put(StringDecoder.decode(""), param4);
        } catch (JSONException ignored) {}
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(url)
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start5;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
    }

    /** 三参数请求，首个参数可选，另附固定值 1 */
    public void postWithPage(String param1, String param2, int param3, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start6 = System.currentTimeMillis();
        String url = isGuideMode(pathNoParams);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param1)) {
                params.put(StringDecoder.decode(""), param1);
            }
            params.put(StringDecoder.decode(""), param2);
            params.put(StringDecoder.decode(""), param3);
            // This last field is the literal 1 whatever the arguments. For example,
            // postWithPage(null, "x", 2, ...) still sends param2, param3 and this constant.
            params.put(StringDecoder.decode(""), 1);
        } catch (JSONException ignored) {}
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(url)
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start6;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
    }

    /** 单参数请求，参数为空时不带请求体 */
    public void postAttribution(String title, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start7 = System.currentTimeMillis();
        String url = isGuideMode(pathConfig);
        JSONObject params = null;
        // Same shape as postSimple but aimed at pathConfig. A null or empty title means
        // setBody(null), while any other title becomes the single body field.
        if (!TextUtils.isEmpty(title)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), title);
            } catch (JSONException ignored) {}
        }
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(url)
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - start7;
        if (elapsed > 1722935621973L) {
            System.out.println(elapsed + "");
        }
    }
}
