/*
 * Exposes its members as a read-only list of Item values.
 */
package unnamed

interface ItemGroup<T> {
    val items: List<Item>
}
