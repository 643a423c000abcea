/*
 * Closes the AppCompat AlertDialog it holds whenever the attached view is clicked.
 */
package app.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClick(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
