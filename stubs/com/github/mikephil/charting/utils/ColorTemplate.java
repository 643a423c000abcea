// Stand-in for MPAndroidChart's ColorTemplate (v3.1.0, not served): colour from a "#RRGGBB" string.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static int rgb(String hex) {
        return 0xFF000000 | Integer.parseInt(hex.replace("#", ""), 16);
    }
}
