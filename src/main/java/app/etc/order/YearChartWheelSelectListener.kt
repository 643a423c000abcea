/*
 * Wheel listener that stores the selected year on MonthBillQueryActivity as a string, which
 * CardConfirmClick later reads for the yearly query.
 */
package app.etc.order

import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import com.zyyoona7.wheel.WheelView

class YearChartWheelSelectListener<T>(private val activity: MonthBillQueryActivity) : WheelView.OnItemSelectedListener<T> {

    override fun onItemSelected(wheelView: WheelView<T>?, data: T?, position: Int) {
        // Any Number is truncated to an Int; for example, 12.7 stores "12" as the year.
        val year = (data as Number).toInt()
        activity.year = year.toString()
    }

}
