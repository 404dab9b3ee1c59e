/*
 * Converts dp to whole pixels with the system display density; the other methods are aliases of
 * dp2px.
 */
package com.lorvevia.lib_common.util;

import android.content.res.Resources;

/**
 * dp to pixels on this device's screen.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        // The + 0.5 rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
