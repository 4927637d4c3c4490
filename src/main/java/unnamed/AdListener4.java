package unnamed;

/** Listener of an ad loader's results. */
public interface AdListener4 {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShowed();

    void onAdShowFailed();

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinished();

    void onAdFinished();
}
