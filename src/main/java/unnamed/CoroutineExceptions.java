/*
 * Passes a throwable to kotlinx.coroutines' handleCoroutineException, which uses the context's
 * CoroutineExceptionHandler when one is present.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineExceptions {
    public static void handle(CoroutineContext context, Throwable cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
    }
}
