/*
 * Declares no methods, so it serves only as a type that classes can carry.
 */
package unnamed;

public interface OwnerDescriptor {
}
