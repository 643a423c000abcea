package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissAndRunListener(
    private val dialog: AlertDialog,
    private val onConfirm: () -> Unit
) : View.OnClickListener {
    /**
     * Dismisses the dialog, then runs the callback.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
        onConfirm()
    }
}
