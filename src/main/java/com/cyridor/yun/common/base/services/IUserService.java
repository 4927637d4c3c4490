package com.cyridor.yun.common.base.services;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.ModuleService;

/** The user module: the signed-in WeChat user. */
public interface IUserService extends ModuleService {

    WxUserLoginResult getWxUserInfo();

    /** When the user's install was attributed (ms). */
    long getUserAttributionTime();
}
