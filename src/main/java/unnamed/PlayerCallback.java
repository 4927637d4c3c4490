package unnamed;

/** What the ad video player tells its view. */
public interface PlayerCallback {
    /** The video was tapped. */
    void onPrepared();

    /** The video is ready and starts. */
    void onStart();

    void onComplete();

    void onError(int what, String msg);

    /** Whether playing changed since the last call, whether the video ended, the clock and the played position. */
    void onProgress(boolean playbackChanged, boolean ended, long elapsedRealtime, long positionMs);
}
