/*
 * Sends three kinds of POST requests (params, detail, order) through EncryptedJsonRequester and
 * turns their outcomes into listener calls. Each send method first checks
 * CacheAppHelper.isWxInstalled on the application context, then builds a JSON body from its
 * request object, sets up the requester with a retry policy, and calls execute(). The success
 * handlers parse the response and either pass a result to the success listener or report a
 * StarbabaServerError made by createServerError. getErrorMessage and getErrorCode2 then read any
 * VolleyError handed to an error listener, whether it came from the network or was built here.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import org.json.JSONObject;

/**
 * API 请求辅助类
 * 负责发送网络请求到服务器
 */
public class ApiRequests {

    /**
     * @param context 上下文
     * @param request 请求参数
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    public static void sendParamsRequest(Context context, RequestParams request, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // validContext is used only to create the requester; the install check below uses
        // CacheAppHelper.getAppContext() instead.
        Context validContext = CacheAppHelper.getValidContext(context);

        // When this check fails, no network call is made: errorListener gets error code 2000
        // straight away, and with a null errorListener the caller hears nothing at all.
        if (!CacheAppHelper.isWxInstalled(CacheAppHelper.getAppContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createServerError(2000, StringDecoder.decode("")));
            }
            long requestTime = System.currentTimeMillis() - startTime;
            if(requestTime > 1722935623756L){
                System.out.println(requestTime + "");
            }
            return;
        }

        String url = ApiUrls.getParamsUrl();
        JSONObject params = new JSONObject();
        // A null request leaves params as an empty JSONObject, and that empty body is still
        // posted.
        if (request != null) {
            try {
                params.put(StringDecoder.decode(""), request.getUserId());
                params.put(StringDecoder.decode(""), request.getToken());
                params.put(StringDecoder.decode(""), request.getSlotId());
                params.put(StringDecoder.decode(""), request.getAppVersion());
                params.put(StringDecoder.decode(""), request.getPkgName());
                params.put(StringDecoder.decode(""), request.getTimestamp());
            } catch (Exception e) {
            }
        }

        // The URL, body, POST method, both listeners and the retry policy must all be set before
        // build(). With Volley's DefaultRetryPolicy of 30000 ms, 3 retries and the default
        // multiplier of 1, each retry adds timeout times multiplier to the timeout, so the
        // attempts wait about 30 s, 60 s, 120 s and 240 s, four tries in all.
        EncryptedJsonRequester requester = (EncryptedJsonRequester) EncryptedJsonRequester.createRequester(validContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long startTime1 = System.currentTimeMillis();
                    // The parsed result only decides success or failure; on success the listener
                    // gets the raw response JSON, not the parsed object.
                    AdInfo5 result = JsonResponseParser.parseSettings(response, true);
                    if (result != null) {
                        if (listener != null) {
                            listener.onResponse(response);
                        }
                    } else {
                        if (errorListener != null) {
                            // A response that parseSettings cannot turn into a result is reported
                            // as error code 2101, not as a network error.
                            errorListener.onErrorResponse(createServerError(2101, StringDecoder.decode("")));
                        }
                    }
                    long requestTime = System.currentTimeMillis() - startTime1;
                    if(requestTime > 1722935623756L){
                        System.out.println(requestTime + "");
                    }
                })
                .setErrorListener(error -> {
                    long startTime1 = System.currentTimeMillis();
                    // Transport errors are passed on unchanged, so getErrorCode2 reads their HTTP
                    // status, or falls back to 2100 when there is no response.
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                    long requestTime = System.currentTimeMillis() - startTime1;
                    if(requestTime > 1722935623756L){
                        System.out.println(requestTime + "");
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        3,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build();

        // This method does not return a result; the outcome arrives only through the listeners set
        // above.
        requester.execute();
        long requestTime = System.currentTimeMillis() - startTime;
        if(requestTime > 1722935623756L){
            System.out.println(requestTime + "");
        }
    }
    /**
     * Works like sendParamsRequest with the detail URL and the same check and retry policy, but
     * the success listener gets the parsed result, and only when it has a preview URL.
     */
    public static void sendDetailRequest(Context context, AdRequest2 request, Response.Listener<AdInfo4> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        Context validContext = CacheAppHelper.getValidContext(context);

        if (!CacheAppHelper.isWxInstalled(CacheAppHelper.getAppContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createServerError(2000, StringDecoder.decode("")));
            }
            long requestTime = System.currentTimeMillis() - startTime;
            if(requestTime > 1722935623756L){
                System.out.println(requestTime + "");
            }
            return;
        }

