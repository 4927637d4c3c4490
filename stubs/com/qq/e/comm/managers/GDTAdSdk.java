package com.qq.e.comm.managers;

import java.util.Map;

/**
 * Stand-in for the Tencent GDT (YLH) SDK's entry point and ad manager (not served): the buyer id and SDK info of
 * server-side bidding, fixed here. Tests: {@link #nextError} makes the next GDT load fail, {@link #ecpm} is the ads'
 * price.
 */
public final class GDTAdSdk {

    /** Set by a test: the next GDT load answers with this error message (code -1), then it clears. */
    public static String nextError;
    /** The price (eCPM, in cents) of the ads that the GDT stand-ins answer with. */
    public static int ecpm = 1000;

    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    private GDTAdSdk() {
    }

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    /** For the stand-ins' loads: the error a test set, once. */
    public static String takeError() {
        String error = nextError;
        nextError = null;
        return error;
    }

    public String getBuyerId(Map<String, Object> extra) {
        return "stand-in";
    }

    public String getSDKInfo(String posId) {
        return "stand-in";
    }
}
