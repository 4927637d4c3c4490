package unnamed;

import android.os.Bundle;

/**
 * The callbacks of one own-platform ad while it shows (its page or view calls them; AbstractAdController answers them).
 * The pages name some of them twice: those default to the one they stand for.
 */
public interface AdController {
    void onAdLoaded();

    void onAdShow();

    void onVideoStart();

    void onVideoComplete();

    /** Whether the video was watched to its reward. */
    void onVideoResult(boolean finish, Bundle extra);

    void onAdClicked();

    void onAdClosed();

    void onFail(int code, String error);

    /** An error after the show, reported without ending the ad. */
    void onAdTrack(int code, String label);

    /** A report of the page: 1000 shown, 1001 end card, 1010, 1030. */
    void onEvent(int event, Bundle extra);

    default void onError(int code, String error) {
        onFail(code, error);
    }

    default void onAdError(int code, String error) {
        onFail(code, error);
    }

    default void onAdFailed(int code, String error) {
        onAdTrack(code, error);
    }

    default void reportError(int code, String error) {
        onAdTrack(code, error);
    }

    default void onAdShowed() {
        onAdShow();
    }

    default void onAdExposed() {
        onAdShow();
    }

    /** A video ad shows once its video is ready. */
    default void onVideoPrepared() {
        onAdShow();
    }

    default void onVideoReady() {
        onAdShow();
    }

    default void sendResult(boolean finish, Bundle extra) {
        onVideoResult(finish, extra);
    }

    default void onAdEvent(int event, Bundle extra) {
        onEvent(event, extra);
    }

    default void reportStats(int event, Bundle extra) {
        onEvent(event, extra);
    }

    default void onSkip() {
    }
}
