/*
 * Implements the in-app purchase functions on top of a small user cache held both in fields and in
 * an MMKV store. The cache holds a numeric user id, a phone, a login time and a token built from
 * device id, user token and salt. The constructor loads the cache, getGlobalUser reuses it until
 * the rebuilt token differs, and the network paths refresh it. Every network call goes through
 * RequestSender with Volley listeners whose handlers parse a JSONObject and answer through
 * ResultCallback2 or ErrorCallback. Ordering fetches encrypted pay data, decrypts it with
 * AESUtils, hands it to the WeChat or Alipay service and reports the outcome as a tracked event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IWeChatService;
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy;
import com.cyridor.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {
    /**
     * These keys name the store and the entries that the constructor, getGlobalUser,
     * bindPhoneToGlobalUser and storeUserId all read or write, so a changed key leaves values
     * saved under the old one unread.
     */
    public static final String STORE_NAME = StringDecoder.decode("");
    public static final String KEY_USER_ID = StringDecoder.decode("");
    public static final String KEY_LOGIN_TIME = StringDecoder.decode("");
    public static final String KEY_CACHED_TOKEN = StringDecoder.decode("");
    public static final String KEY_PHONE = StringDecoder.decode("");

    public RequestSender apiClient;
    public Application application;
    /**
     * Server-side numeric id of the user; 0 means no user is cached, and getGlobalUser answers
     * from the cache only while it is positive.
     */
    public long userNumericId;
    public long loginTime;
    public String phone;
    public String cachedToken;
    /**
     * String id supplied through setUserId and sent with order and history requests; it stays null
     * until setUserId is called.
     */
    public String userId;

    public InnerBuyManager(Application app) {
        application = app;
        apiClient = new RequestSender(app);
        MMKV prefs = KvStore.getStore(STORE_NAME);
        userNumericId = prefs.decodeLong(KEY_USER_ID, 0L);
        // Unlike the id and phone reads, these two use no default, so cachedToken can be null on
        // first run; getGlobalUser tests it with TextUtils.isEmpty before comparing.
        loginTime = prefs.decodeLong(KEY_LOGIN_TIME);
        phone = prefs.decodeString(KEY_PHONE, "");
        cachedToken = prefs.decodeString(KEY_CACHED_TOKEN);
    }

    @Override
    public void bindPhoneToGlobalUser(String phone, final ResultCallback2<String> callback, final ErrorCallback errorCallback) {
        // 校验手机号
        if (TextUtils.isEmpty(phone)) {
            // A null or empty phone is rejected with code -1 before any request. This is the only
            // place errorCallback is null-checked; later branches call both callbacks directly, so
            // callers must pass non-null ones.
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
            return;
        }

        // 如果本地已缓存手机号
        if (!TextUtils.isEmpty(this.phone)) {
            // 如果用户主动提交的与缓存一致
            if (this.phone.equals(phone)) {
                callback.onResult(StringDecoder.decode(""));
            } else {
                // 如果用户主动提交手机号与缓存不一致
                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
            }
            return;
        }

        apiClient.postSingleParam(phone, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }

            void handleResponse(JSONObject response) {
                // Server code 1 means bound. Memory and store are both updated before success is
                // reported, so a repeat call with the same number takes the cached branch. Codes 2
                // and 3 map to errors with the same code, and any other value maps to code 0.
                int code = response.optInt(StringDecoder.decode(""));
                switch (code) {
                    case 1:
                        setPhone(phone);
                        MMKV prefs = KvStore.getStore(STORE_NAME);
                        prefs.encode(KEY_PHONE, phone); // 更新到本地
                        callback.onResult(StringDecoder.decode(""));
                        break;
                    case 2:
                        errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
                        break;
                    case 3:
                        errorCallback.onError(new ApiError(3, StringDecoder.decode("")));
                        break;
                    default:
                        errorCallback.onError(new ApiError(0, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures become code 500 carrying Volley's message, which may be null.
                errorCallback.onError(new ApiError(500, error.getMessage()));
            }
        });
    }

    @Override
    public void getGlobalUser(final ResultCallback2<GlobalUser> callback) {
        // 验证token是否变更
        if (!TextUtils.isEmpty(this.cachedToken)) {
            String currentToken = buildToken();
            if (!currentToken.equals(this.cachedToken)) {
                clearCache();
                this.userNumericId = 0;
                this.phone = "";
                this.loginTime = 0;
            }
        }

        // 本地缓存有效
        if (userNumericId > 0) {
            GlobalUser user = new GlobalUser();
            user.setUserId(userNumericId);
            user.setPhone(phone);
            callback.onResult(user);
            return;
        }

        // Reached only when the id is not positive, so inside the login period checked by
        // Clock.isWithinPeriod the user returned carries that non-positive id and the cached phone
        // instead of triggering a new request.
        if (loginTime > 0 && Clock.isWithinPeriod(System.currentTimeMillis(), loginTime)) {
            GlobalUser user = new GlobalUser();
            user.setUserId(userNumericId);
            user.setPhone(phone);
            callback.onResult(user);
            return;
        }

        // 本地缓存没有，发起网络请求获取
        apiClient.postNoParams(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }

            void handleResponse(JSONObject response) {
                String phone = response.optString(StringDecoder.decode(""));
                long id = response.optLong(StringDecoder.decode(""));
                // A phone equal to the decoded marker string is stored and returned as empty.
                if (StringDecoder.decode("").equals(phone)) {
                    phone = "";
                }
                GlobalUser user = new GlobalUser();
                user.setUserId(id);
                user.setPhone(phone);

                // The login time is stamped now so the period check above can apply later, and the
                // token saved with it is rebuilt now so the token check passes until device id,
                // user token or salt change.
                setUserNumericId(id);
                setPhone(phone);
                setLoginTime(System.currentTimeMillis());

                // 持久化
                MMKV prefs = KvStore.getStore(STORE_NAME);
                prefs.encode(KEY_USER_ID, id);
                prefs.encode(KEY_PHONE, phone);
                prefs.encode(KEY_LOGIN_TIME, getLoginTime());
                prefs.encode(KEY_CACHED_TOKEN, timedBuildToken());

                callback.onResult(user);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure is not passed to the error path: callers get a user with id 0 and an
                // empty phone. Nothing is cached, so the next call requests again.
                GlobalUser user = new GlobalUser();
                user.setUserId(0);
                user.setPhone("");
                callback.onResult(user);
            }
        });
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void orderWithCommodity(OrderConfig config, final ResultCallback2<OrderResult> callback, final ErrorCallback errorCallback) {
        // Uses the current top Activity and pay type 1. The type 1 branch passes the Application,
        // not the Activity, to the WeChat service.
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, callback, errorCallback);
    }

    @Override
    public void queryCommodityList(String uId, final ResultCallback2<JSONArray> callback, final ErrorCallback errorCallback) {
        // uId is null when called through the two-argument overload. Success needs an array in the
        // response; a missing array becomes code -1, while an empty array is still delivered.
        apiClient.postAttribution(uId,
                response -> {
                    // 提取商品列表并回调
                    JSONArray commodityList = response.optJSONArray(StringDecoder.decode(""));
                    if (commodityList != null) {
                        callback.onResult(commodityList);
                    } else {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                error -> {
                    // 统一错误处理
                    errorCallback.onError(ApiError.fromVolley(error));
                });
    }

    @Override
    public void queryCommodityList(final ResultCallback2<JSONArray> callback, final ErrorCallback errorCallback) {
        queryCommodityList(null, callback, errorCallback);  }

    /**
     * 查询用户购买历史
     * @param callback 成功回调（返回订单列表）
     * @param errorCallback 错误回调
     */
    public void queryOrderHistoryList(final ResultCallback2<JSONArray> callback, final ErrorCallback errorCallback) {
        // 关键操作：用户购买历史查询
        apiClient.postOptional(userId,
                response -> {
                    // 提取订单历史并回调
                    JSONArray orderHistory = response.optJSONArray(StringDecoder.decode(""));
                    // An empty array counts as success; only an absent or non-array value reports
                    // -1.
                    if (orderHistory != null) {
                        callback.onResult(orderHistory);
                    } else {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                error -> {
                    // 统一错误处理
                    errorCallback.onError(ApiError.fromVolley(error));
                }
        );
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void queryOrderStatus(String orderId, final ResultCallback2<OrderStatus> callback, final ErrorCallback errorCallback) {
        apiClient.postSimple(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }

            void handleResponse(JSONObject response) {
                // fastjson maps the response's string form onto OrderStatus; only a null result
                // from parsing takes the -1 path.
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) {
                    callback.onResult(status);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(ApiError.fromVolley(error));
            }
        });
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig config, final ResultCallback2<OrderResult> callback, final ErrorCallback errorCallback) {
        // 检查所需应用是否已安装
        if (!PackageHelper.isPackageInstalled(application, StringDecoder.decode(""))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        // 请求后端发起支付
        apiClient.postWithPage(
                userId,
                config.getCommodityID(),
                2, // 支付宝支付类型
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handleResponse(response);
                    }

                    void handleResponse(JSONObject response) {
                        // A null response is reported as -1 before any field is read.
                        if (response == null) {
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                            return;
                        }

                        // 解析字段
                        String orderData = response.optString(StringDecoder.decode(""));
                        String orderId = response.optString(StringDecoder.decode(""));
                        long userId = response.optLong(StringDecoder.decode(""));
                        // The id is saved before decryption, so it is kept even if the later step
                        // fails; optLong gives 0 when the field is absent, which overwrites the
                        // cached id with 0.
                        storeUserId(userId);

                        try {
                            // A failure in decryption or in the subscribe call becomes code -1. On
                            // success the result is delivered right after subscribe returns, with
                            // only the order id set.
                            String decryptedData = AESUtils.decrypt(orderData);
                            // 调用支付宝SDK
                            ServiceLocator.getService(IAliSdkService.class).subscribe(AppBootstrap.getAppContext(), decryptedData);
                            
                            OrderResult result = new OrderResult();
                            result.setOrderId(orderId);
                            callback.onResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                error -> errorCallback.onError(ApiError.fromVolley(error))
        );
    }

    /**
     * Sets the id in memory and in the store, and writes the current buildToken value under
     * KEY_PHONE; the phone field in memory is left unchanged.
     */
    public final void storeUserId(long id) {
        this.userNumericId = id;
        MMKV prefs = KvStore.getStore(STORE_NAME);
        prefs.encode(KEY_USER_ID, id);
        prefs.encode(KEY_PHONE, buildToken());
    }

    /**
     * clearAll removes every entry of the store, saved token included; fields in memory are
     * untouched, so getGlobalUser resets them itself.
     */
    public final void clearCache() {
        KvStore.getStore(STORE_NAME).clearAll();
    }

    /**
     * Concatenates the device id from the ad request parameters, the user token and the configured
     * salt; a change in any part makes getGlobalUser discard the cache.
     */
    public final String buildToken() {
        JSONObject deviceParams = AdRequestHelper.buildDeviceParams(application);
        String deviceId = deviceParams.optString(StringDecoder.decode(""));
        return deviceId + AppBootstrap.getUserToken() + AppBootstrap.getConfig().getSalt();
    }

    /**
     * Returns buildToken unchanged; getGlobalUser uses it when persisting the token.
     */
    private String timedBuildToken() {
        return buildToken();
    }

    public Application getApplication() {
        return application;
    }

    public long getLoginTime() {
        return loginTime;
    }

    /**
     * The setters change memory only and return the value passed; persisting is left to the
     * caller.
     */
    public long setLoginTime(long loginTime) {
        this.loginTime = loginTime;
        return loginTime;
    }

    public long setUserNumericId(long userId) {
        this.userNumericId = userId;
        return userId;
    }

    public String setPhone(String phone) {
        this.phone = phone;
        return phone;
    }

    /**
     * A failing put is only logged, so the event is still sent with the fields set so far. Success
     * is reported as code 200 with an empty message, and failure as the SDK's code and message.
     */
    public final void reportOrderEvent(String orderId, int payType, int code, String msg) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), orderId);      // 订单号
            params.put(StringDecoder.decode(""), payType);        // 支付类型
            params.put(StringDecoder.decode(""), code);         // 错误码
            params.put(StringDecoder.decode(""), msg);           // 错误信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), params);
    }

    @Override
    public void orderWithCommodity(Activity activity, int payType, OrderConfig config, final ResultCallback2<OrderResult> callback, final ErrorCallback errorCallback) {
        // 参数合法性校验
        if (payType != 0 &&
                payType != 1 &&
                payType != 2) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        // 处理自动支付类型（当前默认微信）
        if (payType == 0) {
            // Type 0 becomes 1, so an automatic choice always pays through WeChat.
            payType = 1;
        }

        // 显式声明最终变量
        final int finalPayType = payType;

        apiClient.postWithParams(
                userId,
                config.getCommodityID(),
                config.getCommodityNum(),
                finalPayType,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        handlePayResponse(response);
                    }

                    void handlePayResponse(JSONObject response) {
                        if (response == null) {
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                            return;
                        }

                        final String orderId = response.optString(StringDecoder.decode(""));
                        String payData = response.optString(StringDecoder.decode(""));
                        long userId = response.optLong(StringDecoder.decode(""));
                        // As in the Alipay subscribe path, the returned user id is stored before
                        // decryption, and a missing id stores 0.
                        storeUserId(userId);

                        try {
                            String decryptedData = AESUtils.decrypt(payData);
                            // Type 1 goes to the WeChat service with the Application context, type
                            // 2 goes to the Alipay service with the caller's Activity and the
                            // order id. A type 0 request has already become 1 and takes the WeChat
                            // branch.
                            if (finalPayType == 1) {
                                ServiceLocator.getService(IWeChatService.class).pay(
                                        getApplication(),
                                        decryptedData,
                                        new WeChatPayCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // On success the order is logged, the result is
                                                // delivered, and only then is the 200 event tracked.
                                                AdLogHelper.logMessage(orderId);
                                                OrderResult result = new OrderResult();
                                                result.setOrderId(orderId);
                                                callback.onResult(result);
                                                // 上报支付成功（code=200）
                                                reportOrderEvent(orderId, finalPayType, 200, "");
                                            }

                                            @Override
                                            public void onFailure(int errCode, String errMsg) {
                                                // The SDK error code and message pass through
                                                // unchanged, both into the ApiError and into the
                                                // tracked event.
                                                AdLogHelper.logErrorCode(errCode, errMsg);
                                                errorCallback.onError(new ApiError(errCode, errMsg));
                                                // 上报支付失败（code=错误码）
                                                reportOrderEvent(orderId, finalPayType, errCode, errMsg);
                                            }
                                        }
                                );
                            } else if (finalPayType == 2) {
                                ServiceLocator.getService(IAliSdkService.class).pay(
                                        activity,
                                        decryptedData,
                                        orderId,
                                        new PayCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // Same order as the WeChat branch: log, deliver,
                                                // then track with code 200.
                                                AdLogHelper.logMessage(orderId);
                                                OrderResult result = new OrderResult();
                                                result.setOrderId(orderId);
                                                callback.onResult(result);
                                                // 上报支付成功（code=200）
                                                reportOrderEvent(orderId, finalPayType, 200, "");
                                            }

                                            @Override
                                            public void onFailure(int errCode, String errMsg) {
                                                // As with WeChat, the SDK's code and message reach
                                                // both the caller and the tracked event.
                                                AdLogHelper.logErrorCode(errCode, errMsg);
                                                errorCallback.onError(new ApiError(errCode, errMsg));
                                                // 上报支付失败（code=错误码）
                                                reportOrderEvent(orderId, finalPayType, errCode, errMsg);
                                            }
                                        }
                                );
                            }
                        } catch (Exception e) {
                            // Decryption or SDK launch failures report -1; no event is tracked in
                            // this case, since reportOrderEvent is only called from the payment
                            // callbacks.
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                error -> errorCallback.onError(ApiError.fromVolley(error))
        );
    }
}
