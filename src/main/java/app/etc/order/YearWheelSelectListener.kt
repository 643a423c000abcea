package app.etc.order

import com.privevia.xzappissue.ui.index.home.MonthBillDetailsActivity
import com.zyyoona7.wheel.WheelView

class YearWheelSelectListener<T>(private val activity: MonthBillDetailsActivity) : WheelView.OnItemSelectedListener<T> {

    override fun onItemSelected(wheelView: WheelView<T>?, data: T?, position: Int) {
        // Expects an Int, since null or another type throws, and stores it as the activity's
        // year.
        val year = data as Int
        activity.year = year.toString()
    }

}
