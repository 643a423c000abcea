/*
 * On click, dismiss() is called before onConfirm, so the callback runs after the dismiss is
 * requested.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissAndConfirmListener(
    private val dialog: AlertDialog,
    private val onConfirm: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        onConfirm()
    }
}
