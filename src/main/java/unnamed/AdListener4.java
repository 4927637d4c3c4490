package unnamed;

/** Listener of an ad loader's results. */
public interface AdListener4 extends AdErrorListener {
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

    // called by unit 9: the names the CSJ loaders give these events
    default void onAdShow() {
        onAdShowed();
    }

    default void onShow() {
        onAdShowed();
    }

    default void onComplete() {
        onVideoFinished();
    }

    default void onVideoComplete() {
        onVideoFinished();
    }

    default void onAdFailed() {
        onAdFailed(null);
    }

    /** Told just before onAdClosed, under the names the loaders give it. */
    default void onAdClose() {
    }

    default void onCloseExtra() {
    }

    default void notifyClose() {
    }

    default void onBeforeClose() {
    }

    /** A splash ad was skipped (onAdClosed follows). */
    default void onAdSkip() {
    }

    /** A reward video's reward was granted. */
    default void onRewardArrived() {
    }

    // called by unit 7
    default void onRewardVerified() {
    }

    // called by unit 10
    default void onAdStart() {
    }

    default void onAdImp() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    // called by unit 9
    /** A reward video played to its end. */
    default void onCompleted() {
        onVideoFinished();
    }

    /** Told just before onAdClosed when a reward video closes. */
    default void onCloseDone() {
    }

    /** The shown ad failed (a reward video's reward was not verified). */
    @Override
    default void onAdError(AdError2 error) {
        onAdShowFailed();
    }
}
