/*
 * A final class with no members; only its type is used.
 */
package unnamed;

public final class ConstructorMarker {
}
