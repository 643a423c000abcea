package app.etc.order

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissClickThree(private val dialog: BottomSheetDialog) : View.OnClickListener {

    /**
     * Closes the bottom sheet without applying any selection.
     */
    @Override
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
