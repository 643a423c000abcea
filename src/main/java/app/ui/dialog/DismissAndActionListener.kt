package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissAndActionListener(
    private val dialog: AlertDialog,
    private val onConfirm: () -> Unit
) : View.OnClickListener {
    /**
     * The dialog is dismissed before onConfirm is called.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
        onConfirm()
    }
}
