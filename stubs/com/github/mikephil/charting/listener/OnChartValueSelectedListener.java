// Stand-in for MPAndroidChart's OnChartValueSelectedListener (v3.1.0, not served): what a chart
// tells when the user taps a value or taps beside all values.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
