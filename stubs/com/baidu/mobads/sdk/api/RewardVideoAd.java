package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

import standin.AdStandIn;

/**
 * Stand-in for the Baidu Mobads SDK's reward video ad (not served): load answers with a ready ad on the main thread;
 * show puts a placeholder over the activity (a tap is a click) that plays to its end, rewards and closes.
 */
public class RewardVideoAd {

    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(boolean debug) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        String error = BaiduNativeManager.takeError();
        AdStandIn.post(() -> {
            if (error != null) {
                listener.onAdFailed(error);
            } else {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        AdStandIn.showFullScreen(context, listener::onAdShow, listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    /** The price (eCPM) in cents, as text. */
    public String getECPMLevel() {
        return String.valueOf(BaiduNativeManager.ecpm);
    }

    public void biddingSuccess(String price, HashMap<String, Object> params) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        /** playProgress: the share of the video played, 0 to 1. */
        void onAdClose(float playProgress);

        void onAdFailed(String message);

        void onAdLoaded();

        void playCompletion();

        void onAdSkip(float playProgress);

        void onRewardVerify(boolean rewardVerify);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