        String url = ApiUrls.getDetailUrl();
        JSONObject params = new JSONObject();
        if (request != null) {
            try {
                params.put(StringDecoder.decode(""), request.getAdId());
                params.put(StringDecoder.decode(""), request.getSlotId());
                params.put(StringDecoder.decode(""), request.getPosition());
                params.put(StringDecoder.decode(""), request.getPlatform());
                // This memory value comes from CacheAppHelper and not from the request, so it is
                // sent even if the request has no such field.
                params.put(StringDecoder.decode(""), CacheAppHelper.getTotalMemory());
            } catch (Exception e) {
            }
        }

        EncryptedJsonRequester requester = (EncryptedJsonRequester) EncryptedJsonRequester.createRequester(validContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long startTime1 = System.currentTimeMillis();
                    AdInfo5 result = JsonResponseParser.parseSettings(response, true);
                    // TextUtils.isEmpty is true for both null and "", so a parsed result without a
                    // preview URL fails with 2101, the same as a parse failure.
                    if (result != null && !TextUtils.isEmpty(result.getPreviewUrl())) {
                        if (listener != null) {
                            ((Response.Listener) listener).onResponse(result);
                        }
                    } else {
                        if (errorListener != null) {
                            errorListener.onErrorResponse(createServerError(2101, StringDecoder.decode("")));
                        }
                    }
                    long requestTime = System.currentTimeMillis() - startTime1;
                    if(requestTime > 1722935623756L){
                        System.out.println(requestTime + "");
                    }
                })
                .setErrorListener(error -> {
                    long startTime1 = System.currentTimeMillis();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                    long requestTime = System.currentTimeMillis() - startTime1;
                    if(requestTime > 1722935623756L){
                        System.out.println(requestTime + "");
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        3,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build();

        // As in sendParamsRequest, the result reaches the caller only through the listeners.
        requester.execute();
        long requestTime = System.currentTimeMillis() - startTime;
        if(requestTime > 1722935623756L){
            System.out.println(requestTime + "");
        }
    }

    /**
     * 获取错误信息
     *
     * @param error 网络错误对象
     * @return 错误信息字符串
     */
    public static String getErrorMessage(VolleyError error) {
        // Checks run in this order: null, then StarbabaServerError, then a VolleyError with an
        // HTTP response, then a fallback text. A StarbabaServerError built locally has no network
        // response, so it must be matched before the networkResponse check.
        long startTime = System.currentTimeMillis();
        if (error == null) {
            String s = StringDecoder.decode("");
            long requestTime1 = System.currentTimeMillis() - startTime;
            if(requestTime1 > 1722935623756L){
                System.out.println(requestTime1 + "");
            }
            return s;
        }
        if (error instanceof StarbabaServerError) {
            // For errors made by createServerError, this returns the message passed in, such as
            // the server message forwarded by sendOrderRequest.
            String s = ((StarbabaServerError) error).getMessage();
            long requestTime1 = System.currentTimeMillis() - startTime;
            if(requestTime1 > 1722935623756L){
                System.out.println(requestTime1 + "");
            }
            return s;
        }

        // With an HTTP response present, Volley's getMessage() is returned as it is and may be
        // null.
        if (error.networkResponse != null) {
            String s = error.getMessage();
            long requestTime1 = System.currentTimeMillis() - startTime;
            if(requestTime1 > 1722935623756L){
                System.out.println(requestTime1 + "");
            }
            return s;
        }

        // Reached by Volley errors with no networkResponse, such as a timeout or no connection.
        String s2 = StringDecoder.decode("");
        long requestTime1 = System.currentTimeMillis() - startTime;
        if(requestTime1 > 1722935623756L){
            System.out.println(requestTime1 + "");
        }
        return s2;
    }

    /**
     * 订单请求
     *
     * @param context 上下文
     * @param request 请求参数
     * @param listener 成功回调
     * @param errorListener 错误回调
     */
    public static void sendOrderRequest(Context context, OrderRequest request, Response.Listener<AdResult3> listener, Response.ErrorListener errorListener) {
        // Uses the same check, build and retry steps as the other send methods; the body mixes
        // order fields from the request with app details (version code, package name, build
        // number) read from CacheAppHelper.
        long startTime = System.currentTimeMillis();
        Context validContext = CacheAppHelper.getValidContext(context);

        if (!CacheAppHelper.isWxInstalled(CacheAppHelper.getAppContext())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createServerError(2000, StringDecoder.decode("")));
            }
            long requestTime = System.currentTimeMillis() - startTime;
            if(requestTime > 1722935623756L){
                System.out.println(requestTime + "");
            }
            return;
        }

        String url = ApiUrls.getOrderUrl();
        JSONObject params = new JSONObject();
        if (request != null) {
            try {
                params.put(StringDecoder.decode(""), request.getOrderId());
                params.put(StringDecoder.decode(""), request.getAmount());
                // This value and the package name and build number below come from CacheAppHelper,
                // not from the OrderRequest.
                params.put(StringDecoder.decode(""), CacheAppHelper.getVersionCode());
                params.put(StringDecoder.decode(""), request.getCreateTime());
                params.put(StringDecoder.decode(""), request.getPayType());
                params.put(StringDecoder.decode(""), CacheAppHelper.getPackageName());
                params.put(StringDecoder.decode(""), request.getUserId());
                params.put(StringDecoder.decode(""), CacheAppHelper.getBuildNumber());
            } catch (Exception e) {
            }
        }

        EncryptedJsonRequester requester = (EncryptedJsonRequester) EncryptedJsonRequester.createRequester(validContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long startTime1 = System.currentTimeMillis();
                    // parseTracking yields a code and message; only code 200 counts as success,
                    // and the parsed AdResult3 is what the listener gets.
                    AdResult3 result = JsonResponseParser.parseTracking(response);
                    if (result != null) {
                        if (result.getCode().intValue() == 200) {
                            if (listener != null) {
                                listener.onResponse(result);
                            }
                        } else {
                            if (errorListener != null) {
                                // A non-200 server code is passed on as the error code; for
                                // example, a result with code 403 becomes createServerError(403,
                                // its message), and getErrorCode2 then returns 403.
                                errorListener.onErrorResponse(createServerError(result.getCode(), result.getMessage()));
                            }
                        }
                    } else {
                        if (errorListener != null) {
                            // As in the other send methods, an unparseable response becomes error
                            // code 2101.
                            errorListener.onErrorResponse(createServerError(2101, StringDecoder.decode("")));
                        }
                    }
                    long requestTime = System.currentTimeMillis() - startTime1;
                    if(requestTime > 1722935623756L){
                        System.out.println(requestTime + "");
                    }
                })
                .setErrorListener(error -> {
                    long startTime1 = System.currentTimeMillis();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                    long requestTime = System.currentTimeMillis() - startTime1;
                    if(requestTime > 1722935623756L){
                        System.out.println(requestTime + "");
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        3,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build();

        requester.execute();
        long requestTime = System.currentTimeMillis() - startTime;
        if(requestTime > 1722935623756L){
            System.out.println(requestTime + "");
        }
    }

    /**
     * 获取错误码
     *
     * @param error 网络错误对象
     * @return 错误码
     */
    public static int getErrorCode2(VolleyError error) {
        // Uses the same order of checks as getErrorMessage. For example, a locally built 2000
        // error gives 2000, an HTTP 500 response gives 500, and a timeout with no response gives
        // 2100.
        long startTime = System.currentTimeMillis();
        if (error == null) {
            int n = 2100;
            long requestTime1 = System.currentTimeMillis() - startTime;
            if(requestTime1 > 1722935623756L){
                System.out.println(requestTime1 + "");
            }
            return n;
        }

        if (error instanceof StarbabaServerError) {
            // The code set through createServerError: 2000, 2101 or a non-200 server code from
            // sendOrderRequest.
            int n = ((StarbabaServerError) error).getErrorCode();
            long requestTime1 = System.currentTimeMillis() - startTime;
            if(requestTime1 > 1722935623756L){
                System.out.println(requestTime1 + "");
            }
            return n;
        }

        if (error.networkResponse != null) {
            // The HTTP status of the failed response, passed on as it is.
            int n = error.networkResponse.statusCode;
            long requestTime1 = System.currentTimeMillis() - startTime;
            if(requestTime1 > 1722935623756L){
                System.out.println(requestTime1 + "");
            }
            return n;
        }

        // The same 2100 as for a null error, so callers can't tell a null error from one with no
        // response.
        int n2 = 2100;
        long requestTime1 = System.currentTimeMillis() - startTime;
        if(requestTime1 > 1722935623756L){
            System.out.println(requestTime1 + "");
        }
        return n2;
    }

    /**
     * 创建服务器错误
     *
     * @param errorCode 错误码
     * @param message 错误消息
     * @return 创建的错误对象
     */
    public static StarbabaServerError createServerError(int errorCode, String message) {
        // Every error this class builds itself, whether the failed install check, a parse failure
        // or a server-reported code, goes through this method, so getErrorCode2 and
        // getErrorMessage can read it back.
        long startTime = System.currentTimeMillis();
        StarbabaServerError error = new StarbabaServerError();
        error.setErrorCode(errorCode);
        error.setMessage(message);
        long requestTime = System.currentTimeMillis() - startTime;
        if(requestTime > 1722935623756L){
            System.out.println(requestTime + "");
        }
        return error;
    }
}
