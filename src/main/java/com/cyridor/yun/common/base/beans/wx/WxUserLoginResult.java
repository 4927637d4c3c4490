/*
 * Holds the app account that a WeChat sign-in yields. IUserService.getWxUserInfo returns it, and
 * bindWeChatInfoToAccount passes it to its listener. Every field is set through a setter and read
 * back unchanged.
 */
package com.cyridor.yun.common.base.beans.wx;

/** The app user that a WeChat sign-in gave. */
public class WxUserLoginResult {

    /**
     * Stays null until set, so a result that was never filled has no user id.
     */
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

    private String aliUserId;

    /**
     * Both binding flags default to false, so an unfilled result reads as unbound.
     */
    private boolean bindAliFlag;

    private boolean bindWeixinFlag;

    /** When the user was created (ms). */
    private long ctime;

    /** The server's time stamp of the answer (ms). */
    private long currentTimeStamp;

    /** The device the result was kept on. */
    private String deviceId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * This and ctime are both in milliseconds, so their difference is the account's age when the
     * server answered. For example, 86400000 means one day.
     */
    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
