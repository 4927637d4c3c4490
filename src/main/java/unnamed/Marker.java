/*
 * Generic interface with no members; T only tags implementers.
 */
package unnamed;

public interface Marker<T> {
}
