// Stand-in for zyyoona7 picker's MonthWheelView (v1, not served): a WheelView of the months 1 to 12
// that can be set to a month.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;
import com.zyyoona7.wheel.WheelView;
import java.util.ArrayList;
import java.util.List;

public class MonthWheelView extends WheelView<Integer> {
    public MonthWheelView(Context context) {
        this(context, null);
    }

    public MonthWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) months.add(month);
        setData(months);
    }

    public void setSelectedMonth(int month) {
        setSelectedItemPosition(month - 1);
    }
}
