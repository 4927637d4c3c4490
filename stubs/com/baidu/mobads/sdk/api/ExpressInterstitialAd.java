package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import standin.AdStandIn;

/**
 * Stand-in for the Baidu Mobads SDK's interstitial ad (not served): load answers with a ready ad on the main thread;
 * show puts a placeholder over the activity (a tap is a click) that closes by itself.
 */
public class ExpressInterstitialAd {

    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        String error = BaiduNativeManager.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onNoAd(-1, error);
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        AdStandIn.showFullScreen(activity, listener::onADExposed, listener::onAdClick, listener::onAdClose);
    }

    /** The price (eCPM) in cents, as text. */
    public String getECPMLevel() {
        return String.valueOf(BaiduNativeManager.ecpm);
    }

    public void biddingSuccess(String price, HashMap<String, Object> params) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
