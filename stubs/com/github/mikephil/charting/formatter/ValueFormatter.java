// Stand-in for MPAndroidChart's ValueFormatter (v3.1.0, not served): turns a value into the text
// drawn for it; by default one decimal.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    protected final DecimalFormat mFormat = new DecimalFormat("0.0");

    public String getFormattedValue(float value) {
        // The library returns String.valueOf(value) here.
        return mFormat.format(value);
    }
}
