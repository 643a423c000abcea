package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissInvokeClickFour(
    private val dialog: AlertDialog,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each click dismisses the dialog and then invokes the callback once.
        dialog.dismiss()
        callback.invoke()
    }


}
