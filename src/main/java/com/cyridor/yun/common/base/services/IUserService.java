package com.cyridor.yun.common.base.services;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

import unnamed.ModuleService;

/** The user module: the signed-in WeChat user. */
public interface IUserService extends ModuleService {

    WxUserLoginResult getWxUserInfo();

    /** When the user's install was attributed (ms). */
    long getUserAttributionTime();

    /** Binds the signed-in WeChat account to the app's account. */
    void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    /** Sends the device id (cdid) of the signed-in user to the server. */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
