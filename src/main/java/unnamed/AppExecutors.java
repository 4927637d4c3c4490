/*
 * Holds two process-wide Executor instances, created once when the class is first loaded.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public final class AppExecutors {
    @RecentlyNonNull
    public static final Executor backgroundExecutor = new MainThreadExecutor();
    public static final Executor mainExecutor = new SerialExecutor();
}
