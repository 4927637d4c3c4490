package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Work on the main thread (the ad pages' player and timers): now when already there, else posted. */
public final class ThreadUtils2 {

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    /** Runs it like {@link #execute(Runnable)}, or always posts it when {@code post} is set. */
    public static void execute(Runnable runnable, boolean post) {
        if (post) {
            main.post(runnable);
        } else {
            execute(runnable);
        }
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        main.removeCallbacks(runnable);
    }

    public static void remove(Runnable runnable) {
        removeCallbacks(runnable);
    }

    /** Runs it on the main thread later (posted), even when already there. */
    public static void runAsync(Runnable runnable) {
        main.post(runnable);
    }

    /** Runs it on the main thread after the delay (ms). */
    public static void schedule(Runnable runnable, int delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }
}
