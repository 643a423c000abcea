// Stand-in for MPAndroidChart's Easing (v3.1.0, not served): the animation curves a chart can
// animate with; only the quadratic ease-in-out is used.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Speeds up over the first half, slows down over the second. */
    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
}
