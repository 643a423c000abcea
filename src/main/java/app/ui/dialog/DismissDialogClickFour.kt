package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Any click just closes the dialog, like the other dismiss listeners.
 */
class DismissDialogClickFour(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
