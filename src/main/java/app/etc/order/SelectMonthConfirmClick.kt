/*
 * Confirm button of the month picker sheet: closes the sheet, writes the chosen year and month
 * into the month title, then asks the view model for that month's consumption on the activity's
 * card.
 */
package app.etc.order

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privevia.xzappissue.ui.index.home.MonthBillDetailsActivity
import app.core.ViewIds
import app.util.AppUtils

class SelectMonthConfirmClick(private val activity: MonthBillDetailsActivity, private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val tvSelectMonth = activity.findViewById<AppCompatTextView>(ViewIds.tv_select_month)!!
        AppUtils.formatIntoView(
            arrayOf(activity.year, activity.month),
            2,
            "%s年%s月",
            "java.lang.String.format(format, *args)",
            tvSelectMonth
        )
        val viewModel = activity.viewModel
        // Both year and month must be non-null here, or the !! assertions throw.
        viewModel.queryMonthConsumption(activity.card, activity.year!!, activity.month!!)
    }
}
