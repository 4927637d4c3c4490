package unnamed;

import com.google.android.exoplayer2.util.Util;

/** Platform level, array searches and rethrow, as the ExoPlayer fragments call them. */
public final class ArraySearch {

    public static final int sdkInt = Util.SDK_INT;

    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, inclusive, stayInBounds);
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    /** Throws {@code t} even if it is a checked exception. */
    public static void throwUnchecked(Throwable t) {
        Util.sneakyThrow(t);
    }
}
