package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work off the main thread ({@link #run}) or back on it ({@link #post}). */
public final class TaskRunner {

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void run(Runnable runnable) {
        ThreadUtils.execute(runnable);
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }
}
