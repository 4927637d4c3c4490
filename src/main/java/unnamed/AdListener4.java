package unnamed;

/** Listener of an ad loader's results. */
public interface AdListener4 {
    default void onAdClicked() {
    }

    default void onAdExposed() {
    }

    default void onAdEvent() {
    }
}
