/*
 * On click, dismisses the framework AlertDialog first and then runs the given callback.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissInvokeClick(
    private val dialog: AlertDialog,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        callback.invoke()
    }

}
