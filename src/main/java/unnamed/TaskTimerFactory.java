package unnamed;

import android.content.Context;

/** Makes the analytics timers. */
public final class TaskTimerFactory {

    public static TaskTimer create(Context context) {
        return new TaskTimer();
    }
}
