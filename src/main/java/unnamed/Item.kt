/*
 * Exposes a single value of any type, which may be null.
 */
package unnamed

interface Item {
    val value: Any?
}
