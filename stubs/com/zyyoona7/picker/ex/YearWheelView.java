// Stand-in for zyyoona7 picker's YearWheelView (v1, not served): a WheelView of the years 1900 to
// 2100 that can be set to a year.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;
import com.zyyoona7.wheel.WheelView;
import java.util.ArrayList;
import java.util.List;

public class YearWheelView extends WheelView<Integer> {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<Integer> years = new ArrayList<>();
        for (int year = START_YEAR; year <= END_YEAR; year++) years.add(year);
        setData(years);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - START_YEAR);
    }
}
