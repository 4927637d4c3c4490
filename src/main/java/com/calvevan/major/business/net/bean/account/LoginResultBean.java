package com.calvevan.major.business.net.bean.account;

/** What a sign-in gave: the account's token. */
public class LoginResultBean {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
