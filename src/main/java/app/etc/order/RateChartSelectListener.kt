/*
 * Drives the month bill query screen from line chart gestures: moving to a point sets the month
 * from its position, retitles the category label and shows any cached summary for that month,
 * while tapping a rate sets the month and opens bill details.
 */
package app.etc.order

import androidx.appcompat.widget.AppCompatTextView
import com.privevia.linechart.LineChartView
import com.privevia.xzappissue.model.bean.MonthSummaryInfo
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import app.core.ViewIds
import app.util.AppUtils

class RateChartSelectListener(private val activity: MonthBillQueryActivity) : LineChartView.OnSelectRateClickListener {

    override fun onMovePosition(position: Int) {
        activity.month = position.toString()
        val tvConsumptionCategory = activity.findViewById<AppCompatTextView>(ViewIds.tv_consumption_category)!!
        AppUtils.formatIntoView(
            arrayOf(activity.month),
            1,
            "%s月消费分类",
            "java.lang.String.format(format, *args)",
            tvConsumptionCategory)
        // A missing map entry sets monthSummaryInfo to null and leaves the shown summary as it
        // was.
        activity.monthSummaryInfo = activity.monthSummaryMap[position]
        if (activity.monthSummaryInfo != null) {
            activity.showMonthSummary(activity.monthSummaryInfo as MonthSummaryInfo)
        }
    }

    override fun onSelectRateClick(position: Int) {
        activity.month = position.toString()
        activity.openBillDetails()
    }
}
