package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Tencent GDT (YLH) SDK's splash ad (not served): fetch answers on the main thread; shown, a plain
 * placeholder in the container reports the exposure, a tap on it is a click, and it goes away by itself after a few
 * seconds.
 */
public class SplashAD {

    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis) {
        this(context, posId, listener, timeoutMillis, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis, String token) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        String error = GDTAdSdk.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onNoAD(new AdError(-1, error));
            } else {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
        });
    }

    public void showAd(ViewGroup container) {
        View view = AdStandIn.placeholder(context, () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(AdStandIn.SHOW_MILLIS);
        }, listener::onADClicked);
        AdStandIn.endAfterShow(view, listener::onADDismissed);
        container.addView(view);
    }

    /** The price (eCPM) in cents. */
    public int getECPM() {
        return GDTAdSdk.ecpm;
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.ecpm / 100d);
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
