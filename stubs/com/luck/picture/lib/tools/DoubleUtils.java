// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a usable version): the
// guard against opening the picker twice from one double tap.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime = -TIME;

    /** true when the previous call was less than 800 ms ago. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
