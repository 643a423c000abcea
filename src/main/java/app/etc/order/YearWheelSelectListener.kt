package app.etc.order

import com.privevia.xzappissue.ui.index.home.MonthBillDetailsActivity
import com.zyyoona7.wheel.WheelView

class YearWheelSelectListener<T>(private val activity: MonthBillDetailsActivity) : WheelView.a<Any> {

    @Override
    override fun a(wheelView: WheelView<*>?, data: Any?, position: Int) {
        // Expects an Int, since null or another type throws, and stores it as the activity's
        // month.
        val month = data as Int
        activity.month = month.toString()
    }

}
