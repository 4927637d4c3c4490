/*
 * Declares a coroutine context element that wraps continuations and is found in a context by its
 * companion Key. get and minusKey accept both that plain Key and polymorphic
 * AbstractCoroutineContextKey sub-keys, so a lookup by either key finds the element.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@SinceKotlin("1.3")
public interface ContinuationInterceptor : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {}

    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {

        if (key is AbstractCoroutineContextKey<*, *>) {
            // A polymorphic key matches only when this element's key is its sub-key and tryCast
            // succeeds; otherwise the lookup yields null.
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }

        return if (ContinuationInterceptor === key) this as E else null
    }
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // Removal needs both the sub-key match and a non-null cast; otherwise the element
            // stays.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }
}
