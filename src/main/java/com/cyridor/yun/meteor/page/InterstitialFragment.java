/*
 * A video interstitial that uses the meteor_interstitial layout. It counts as watched long enough
 * once both duration and position reach 5000. It never reports completion.
 */
package com.cyridor.yun.meteor.page;

import com.cyridor.yun.major.adunit.meteorcore.R;

public class InterstitialFragment extends BaseVideoFragment {
    @Override
    public boolean isWatchLongEnough(long duration, long currentPosition) {
        if (duration < 5000) {
            return false;
        }
        return currentPosition >= 5000;
    }

    @Override
    public boolean isPlayCompleted(long duration, long currentPosition) {
        return false;
    }

    /**
     * This overrides the base fragment's layout choice with the interstitial layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.meteor_interstitial;
    }
}
