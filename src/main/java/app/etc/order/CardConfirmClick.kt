/*
 * Confirm listener for a bottom sheet: it closes the sheet and applies the card already held in
 * the activity's selectCardBindBean.
 */
package app.etc.order

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity

class CardConfirmClick(private val activity: MonthBillQueryActivity, private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        // Shows the selected card first, then queries that card's consumption for the held year.
        activity.showCardInfo(activity.selectCardBindBean)
        val viewModel = activity.viewModel
        // year must already be set, because the !! throws NullPointerException otherwise.
        viewModel.queryYearConsumption(activity.selectCardBindBean, activity.year!!)
    }

}
