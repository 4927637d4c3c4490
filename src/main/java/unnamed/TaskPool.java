package unnamed;

import java.util.concurrent.Executor;

/** The pool that background work runs on. */
public final class TaskPool {

    public static final Executor EXECUTOR = ThreadUtils::execute;
}
