package unnamed;

/** Runs a task off the main thread. */
public final class TaskExecutor {

    public static void submit(Runnable task) {
        ThreadUtils.execute(task);
    }
}
