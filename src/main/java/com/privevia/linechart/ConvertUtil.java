/*
 * Static unit conversions scaled by the display metrics of the given context.
 */
package com.privevia.linechart;

import android.content.Context;

/**
 * dp and sp to pixels, with the display metrics of the given context.
 */
public final class ConvertUtil {
    private ConvertUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. 10 dp at
        // density 2.75 gives 27.5, which becomes 28.
        return (int) (dp2pxF(context, dp) + 0.5f);
    }

    public static float dp2pxF(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        // Uses scaledDensity, so the user's font-size setting also scales the result.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
