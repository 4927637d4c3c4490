package unnamed;

/** What an own-platform ad tells its owner: its load, show, video, click, close, failure and tracked errors. */
public interface AdListener3 {
    default void onAdLoaded() {
    }

    default void onAdShow() {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onFail(int code, String message) {
    }

    /** An error after the show (e.g. the video stopped), reported without ending the ad. */
    default void onAdTrack(int code, String message) {
    }
}
