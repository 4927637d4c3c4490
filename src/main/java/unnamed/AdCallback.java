package unnamed;

/** The callback of an ad load's settings, told of its errors. */
public interface AdCallback extends AdListener4 {
    /** Told of an event (an error) of the ad it listens to. */
    default void onAdEvent(AdError2 event) {
    }

    /** Told of a cached ad worth showing (by the ad lifecycle monitor): its ad id, eCPM and the time it has left. */
    default void onEvent(int adId, double ecpm, long remainingTime) {
    }

    /** Told that the load failed with the given error. */
    default void onFail(AdError2 error) {
    }

    /** Told that the ad could not be shown. */
    default void onShowFailed(AdError2 error) {
    }

    /** Told of a load's error, with its code and message. */
    default void onAdError(AdDisplayInfo info) {
    }

    /** Told that a reward video ended without its reward (code and message say why). */
    default void onRewardFailed(AdDisplayInfo info) {
    }

    default void onExtraReward(EmptyAdData data) {
    }

    default void onError(AdError2 error) {
        onAdEvent(error);
    }
}
