/*
 * A reward video qualifies only when the video is at least 30000 long and playback has reached
 * 30000. For example, duration 20000 never qualifies.
 */
package com.cyridor.yun.meteor.page;

public class RewardFragment extends BaseVideoFragment {
    @Override
    public boolean isWatchLongEnough(long duration, long currentPosition) {
        if (duration < 30000) {
            return false;
        }
        return currentPosition >= 30000;
    }
}
