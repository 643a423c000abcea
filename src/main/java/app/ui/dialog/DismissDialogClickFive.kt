package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Click listener whose only effect is closing the given AlertDialog.
 */
class DismissDialogClickFive(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
