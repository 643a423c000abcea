package app.etc.order

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissClickTwo(private val dialog: BottomSheetDialog) : View.OnClickListener {

    /**
     * Dismiss-only listener for a bottom sheet dialog; the view is ignored.
     */
    @Override
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
