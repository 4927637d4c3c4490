package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay. */
public final class DelayHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
