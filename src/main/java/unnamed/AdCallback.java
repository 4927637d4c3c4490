package unnamed;

/** The callback of an ad load's settings, told of its errors. */
public interface AdCallback {
    /** Told of an event (an error) of the ad it listens to. */
    default void onAdEvent(AdError2 event) {
    }

    /** Told of a cached ad worth showing (by the ad lifecycle monitor): its ad id, eCPM and the time it has left. */
    default void onEvent(int adId, double ecpm, long remainingTime) {
    }

    // called by unit 11
    default void onError(AdError2 error) {
        onAdEvent(error);
    }
}
