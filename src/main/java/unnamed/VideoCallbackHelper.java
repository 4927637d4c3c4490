package unnamed;

/** The default bodies of {@link StallListener}'s callbacks (they do nothing). */
public final class VideoCallbackHelper {
    public static void onVideoStart(StallListener listener) {
    }

    public static void onVideoPause(StallListener listener) {
    }

    public static void onVideoComplete(StallListener listener) {
    }

    public static void onVideoClose(StallListener listener) {
    }

    public static void onProgress(StallListener listener, boolean playbackChanged, boolean ended, long elapsedRealtime,
                                  long positionMs) {
    }

    public static void onError(StallListener listener, int code, String message) {
    }
}
