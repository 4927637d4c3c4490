package unnamed;

/** The callback of an ad load's settings, told of its errors. */
public interface AdCallback {
    /** Told of an event (an error) of the ad it listens to. */
    default void onAdEvent(AdError2 event) {
    }
}
