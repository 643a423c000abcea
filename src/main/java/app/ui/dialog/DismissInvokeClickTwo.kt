package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissInvokeClickTwo(
    private val dialog: AlertDialog,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Order is dismiss, then callback; if the callback throws, the dialog is still dismissed.
        dialog.dismiss()
        callback.invoke()
    }


}
