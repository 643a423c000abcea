package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissInvokeClickSix(
    private val dialog: AlertDialog,
    private val callback: () -> Unit
) : View.OnClickListener {

    /**
     * Closes the dialog first, then runs the supplied callback.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
        callback.invoke()
    }

}
