/*
 * Marker interface extending AdBaseObject, typed by an AdCallback3 subtype.
 */
package unnamed;

public interface Source<T extends AdCallback3> extends AdBaseObject {
}
