package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One card of the reward video's timeline: it shows from its start to its end second. It is expired once it has been
 * shown and finished once it was taken down.
 */
public abstract class RewardEvent {
    public final long startTime;
    public final long endTime;
    public ActionHandler actionHandler;
    private boolean started;
    private boolean finished;

    public RewardEvent(long startTime, long endTime, ActionHandler actionHandler) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.actionHandler = actionHandler;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isExpired() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public void start() {
        started = true;
        playAnimation();
    }

    public void stop() {
        finished = true;
        releaseAnimation();
    }

    public abstract View createView(Context context);

    public abstract FrameLayout.LayoutParams getLayoutParams();

    public abstract void playAnimation();

    public abstract void releaseAnimation();
}
