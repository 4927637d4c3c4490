package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle (CSJ) SDK's splash ad (not served): a plain placeholder view; shown, it reports the show,
 * a tap on it is a click, and it closes by itself (close type 3, its time ran out) after a few seconds.
 */
public class CSJSplashAd {

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = AdStandIn.placeholder(context,
                () -> {
                    if (listener != null) {
                        listener.onSplashAdShow(this);
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onSplashAdClick(this);
                    }
                });
        AdStandIn.endAfterShow(view, () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 3);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() == null) {
            container.addView(view);
        }
    }

    /** 4: a download ad. */
    public int getInteractionType() {
        return 3;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** The small window a splash ad may shrink into after it closes; the stand-in has none. */
    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClose();

        void onSplashClickEyeClick();
    }
}
