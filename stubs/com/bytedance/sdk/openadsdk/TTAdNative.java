package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle (CSJ) SDK's ad loader (not served): answers each load on the main thread with one plain ad
 * (or with the error a test set in {@link TTAdSdk#nextError}), no network.
 */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The AdSlot and timeout are ignored; unlike the SDK, which requests the ad over the network,
     * each load here answers on the main thread from TTAdSdk.takeError.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMillis) {
        String error = TTAdSdk.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onSplashLoadFail(new CSJAdError(-1, error));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        String error = TTAdSdk.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
            } else {
                // Always a single ad, whatever count the AdSlot asked for.
                listener.onFeedAdLoad(new ArrayList<>(Collections.singletonList(new TTFeedAd(context))));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        String error = TTAdSdk.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
            } else {
                listener.onNativeExpressAdLoad(new ArrayList<>(Collections.singletonList(new TTNativeExpressAd(context))));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        String error = TTAdSdk.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        String error = TTAdSdk.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
