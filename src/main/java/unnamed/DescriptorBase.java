/*
 * An empty interface with no members and no behaviour of its own.
 */
package unnamed;

public interface DescriptorBase {
}
