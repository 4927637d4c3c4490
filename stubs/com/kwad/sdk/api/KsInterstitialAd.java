package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Kuaishou ad SDK's interstitial ad (not served): shown, a placeholder over the activity (a tap is a
 * click) closes by itself after a few seconds.
 */
public class KsInterstitialAd {

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        AdStandIn.showFullScreen(activity, l::onAdShow, l::onAdClicked, () -> {
            l.onAdClosed();
            l.onPageDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
