/*
 * Final class with no members, used only to implement the Marker interface.
 */
package unnamed;

public final class PlaceholderTask implements Marker {
}
