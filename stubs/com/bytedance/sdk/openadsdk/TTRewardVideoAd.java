package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * Stand-in for the Pangle (CSJ) SDK's reward video ad (not served): shown, a placeholder over the activity (a tap is
 * a click) plays to its end, grants the reward (type 0, the basic reward) and closes. Tests: {@link #nextRewardRefused}
 * makes the next shown ad's reward invalid.
 */
public class TTRewardVideoAd {

    public static boolean nextRewardRefused;

    /** The ad can be shown for an hour after it loaded. */
    private final long expirationTimestamp = System.currentTimeMillis() + 60 * 60 * 1000L;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    /** When the ad expires, in System.currentTimeMillis() terms. */
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        boolean valid = !nextRewardRefused;
        nextRewardRefused = false;
        AdStandIn.showFullScreen(activity, l::onAdShow, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            l.onRewardVerify(valid, 1, "", 0, "");
            l.onRewardArrived(valid, 0, new Bundle());
            l.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
