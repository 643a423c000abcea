/*
 * On Back, dismisses the dialog and also finishes the details activity behind it.
 */
package app.etc.order

import android.content.DialogInterface
import android.view.KeyEvent
import com.privevia.xzappissue.ui.index.home.MonthBillDetailsActivity

class MonthBillKeyListener(private val activity: MonthBillDetailsActivity) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface,
        code: Int,
        event: KeyEvent?
    ): Boolean {
        if (code == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            activity.finish()
            // True consumes Back; other keys return false and keep their default handling.
            return true
        }
        return false
    }
}
