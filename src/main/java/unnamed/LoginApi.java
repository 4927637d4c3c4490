/*
 * Each public method builds a JSON body and hands it to post. post wraps the body in an
 * EncryptedJsonRequester POST whose URL is isGuideMode(path), and passes the answer or the error
 * to the caller's two listeners. Every call sends a new request; nothing is cached or retried
 * here.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user server's sign-in requests (encrypted JSON POSTs to the API host): the user's login data, binding a
 * WeChat account, the login info and the user's parameters. The real paths are not known; these are plain ones.
 */
public class LoginApi extends BaseAdRequester {
    public static final String PATH_LOGIN = "/user/login";
    public static final String PATH_BIND_WEIXIN = "/user/bind_weixin";
    public static final String PATH_INFO = "/user/info";
    public static final String PATH_PARAMS = "/user/params";

    public LoginApi(Context context) {
        super(context);
    }

    public void requestLoginData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // requestLoginData and fetchLoginInfo both send an empty object and differ only in their
        // path.
        post(PATH_LOGIN, new JSONObject(), listener, errorListener);
    }

    public void bindWeixinUser(String headImg, String nickName, String openId, String unionId,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        // The keys are fixed and the values are strings, so the catch is not expected to run. A
        // null argument leaves its key out of the body rather than storing null.
        try {
            params.put("headImg", headImg);
            params.put("nickName", nickName);
            params.put("openId", openId);
            params.put("unionId", unionId);
        } catch (JSONException ignored) {
        }
        post(PATH_BIND_WEIXIN, params, listener, errorListener);
    }

    public void fetchLoginInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(PATH_INFO, new JSONObject(), listener, errorListener);
    }

    public void postParams(Map<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // Each entry of the map becomes one string field of the body.
        post(PATH_PARAMS, new JSONObject(params), listener, errorListener);
    }

    /**
     * The cast expects build to return an EncryptedJsonRequester. send runs at once, so each call
     * starts its own network request.
     */
    private void post(String path, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        ((EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                .setUrl(isGuideMode(path))
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .send();
    }
}
