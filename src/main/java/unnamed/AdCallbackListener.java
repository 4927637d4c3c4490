package unnamed;

/** Every event of an ad's life, as an ad network reports it. */
public interface AdCallbackListener {
    void onAdLoaded();

    void onAdError(AdError2 error);

    void onAdResult(AdError2 error);

    void onAdImpression(AdImpression impression);

    void onAdClicked();

    void onAdStarted();

    void onAdFailed(String msg);

    void onAdExpired();

    void onAdPaused();

    void onAdDismissed();

    void onSkippedVideo();

    void onAdReward();

    void onAdClosed();
}
