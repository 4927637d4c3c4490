/*
 * An empty interface that declares no methods for its implementers.
 */
package unnamed;

public interface SafeValue {
}
