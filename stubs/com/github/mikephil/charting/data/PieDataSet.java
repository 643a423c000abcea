// Stand-in for MPAndroidChart's PieDataSet (v3.1.0, not served): the slices of a pie with their
// colours, the gap between slices, how far a selected slice moves out, and how the values are
// written (formatter, size, colours, inside or outside the slice). The label, the x value
// position and the value-line settings are taken but not kept: this stand-in draws no label
// and no value lines.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet implements IDataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> mEntries;
    private List<Integer> mColors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private List<Integer> mValueColors = new ArrayList<>(Collections.singletonList(Color.BLACK));
    private ValueFormatter mValueFormatter;
    private float mValueTextSize = 13f;
    private boolean mDrawValues = true;
    private float mSliceSpace;
    private float mShift = Utils.convertDpToPixel(12f);
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        // The label is dropped here, while the library keeps it for getLabel.
        mEntries = entries == null ? new ArrayList<>() : entries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** Sum of all slice values, the 100 % of the pie. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : mEntries) sum += entry.getY();
        return sum;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    /** Gap between slices in dp. */
    public void setSliceSpace(float spaceDp) {
        // No limit is applied here; the library clamps the gap to between 0 and 20 dp before
        // converting.
        mSliceSpace = Utils.convertDpToPixel(spaceDp);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** How far a selected slice moves out, in dp. */
    public void setSelectionShift(float shiftDp) {
        mShift = Utils.convertDpToPixel(shiftDp);
    }

    public float getSelectionShift() {
        return mShift;
    }

    public void setXValuePosition(ValuePosition position) {
        // not used: no labels are drawn
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    // The value-line settings: not used, no value lines are drawn.
    public void setUsingSliceColorAsValueLineColor(boolean value) {
    }

    public void setValueLineWidth(float width) {
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Value text size in dp. */
    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextColors(List<Integer> colors) {
        mValueColors = colors;
    }

    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
