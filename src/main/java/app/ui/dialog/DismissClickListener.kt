/*
 * Click listener whose only effect is dismissing the given dialog.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.view.View

class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}
