/*
 * A full-screen video counts as watched long enough only after reaching 5000, and never reports
 * completion.
 */
package com.cyridor.yun.meteor.page;

public class FullVideoFragment extends BaseVideoFragment {

    @Override
    public boolean isWatchLongEnough(long duration, long currentPosition) {
        // A shorter video can never qualify. For example, duration 4000 gives false at any
        // position, while duration 15000 at position 5200 gives true.
        if (duration < 5000) {
            return false;
        }
        return currentPosition >= 5000;
    }

    @Override
    public boolean isPlayCompleted(long duration, long currentPosition) {
        return false;
    }

}
