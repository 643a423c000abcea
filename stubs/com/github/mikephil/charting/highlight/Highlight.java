// Stand-in for MPAndroidChart's Highlight (v3.1.0, not served): which value of which data set is
// selected; for a pie, x is the slice index and y its value.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }
}
