package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** The app's background thread: runs tasks off the main thread, now or after a delay, and cancels pending ones. */
public final class BackgroundExecutor {

    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void execute(Runnable task) {
        handler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    /** Runs the task on the background thread (the Alipay authorization must not block the main thread). */
    public static void isGuideMode(Runnable task) {
        execute(task);
    }

    public static void cancel(Runnable task) {
        handler().removeCallbacks(task);
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }
}
