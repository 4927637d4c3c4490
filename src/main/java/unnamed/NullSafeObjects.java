/*
 * Static wrappers over java.util.Objects for null checks, comparison and hashing.
 */
package unnamed;

import java.util.Objects;

public final class NullSafeObjects {
    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    /**
     * True when both are null; otherwise the result of a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * A null value hashes to 0.
     */
    public static int hash(Object value) {
        return Objects.hashCode(value);
    }
}
