/*
 * Converts dp to pixels by screen density, rounded: 3 dp at 1.5 gives 5.
 */
package com.zx.network;

import android.content.Context;

public class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
