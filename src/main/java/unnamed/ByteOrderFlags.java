/*
 * A single mutable flag, false until set, marking big-endian order.
 */
package unnamed;

public class ByteOrderFlags {
    public boolean bigEndian;
}
