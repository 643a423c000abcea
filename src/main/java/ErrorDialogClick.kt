/*
 * Dialog listener that, once the dialog is closed, either reruns the failed view model query or
 * ends the activity, as chosen by which and type.
 */
import android.content.DialogInterface
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity

/**
 * Buttons of MonthBillQueryActivity's error dialog. which: 0 retry, 1 cancel; type: 1 card-list
 * query, 2 yearly summary. Cancel closes the dialog and, for the card list, the page too (as the
 * back key does in QueryKeyListener).
 */
class ErrorDialogClick(
    private val which: Int,
    private val type: Int,
    private val activity: MonthBillQueryActivity
) : DialogInterface.OnClickListener {

    /**
     * The clicked button argument is ignored; the which given at construction decides the action.
     */
    override fun onClick(dialog: DialogInterface, button: Int) {
        dialog.dismiss()
        val viewModel = activity.viewModel
        if (which == 0) {
            if (type == 1) {
                viewModel.queryBindCardList()
            } else {
                // A null year is sent as an empty string rather than throwing.
                viewModel.queryYearConsumption(activity.selectCardBindBean, activity.year ?: "")
            }
        } else if (type == 1) {
            activity.finish()
        }
    }
}
