package unnamed;

import android.os.Bundle;

/** The listener of an own-platform interstitial ad: its views' events, its video's end, skip and reward. */
public interface InteractionListener extends AdInteractionListener2, AdVideoListener {
    default void onRewardVerified() {
    }

    default void onVideoSkip() {
    }

    default void onRewardError(int code, String message) {
    }

    /** A video watched to its end earns the reward. */
    @Override
    default void onVideoResult(boolean finish, Bundle extra) {
        if (finish) {
            onRewardVerified();
        }
    }

    @Override
    default void onSkippedVideo() {
        onVideoSkip();
    }
}
