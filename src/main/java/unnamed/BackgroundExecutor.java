package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks off the main thread. */
public final class BackgroundExecutor {

    private static final ExecutorService background = Executors.newCachedThreadPool();

    /** Runs the task on a background thread (the Alipay authorization must not block the main thread). */
    public static void isGuideMode(Runnable task) {
        background.execute(task);
    }
}
