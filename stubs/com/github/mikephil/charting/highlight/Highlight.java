// Stand-in for MPAndroidChart's Highlight (v3.1.0, not served): which value of which data set is
// selected; for a pie, x is the slice index (y, the value, and the data set index are not kept).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
    }

    public float getX() {
        return mX;
    }
}
