package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A card of the reward timeline laid over the video; by default it fills the video and has no animation. */
public abstract class AnimatedOverlay extends RewardEvent {

    public AnimatedOverlay(long startTime, long endTime, ActionHandler actionHandler) {
        super(startTime, endTime, actionHandler);
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void playAnimation() {
    }

    @Override
    public void releaseAnimation() {
    }
}
