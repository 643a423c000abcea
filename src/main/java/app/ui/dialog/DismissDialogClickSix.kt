package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Closes the dialog on click; the view argument is not read.
 */
class DismissDialogClickSix(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
