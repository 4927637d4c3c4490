package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Tencent GDT (YLH) SDK's banner ad view (not served): the view is a plain placeholder; load answers
 * on the main thread, and on screen it reports the exposure, a tap on it is a click.
 */
public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> extra, String token) {
        super(activity);
        this.listener = listener;
        addView(AdStandIn.placeholder(activity, null, null));
        setOnClickListener(v -> listener.onADClicked());
        AdStandIn.onShown(this, listener::onADExposure);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        String error = GDTAdSdk.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onNoAD(new AdError(-1, error));
            } else {
                listener.onADReceive();
            }
        });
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

    public void destroy() {
    }
}
