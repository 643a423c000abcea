/*
 * On Back, dismisses the dialog and, only when mode is 1, also finishes the query activity; in
 * other modes the screen stays.
 */
package app.etc.order

import android.content.DialogInterface
import android.view.KeyEvent
import com.privevia.xzappissue.ui.index.home.MonthBillQueryActivity

class QueryKeyListener(private val activity: MonthBillQueryActivity, private val mode: Int) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface,
        code: Int,
        event: KeyEvent?
    ): Boolean {
        if (code == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            if (mode == 1) {
                activity.finish()
            }
            // Back is consumed in every mode.
            return true
        }
        return false
    }
}
