package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/** Stand-in for the Baidu Mobads SDK's full-screen video ad (not served): only its bidding reports are called here. */
public class FullScreenVideoAd {

    public void biddingSuccess(String price, HashMap<String, Object> params) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
