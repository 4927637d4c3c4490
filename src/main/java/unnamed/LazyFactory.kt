/*
 * Wraps an already-known value as a Lazy, static for Java callers.
 */
package unnamed

object LazyFactory {
    @JvmStatic
    fun <T> lazyOf(value: T): Lazy<T> {
        return kotlin.lazyOf(value)
    }
}
