/*
 * Sorts mutable lists in place with Collections.sort, skipping lists of fewer than two elements.
 */
package unnamed

public fun <T> MutableList<T>.sortWith(comparator: Comparator<in T>) {
    if (size > 1) java.util.Collections.sort(this, comparator)
}


public fun <T: Comparable<T>> MutableList<T>.sort() {
    if (size > 1) java.util.Collections.sort(this)
}
