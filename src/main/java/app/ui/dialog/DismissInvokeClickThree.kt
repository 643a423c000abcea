package app.ui.dialog

import android.app.AlertDialog
import android.view.View

/**
 * Takes the framework android.app.AlertDialog, not the AppCompat one used by the dismiss-only
 * listeners.
 */
class DismissInvokeClickThree(
    private val dialog: AlertDialog,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        callback.invoke()
    }

}
