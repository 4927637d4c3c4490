/*
 * Hands each submitted Runnable to post on a LooperHandler created with the main Looper, for use
 * wherever an Executor is expected.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new LooperHandler(Looper.getMainLooper());

    @Override
    final public void execute(@NonNull Runnable runnable) {
        mainHandler.post(runnable);
    }
}
