/*
 * Final class implementing Marker with Object as its type argument, declaring no members.
 */
package unnamed;

public final class GenericMarkerImpl implements Marker<Object> {
}
