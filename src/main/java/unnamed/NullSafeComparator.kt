/*
 * Null-aware comparison: identical or both-null gives 0, a null sorts before any non-null,
 * otherwise natural ordering decides.
 */
package unnamed

object NullSafeComparator {
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(item: T?, other: T?): Int =
        when {
            (item === other) -> 0
            (item == null) -> -1
            (other == null) -> 1
            else -> @Suppress("UNCHECKED_CAST") (item as Comparable<Any>).compareTo(other)
        }
}
