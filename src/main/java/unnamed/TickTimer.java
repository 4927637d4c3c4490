package unnamed;

import android.os.CountDownTimer;

/** A count-down timer that asks for a check when it runs out. */
public abstract class TickTimer extends CountDownTimer {

    public TickTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        scheduleCheck(Integer.MAX_VALUE);
    }

    public abstract void scheduleCheck(int delay);
}
