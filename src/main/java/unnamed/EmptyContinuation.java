/*
 * A single shared continuation whose context is the empty coroutine context and whose resumeWith
 * discards the result it is given.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation2<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @NotNull
    public static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(@NotNull Object obj) {
    }
}
