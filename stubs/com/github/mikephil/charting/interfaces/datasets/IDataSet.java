// Stand-in for MPAndroidChart's IDataSet (v3.1.0, not served): how a data set's values are
// written on the chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

public interface IDataSet<T extends Entry> {
    void setValueFormatter(ValueFormatter f);

    void setValueTextSize(float size);

    void setValueTextColors(List<Integer> colors);
}
