package unnamed;

/** What a video ad view tells its owner: its video's start, pause, end, close, progress, errors and stalls. */
public interface StallListener {
    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoComplete() {
    }

    default void onVideoClose() {
    }

    /** The video's progress: whether its playing changed, whether it ended, and the clock and played position. */
    default void onProgress(boolean playbackChanged, boolean ended, long elapsedRealtime, long positionMs) {
    }

    default void onError(int code, String message) {
    }

    /** The video stood still too long. */
    default void onStall() {
    }
}
