/*
 * Short text tags for an object: its simple class name and its identity hash in hex.
 */
package unnamed;

public final class ObjectInfo {
    public static String className(Object o) {
        return o.getClass().getSimpleName();
    }

    public static String hexHash(Object o) {
        // Uses the identity hash, so distinct objects that are equal usually get different tags.
        return Integer.toHexString(System.identityHashCode(o));
    }
}
