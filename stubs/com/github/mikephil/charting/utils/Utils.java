// Stand-in for MPAndroidChart's Utils (v3.1.0, not served): dp to pixels by the screen density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init here; uninitialised, the library returns dp unconverted.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
