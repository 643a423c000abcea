/*
 * Confirm button of the year picker on the query screen: closes the sheet, tags the line chart and
 * the year title with the chosen year, then requests that year's consumption for the selected
 * card.
 */
package app.etc.order

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privevia.linechart.LineChartView
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity
import app.core.ViewIds
import app.util.AppUtils

class YearChartConfirmClick(private val activity: MonthBillQueryActivity, private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val lineChart = activity.findViewById<LineChartView>(ViewIds.line_chart)!!
        lineChart.setExtraData(activity.year.toString() + "年")
        val tvSelectYear = activity.findViewById<AppCompatTextView>(ViewIds.tv_select_year)!!
        AppUtils.formatIntoView(
            arrayOf(activity.year),
            1,
            "%s年",
            "java.lang.String.format(format, *args)",
            tvSelectYear)
        val viewModel = activity.viewModel
        // The year must be non-null here or !! throws; the card is the selectCardBindBean that
        // CardWheelSelectListener updates.
        viewModel.queryYearConsumption(activity.selectCardBindBean, activity.year!!)
    }

}
