/*
 * Runs background work on one shared single-thread scheduled executor, so tasks run one at a time
 * and never in parallel with each other.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The app's background thread. */
public final class ThreadUtils {

    private static final ScheduledExecutorService background = Executors.newSingleThreadScheduledExecutor();

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        // The delay is in milliseconds; the returned future is dropped, so the task cannot be
        // cancelled through this method.
        background.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
