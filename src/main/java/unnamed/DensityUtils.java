/*
 * Converts density-independent pixels to pixels using the display density.
 */
package unnamed;

import android.content.Context;

public final class DensityUtils {
    public static int dipToPx(Context ctx, double dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) ((dp * density) + 0.5d);
    }
}
