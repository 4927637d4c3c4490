/*
 * Returns the throwable the holder reports, and a null holder throws NullPointerException.
 */
package unnamed;

public final class ThrowableExtractor {
    public static Throwable unwrap(ThrowableHolder holder) {
        return holder.getThrowable();
    }
}
