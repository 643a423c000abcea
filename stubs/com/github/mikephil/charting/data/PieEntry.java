// Stand-in for MPAndroidChart's PieEntry (v3.1.0, not served): one slice of a pie, its value and
// its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String mLabel;

    public PieEntry(float value, String label) {
        super(value);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
