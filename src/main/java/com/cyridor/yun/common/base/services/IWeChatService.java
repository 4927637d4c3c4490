package com.cyridor.yun.common.base.services;

import android.content.Context;

import unnamed.ModuleService;
import unnamed.WeChatPayCallback;

/** A module service that {@link unnamed.ServiceLocator} looks up by this interface's name. */
public interface IWeChatService extends ModuleService {

    /** Pays an order through WeChat with the server's pay data; the callback hears whether it was paid. */
    void pay(Context context, String payData, WeChatPayCallback callback);
}
