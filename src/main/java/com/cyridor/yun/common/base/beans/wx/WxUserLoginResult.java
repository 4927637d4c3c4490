package com.cyridor.yun.common.base.beans.wx;

/** The app user that a WeChat sign-in gave. */
public class WxUserLoginResult {

    private String userId;

    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
