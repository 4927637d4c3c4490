package unnamed;

/** The listener of a native ad's views. */
public interface AdInteractionListener2 extends AdListener3 {
    default void onSkippedVideo() {
    }

    default void onVideoError(int code, String message) {
    }

    default void onError(int code, String message) {
    }
}
