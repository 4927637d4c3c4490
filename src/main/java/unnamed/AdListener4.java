package unnamed;

/** Listener of an ad loader's results. */
public interface AdListener4 {
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdExposed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoFinished() {
    }

    default void onAdFinished() {
    }

    default void onAdEvent() {
    }

    // called by unit 11
    default void onAdShow() {
        onAdShowed();
    }

    default void onAdPresent() {
        onAdShowed();
    }

    default void onAdExposure() {
        onAdExposed();
    }

    default void reportExposure() {
        onAdExposed();
    }

    default void reportClose() {
    }

    default void refreshState() {
    }

    default void onAdReward() {
    }

    default void onAdComplete() {
        onVideoFinished();
    }

    default void reportVideoComplete() {
        onVideoFinished();
    }

    default void onFailed() {
        onAdFailed(null);
    }

    default Object getExtra() {
        return null;
    }
}
