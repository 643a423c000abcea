// Stand-in for MPAndroidChart's PercentFormatter (v3.1.0, not served): adds " %" to a pie's values
// while that pie shows percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    private final PieChart mChart;

    public PercentFormatter(PieChart chart) {
        mChart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // No thousands separators here, unlike the library's ###,###,##0.0 pattern.
        String text = super.getFormattedValue(value);
        return mChart != null && mChart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
