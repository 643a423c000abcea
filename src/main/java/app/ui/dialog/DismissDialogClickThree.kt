package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Dismisses the dialog on click and holds no other state.
 */
class DismissDialogClickThree(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
