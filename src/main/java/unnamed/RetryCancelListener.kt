/*
 * which, not the button value onClick receives, picks the action, and the dialog is dismissed
 * before either. A retry reads the activity's card, year and month when clicked, sending a null
 * year or month as an empty string. Any which other than 0 finishes the page.
 */
package unnamed

import android.content.DialogInterface
import com.privevia.xzappissue.ui.index.home.MonthBillDetailsActivity

/**
 * Buttons of MonthBillDetailsActivity's error dialog. which: 0 retries the month query, 1 closes
 * the dialog and the page (as the back key does in MonthBillKeyListener).
 */
class RetryCancelListener(
    private val which: Int,
    private val activity: MonthBillDetailsActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, button: Int) {
        dialog.dismiss()
        if (which == 0) {
            val viewModel = activity.viewModel
            viewModel.queryMonthConsumption(activity.card, activity.year ?: "", activity.month ?: "")
        } else {
            activity.finish()
        }
    }
}
