/*
 * Guard checks that throw unchecked exceptions, with no message, when a condition fails.
 */
package unnamed;

public final class Preconditions2 {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The range is half-open: with start 0 and limit 5, 4 passes and is returned, while 5 throws.
     */
    public static int checkIndex(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /** ReusableBufferedOutputStream.reset: "The stream must have been closed before." */
    public static void checkNotClosed(boolean closed) {
        // Throws when the flag is false; callers pass whether the stream is closed.
        if (!closed) {
            throw new IllegalStateException();
        }
    }
}
