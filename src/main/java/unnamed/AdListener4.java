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

    // called by unit 10
    default void onAdShow() {
    }

    default void onAdStart() {
    }

    default void onAdImp() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onRewardArrived() {
    }
}
