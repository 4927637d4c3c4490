package com.cyridor.yun.common.base.services;

import android.app.Activity;
import android.content.Context;

import unnamed.ModuleService;
import unnamed.PayCallback;

/** A module service that {@link unnamed.ServiceLocator} looks up by this interface's name. */
public interface IAliSdkService extends ModuleService {

    /** Pays an order through Alipay with the server's order data; the callback hears whether it was paid. */
    void pay(Activity activity, String orderData, String orderId, PayCallback callback);

    /** Starts an Alipay subscription (recurring payment) with the server's data. */
    void subscribe(Context context, String data);
}
