package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs tasks one after another on one background thread. */
public final class SerialExecutor implements Executor {

    private final Executor thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        thread.execute(runnable);
    }
}
