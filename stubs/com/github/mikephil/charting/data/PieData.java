// Stand-in for MPAndroidChart's PieData (v3.1.0, not served): the data of a pie chart, which is
// one data set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieData {
    private final List<PieDataSet> mDataSets = new ArrayList<>();

    public PieData(PieDataSet dataSet) {
        mDataSets.add(dataSet);
    }

    public List<PieDataSet> getDataSets() {
        return mDataSets;
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    /** Whether the values are written on the chart, for every data set. */
    public void setDrawValues(boolean enabled) {
        for (PieDataSet set : mDataSets) set.setDrawValues(enabled);
    }
}
