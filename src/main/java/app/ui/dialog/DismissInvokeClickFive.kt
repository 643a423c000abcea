package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissInvokeClickFive(
    private val dialog: AlertDialog,
    private val callback: () -> Unit
) : View.OnClickListener {

    /**
     * The callback sees the dialog dismissed; swapping these two lines would reverse that.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
        callback.invoke()
    }

}
