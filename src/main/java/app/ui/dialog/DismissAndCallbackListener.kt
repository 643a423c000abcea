/*
 * Dismisses the dialog, then runs onConfirm, so the callback always follows the dismiss call.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissAndCallbackListener(
    private val dialog: AlertDialog,
    private val onConfirm: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        onConfirm()
    }
}
