/*
 * Orders doubles from largest to smallest: compare returns 0 for equal values, -1 when x is
 * greater and 1 otherwise, so compare(2.0, 1.0) is -1.
 */
package unnamed;

public class DoubleComparator {
    public int compare(double x, double y) {
        long startTime = System.currentTimeMillis();
        if (x == y) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1722935624490L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return 0;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1722935624490L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // Any comparison involving NaN fails both == and >, so it falls through to 1.
        return x > y ? -1 : 1;
    }
}
