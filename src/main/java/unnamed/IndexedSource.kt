/*
 * Extends CachingLookup with at(i), which yields a CachingLookup per index.
 */
package unnamed

interface IndexedSource<T> : CachingLookup<T> {
    fun at(i: Int): CachingLookup<T>
}
