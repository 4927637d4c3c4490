/*
 * Keeps a float inside a range.
 */
package unnamed;

public final class NumberUtil {

    /**
     * Example: clamp(12, 0, 10) gives 10; if min exceeds max, min is returned.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
