package unnamed;

import android.content.Context;

/** Makes the report schedulers. */
public final class TimerFactory {

    public static TaskScheduler create(Context context) {
        return new TaskScheduler();
    }
}
