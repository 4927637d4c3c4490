/*
 * Declares the asynchronous in-app purchase calls: binding a phone to the purchase user, reading
 * that user, listing commodities, placing orders and checking their status. No method returns a
 * value; results arrive through each call's ResultCallback2, and all but getGlobalUser also take
 * an ErrorCallback for failures.
 */
package com.cyridor.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.GlobalUser;
import unnamed.OrderConfig;
import unnamed.OrderResult;
import unnamed.OrderStatus;
import unnamed.ResultCallback2;

/** In-app purchase: the purchase user, the commodity list, orders and their status. */
public interface FunctionInnerBuy {

    /**
     * Gives its result through the callback as a String.
     */
    void bindPhoneToGlobalUser(String phone, ResultCallback2<String> callback, ErrorCallback errorCallback);

    /**
     * Takes no error callback, so a failure cannot be reported through this call.
     */
    void getGlobalUser(ResultCallback2<GlobalUser> callback);

    void orderWithCommodity(OrderConfig config, ResultCallback2<OrderResult> callback, ErrorCallback errorCallback);

    /** payType: 0 automatic (WeChat), 1 WeChat, 2 Alipay. */
    void orderWithCommodity(Activity activity, int payType, OrderConfig config, ResultCallback2<OrderResult> callback,
                            ErrorCallback errorCallback);

    /**
     * Has the same results as the overload below, but for the user id passed in.
     */
    void queryCommodityList(String uId, ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    void queryCommodityList(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    void setUserId(String userId);

    /**
     * Takes the id of an order already placed and returns that order's OrderStatus through the
     * callback.
     */
    void queryOrderStatus(String orderId, ResultCallback2<OrderStatus> callback, ErrorCallback errorCallback);

    /**
     * Has the same config and callbacks as the first orderWithCommodity, but goes through Alipay's
     * subscription path.
     */
    void subscribeCommodityByAlipay(OrderConfig config, ResultCallback2<OrderResult> callback, ErrorCallback errorCallback);
}
