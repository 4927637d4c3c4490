package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle (CSJ) SDK's template (express) ad (not served): render answers with a plain placeholder
 * view, which reports the show when on screen and a click when tapped.
 */
public class TTNativeExpressAd {

    private View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = AdStandIn.placeholder(context,
                () -> {
                    if (listener != null) {
                        // The type is fixed at 3 here, where the SDK passes the ad's own
                        // interaction type.
                        listener.onAdShow(view, 3);
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onAdClicked(view, 3);
                    }
                });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                // Reports the placeholder's current pixel size, which is 0 before layout, where
                // the SDK reports the rendered template's size.
                listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
