/*
 * Closes the bottom sheet dialog it was built with whenever the attached view is clicked.
 */
package app.etc.order

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissClick(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
