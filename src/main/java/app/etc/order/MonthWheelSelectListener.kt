package app.etc.order

import com.privevia.xzappissue.ui.index.home.MonthBillDetailsActivity
import com.zyyoona7.wheel.WheelView

class MonthWheelSelectListener<T>(private val activity: MonthBillDetailsActivity) : WheelView.OnItemSelectedListener<T> {
    override fun onItemSelected(wheelView: WheelView<T>?, data: T?, position: Int) {
        // Accepts any Number and writes its int value to the activity's month as a string;
        // non-Number data throws.
        val month = (data as Number).toInt()
        activity.month = month.toString()
    }
}
