package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

import standin.AdStandIn;

/**
 * Stand-in for the Baidu Mobads SDK's template (express) feed ad (not served): render answers with a plain placeholder
 * view, which reports the exposure when on screen and a click when tapped.
 */
public class ExpressResponse {

    private final View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        view = AdStandIn.placeholder(context,
                () -> {
                    if (listener != null) {
                        listener.onAdExposed();
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
            }
        });
    }

    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    /** The price (eCPM) in cents, as text. */
    public String getECPMLevel() {
        return String.valueOf(BaiduNativeManager.ecpm);
    }

    public void biddingSuccess(String price, HashMap<String, Object> params) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int errorCode);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
