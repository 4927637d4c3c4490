package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A named repeating timer on the main thread: after a delay it ticks, then once a period, while ticks remain
 * (the callback is told how many remain).
 */
public class TaskTimer {

    public interface Callback {
        void onTick(int remainingCount);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    public String name;
    public int repeatCount;
    private long period;
    private Callback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (repeatCount <= 0 || callback == null) {
                return;
            }
            repeatCount--;
            callback.onTick(repeatCount);
            handler.postDelayed(this, period);
        }
    };

    public TaskTimer withName(String name) {
        this.name = name;
        return this;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void start(int repeatCount, long delay, long period, boolean repeating, Callback callback) {
        this.repeatCount = repeating ? repeatCount : Math.min(repeatCount, 1);
        this.period = period;
        this.callback = callback;
        start(delay);
    }

    /** (Re)starts the ticks after this delay. */
    public void start(long delay) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }
}
