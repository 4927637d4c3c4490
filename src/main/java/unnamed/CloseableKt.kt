/*
 * Closes a nullable resource; if an exception is already pending, a failure during close becomes
 * suppressed on it.
 */
package unnamed

import java.io.Closeable

@SinceKotlin("1.1")
@PublishedApi
internal fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
