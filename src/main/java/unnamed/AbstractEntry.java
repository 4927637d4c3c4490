/*
 * A mutable pair of long values, first and second, with no behaviour of its own.
 */
package unnamed;

public class AbstractEntry {
    public long first;
    public long second;
}
