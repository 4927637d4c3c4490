/*
 * Final class implementing the raw Marker type without declaring any members of its own.
 */
package unnamed;

public final class MarkerImpl implements Marker {
}
