package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background thread. */
public final class ThreadUtils {

    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }
}
