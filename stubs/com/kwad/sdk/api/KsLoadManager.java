/*
 * Answers each load with one locally built ad, or with code -1 and the error a test left in
 * KsAdSDK, posted through AdStandIn; the scene is ignored, whereas the real Kuaishou SDK requests
 * ads over the network for the scene's position.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/**
 * Stand-in for the Kuaishou ad SDK's load manager (not served): answers each load on the main thread with one plain
 * ad (or with the error a test set in {@link KsAdSDK#nextError}), no network.
 */
public class KsLoadManager {

    KsLoadManager() {
    }

    /** The token for server-side bidding. */
    public String getBidRequestToken(KsScene scene) {
        // A fixed token, unlike the real SDK, which builds a bidding token for the scene.
        return "stand-in";
    }

    private static <T> List<T> one(T ad) {
        return new ArrayList<>(Collections.singletonList(ad));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        String error = KsAdSDK.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onFeedAdLoad(one(new KsFeedAd()));
            }
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        String error = KsAdSDK.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onNativeAdLoad(one(new KsNativeAd()));
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        String error = KsAdSDK.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        String error = KsAdSDK.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(one(new KsInterstitialAd()));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        String error = KsAdSDK.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            List<KsFullScreenVideoAd> ads = one(new KsFullScreenVideoAd());
            listener.onFullScreenVideoAdLoad(ads);
            listener.onFullScreenVideoResult(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        String error = KsAdSDK.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            List<KsRewardVideoAd> ads = one(new KsRewardVideoAd());
            listener.onRewardVideoAdLoad(ads);
            listener.onRewardVideoResult(ads);
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        /** adCount: how many ads the request brought. */
        void onRequestResult(int adCount);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        /** adCount: how many ads the request brought. */
        void onRequestResult(int adCount);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        /** The ads again, once their videos are ready. */
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        /** The ads again, once their videos are ready. */
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }
}
