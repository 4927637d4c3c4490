package unnamed;

/** Listener of an ad loader's results (each network's loader calls some of these under its own names). */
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

    default void onAdStart() {
    }

    default void onAdImp() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onRewardVerified() {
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

    /** The listener's extra data (none by default); GDT's reward agent asks for it on close. */
    default Object getExtra() {
        return null;
    }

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
